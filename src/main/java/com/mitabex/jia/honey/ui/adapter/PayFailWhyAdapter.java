/*
 * Shows payment failure reasons as a single-choice list. Tapping a row makes it the checked index
 * and rebinds every row, so only that row shows the selected icon. The caller reads the choice
 * through getCheckIndex.
 */
package com.mitabex.jia.honey.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.base.adapter.RecyclerBaseAdapter;
import com.mitabex.jia.honey.base.adapter.ViewHolder;
import com.mitabex.jia.honey.commot.bean.PayFailPromptBean;
import com.mitabex.jia.honey.databinding.ItemPayFailWhyBinding;

import java.util.List;

public class PayFailWhyAdapter extends RecyclerBaseAdapter<PayFailPromptBean> {

    /**
     * -1 means no row is checked.
     */
    private int checkIndex = -1;

    public PayFailWhyAdapter(Context context, List<PayFailPromptBean> itemList) {
        super(context, itemList);
    }

    public int getCheckIndex() {
        return checkIndex;
    }

    public void setCheckIndex(int checkIndex) {
        // Setting the index that is already checked returns early and skips the redraw.
        if (this.checkIndex == checkIndex) return;
        this.checkIndex = checkIndex;
        notifyDataSetChanged();
    }

    @Override
    protected void bindDataForView(ViewHolder holder, final PayFailPromptBean status, final int p) {
        final ItemPayFailWhyBinding binding = (ItemPayFailWhyBinding) holder.viewBinding;
        binding.text.setText(status.getValue());
        // Rows compare their bind-time position with checkIndex, so the icon is right only after a
        // full rebind.
        if (p == checkIndex) {
            binding.select.setBackgroundResource(R.mipmap.ic_bianji_xingquaihao_xuanze);
        } else {
            binding.select.setBackgroundResource(R.mipmap.ic_bianji_xingquaihao_weixuan);
        }
        binding.getRoot().setOnClickListener(v -> {
            // p is the position at bind time, and each bind attaches a new listener.
            setCheckIndex(p);
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ItemPayFailWhyBinding binding = ItemPayFailWhyBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        return new ViewHolder(binding);
    }
}
