/*
 * Shows tag strings as toggleable chips and tracks the selection in two parallel lists, one of
 * labels and one of positions. The constructor preselects positions from a comma-separated string.
 * Clicks add or remove entries. getTxt and getId return the selection as comma-joined strings, or
 * an empty string when nothing or everything is selected.
 */
package com.mitabex.jia.honey.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mitabex.jia.honey.base.adapter.RecyclerBaseAdapter;
import com.mitabex.jia.honey.base.adapter.ViewHolder;
import com.mitabex.jia.honey.commot.utils.CollectionUtils;
import com.mitabex.jia.honey.commot.utils.conversion.NumberUtils;
import com.mitabex.jia.honey.databinding.ItemFilterTagBinding;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerBaseAdapter<String> {

    /**
     * Selected labels and their positions are kept in the same order; reset clears both lists
     * together.
     */
    private List<String> txtList = new ArrayList<>();
    private List<Integer> idList = new ArrayList<>();

    public FilterAdapter(Context context, List<String> itemList, String filterElement) {
        super(context, itemList);
        if (!TextUtils.isEmpty(filterElement)) {
            int i;
            String[] split = filterElement.split(",");
            for (String p : split) {
                // Each token is read as a position in itemList, so "0,2" selects the first and
                // third items; getItem needs every position to be in range.
                i = NumberUtils.toInt(p);
                txtList.add(getItem(i));
                idList.add(i);
            }
        }
    }

    public void reset() {
        if (!CollectionUtils.isEmpty(txtList)) {
            txtList.clear();
            idList.clear();
            notifyChanged();
        }
    }

    public String getTxt() {
        // Returns an empty string when no items or all items are selected, so a full selection
        // reads the same as an empty one.
        if (CollectionUtils.isEmpty(txtList) || txtList.size() == getItemCount()) return "";
        // Strips the brackets from List.toString and removes every space, so [a, b] becomes "a,b";
        // spaces inside labels are removed as well.
        return txtList.toString().substring(1, txtList.toString().length() - 1).replaceAll(" ", "");
    }

    public String getId() {
        if (CollectionUtils.isEmpty(idList) || idList.size() == getItemCount()) return "";
        return idList.toString().substring(1, idList.toString().length() - 1).replaceAll(" ", "");
    }

    @Override
    protected void bindDataForView(ViewHolder holder, String s, final int p) {
        final ItemFilterTagBinding binding = (ItemFilterTagBinding) holder.viewBinding;
        binding.getRoot().setText(s);
        binding.getRoot().setSelected(txtList.contains(s));
        binding.getRoot().setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
            if (v.isSelected()) {
                txtList.add(s);
                idList.add(p);
            } else {
                txtList.remove(s);
                // The cast to Integer makes remove drop the value p, not the element at index p.
                idList.remove((Integer) p);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ItemFilterTagBinding binding = ItemFilterTagBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        return new ViewHolder(binding);
    }
}
