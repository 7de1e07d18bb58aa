/*
 * Dialog at 88% of screen width that shows the given strings as a three-column grid through
 * FilterAdapter, which also receives the tag. The adapter is created in initData, so getTxt, getId
 * and reset reach it only after that. Before then the two getters return an empty string and reset
 * does nothing. The close view dismisses the dialog.
 */
package com.mitabex.jia.honey.ui.dialog;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.mitabex.jia.honey.base.dialog.BaseDialog;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.databinding.DialogFilterTagBinding;
import com.mitabex.jia.honey.ui.adapter.FilterAdapter;

import java.util.List;

public class FilterTagDialog extends BaseDialog<DialogFilterTagBinding>  {

    private FilterAdapter adapter;

    /**
     * Held until initData passes them to the adapter.
     */
    private List<String> list;
    private String tag;

    public FilterTagDialog(Context context, List<String> list, String tag) {
        super(context);
        this.list = list;
        this.tag = tag;
    }

    @Override
    protected int getDialogWight() {
        return (int) (UIUtil.getScreenWidth(getContext()) * 0.88);
    }

    @Override
    protected DialogFilterTagBinding getLayoutView() {
        return DialogFilterTagBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        viewBinding.list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new FilterAdapter(getContext(), list, tag);
        viewBinding.list.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {
        viewBinding.close.setOnClickListener(v -> dismiss());
    }

    /**
     * Selected text comes from the adapter, or "" before the adapter exists; getId follows the
     * same rule.
     */
    public String getTxt() {
        if (adapter == null) {
            return "";
        }
        return adapter.getTxt();
    }

    public String getId() {
        if (adapter == null) {
            return "";
        }
        return adapter.getId();
    }

    public void reset() {
        if (adapter != null)
            adapter.reset();
    }

}
