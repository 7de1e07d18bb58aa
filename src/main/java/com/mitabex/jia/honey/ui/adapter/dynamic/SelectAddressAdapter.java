/*
 * Lists search locations under a first-style null entry that means showing no location, and marks
 * the entry that matches the address given to the constructor. Taps are handed to the base class's
 * item listener only for rows not marked, so tapping the current choice does nothing.
 */
package com.mitabex.jia.honey.ui.adapter.dynamic;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.base.adapter.RecyclerBaseAdapter;
import com.mitabex.jia.honey.base.adapter.ViewHolder;
import com.mitabex.jia.honey.commot.bean.SearchLocationInfo;
import com.mitabex.jia.honey.databinding.ItemSelectAddress2Binding;

import java.util.List;

public class SelectAddressAdapter extends RecyclerBaseAdapter<SearchLocationInfo> {
    private String address = "";

    public SelectAddressAdapter(Context context, List<SearchLocationInfo> list, String address) {
        super(context, list);
        // A null address is kept as it is; TextUtils.isEmpty below treats it like an empty one, so
        // the null row is then marked.
        this.address = address;
    }

    @Override
    protected void bindDataForView(ViewHolder holder, SearchLocationInfo t, int position) {
        ItemSelectAddress2Binding binding = (ItemSelectAddress2Binding) holder.viewBinding;

        // A null bean stands for the row that hides the location; it is marked when no address is
        // set.
        if (t == null) {
            binding.name.setText("不显示位置");
            binding.name.setTextColor(getContext().getResources().getColor(R.color.color_txt_warning));

            boolean isSel = TextUtils.isEmpty(address);

            binding.sel.setSelected(isSel);
            binding.sel.setVisibility(isSel ? View.VISIBLE : View.GONE);
            binding.getRoot().setBackgroundColor(isSel ? 0x081A1A1A : 0);
        } else {
            binding.name.setText(t.getAddress());
            binding.name.setTextColor(getContext().getResources().getColor(R.color.color_txt_title));

            // The row shows getAddress but is matched on getPoi, so the constructor's address must
            // hold a poi value for a mark to appear.
            boolean isSel = !TextUtils.isEmpty(address) && address.equals(t.getPoi());

            binding.sel.setSelected(isSel);
            binding.sel.setVisibility(isSel ? View.VISIBLE : View.GONE);
            binding.getRoot().setBackgroundColor(isSel ? 0x081A1A1A : 0);
        }

        // The click check reads the selected state set just above, so only rows not marked reach
        // onItemClick.
        binding.getRoot().setOnClickListener(v -> {
            if (onRecyclerItemListener != null && !binding.sel.isSelected()) {
                onRecyclerItemListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSelectAddress2Binding binding = ItemSelectAddress2Binding.inflate(LayoutInflater.from(getContext()), parent, false);
        return new ViewHolder(binding);
    }
}
