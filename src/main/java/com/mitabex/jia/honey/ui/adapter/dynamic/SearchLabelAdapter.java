/*
 * Lists labels by name and marks those whose ids are in the list handed to the constructor, with a
 * check mark and a light background tint. The selection list is only read while binding, so a
 * change to it shows once rows are bound again.
 */
package com.mitabex.jia.honey.ui.adapter.dynamic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitabex.jia.honey.base.adapter.RecyclerBaseAdapter;
import com.mitabex.jia.honey.base.adapter.ViewHolder;
import com.mitabex.jia.honey.commot.bean.dynamic.DynamicLabelBean;
import com.mitabex.jia.honey.commot.utils.CollectionUtils;
import com.mitabex.jia.honey.databinding.ItemSearchLabelBinding;

import java.util.ArrayList;
import java.util.List;

public class SearchLabelAdapter extends RecyclerBaseAdapter<DynamicLabelBean> {
    private ArrayList<Integer> oldSelLabelIds;

    public SearchLabelAdapter(Context context, List<DynamicLabelBean> list, ArrayList<Integer> oldSelLabelIds) {
        super(context, list);
        this.oldSelLabelIds = oldSelLabelIds;
    }

    @Override
    protected void bindDataForView(ViewHolder holder, DynamicLabelBean t, int position) {
        ItemSearchLabelBinding binding = (ItemSearchLabelBinding) holder.viewBinding;

        binding.name.setText(t.getLabel());

        // A null or empty selection list marks nothing; otherwise the label's id is looked up in
        // the Integer list with contains.
        boolean isSel = !CollectionUtils.isEmpty(oldSelLabelIds) && oldSelLabelIds.contains(t.getLabelId());
        binding.sel.setVisibility(isSel ? View.VISIBLE : View.GONE);
        // Both branches set the background, and 0 clears it, so a recycled row never keeps the
        // tint of a marked label.
        binding.getRoot().setBackgroundColor(isSel ? 0x081A1A1A : 0);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSearchLabelBinding binding = ItemSearchLabelBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        return new ViewHolder(binding);
    }
}
