/*
 * Shows the labels passed in at creation as a vertical selectable list and reports the selected
 * ones as a comma-joined id string. getInstance stores the list in the arguments under "list".
 * initView reads it back and builds the adapter. getSelectHobbyId then reads the selection from
 * that adapter's data.
 */
package com.mitabex.jia.honey.ui.fragment.mine;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mitabex.jia.honey.base.fragment.BaseFragment;
import com.mitabex.jia.honey.commot.bean.LabelBean;
import com.mitabex.jia.honey.commot.utils.CollectionUtils;
import com.mitabex.jia.honey.databinding.FragmentHobbyBinding;
import com.mitabex.jia.honey.ui.adapter.mine.HobbyAdapter;

import java.util.ArrayList;

/**
 * 爱好
 */
public class HobbyFragment extends BaseFragment<FragmentHobbyBinding> {

    private HobbyAdapter adapter;

    public static HobbyFragment getInstance(ArrayList<LabelBean> list) {
        HobbyFragment f = new HobbyFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("list", list);
        f.setArguments(args);
        return f;
    }

    @Override
    protected void initView() {
        if (getArguments() != null && getContext() != null) {
            ArrayList<LabelBean> list = getArguments().getParcelableArrayList("list");
            // With a missing or empty list no adapter is created, so getSelectHobbyId later
            // returns null rather than a string.
            if (!CollectionUtils.isEmpty(list)) {

                adapter = new HobbyAdapter(getContext(), list);
                viewBinding.list.setLayoutManager(new LinearLayoutManager(getContext()));
                viewBinding.list.setAdapter(adapter);
            }
        }
    }

    /**
     * Returns null when there is no data and an empty string when there is data but nothing is
     * selected, so callers can tell the two apart.
     */
    public String getSelectHobbyId() {
        if (adapter == null || adapter.getItemCount() == 0) {
            return null;
        }
        StringBuilder value = new StringBuilder();
        for (LabelBean label : adapter.getDataList()) {
            if (label.isSel()) {
                // The separator goes only before the second and later ids, so selected ids 3 and 7
                // produce "3,7" with no leading or trailing comma.
                if (!value.toString().equals("")) {
                    value.append(',');
                }
                value.append(label.getAimId());
            }
        }
        return value.toString();
    }

    @Override
    protected FragmentHobbyBinding setContentLayout(LayoutInflater inflater, ViewGroup containerView) {
        return FragmentHobbyBinding.inflate(inflater);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {

    }

    @Override
    protected void dealBaseHandlerMsg(Message msg) {

    }

}
