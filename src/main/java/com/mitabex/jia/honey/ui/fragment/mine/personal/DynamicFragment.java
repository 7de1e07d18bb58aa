/*
 * Shows the dynamic list for one user inside a lazily loading fragment. getInstance stores the
 * user id under "userId", and initView reads it back.
 */
package com.mitabex.jia.honey.ui.fragment.mine.personal;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mitabex.jia.honey.base.fragment.BaseLazyFragment;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.databinding.ActivityDynamicListBinding;

public class DynamicFragment extends BaseLazyFragment<ActivityDynamicListBinding> {

    private String userId;

    public static DynamicFragment getInstance(String userId) {
        DynamicFragment fragment = new DynamicFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            userId = getArguments().getString("userId");
        }
        // The 70dp bottom padding lets the last item scroll clear of the bottom edge.
        viewBinding.dynamicLayout.getRecyclerView().setPadding(0, 0, 0, UIUtil.dip2px(70));
    }

    @Override
    protected ActivityDynamicListBinding setContentLayout(LayoutInflater inflater, ViewGroup containerView) {
        return ActivityDynamicListBinding.inflate(inflater);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {
        viewBinding.dynamicLayout.setRefreshEnabled(false);
        // The id must be set before refresh so the load uses it. It stays null if no arguments
        // were given.
        viewBinding.dynamicLayout.setUserId(userId);
        viewBinding.dynamicLayout.refresh();
    }

    @Override
    protected void dealBaseHandlerMsg(Message msg) {

    }

}
