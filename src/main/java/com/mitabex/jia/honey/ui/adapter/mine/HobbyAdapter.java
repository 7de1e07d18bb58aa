/*
 * Shows hobby labels as toggleable rows. Each tap flips the LabelBean's own selected flag, so the
 * chosen set lives in the data list the host passed in.
 */
package com.mitabex.jia.honey.ui.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mitabex.jia.honey.base.adapter.RecyclerBaseAdapter;
import com.mitabex.jia.honey.base.adapter.ViewHolder;
import com.mitabex.jia.honey.commot.bean.LabelBean;
import com.mitabex.jia.honey.databinding.ItemHobbyBinding;

import java.util.List;

public class HobbyAdapter  extends RecyclerBaseAdapter<LabelBean> {

    public HobbyAdapter(Context context, List<LabelBean> list) {
        super(context, list);
    }

    @Override
    protected void bindDataForView(ViewHolder holder, final LabelBean bean, final int position) {
        ItemHobbyBinding h = (ItemHobbyBinding) holder.viewBinding;
        h.name.setText(bean.getValue());
        h.sel.setSelected(bean.isSel());
        // The flag is flipped on the bean, not only on the view, so a recycled row rebinds with
        // the right state. The view is updated directly, with no notify call.
        h.getRoot().setOnClickListener(v -> {
            bean.setSel(!bean.isSel());
            h.sel.setSelected(bean.isSel());
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemHobbyBinding.inflate(LayoutInflater.from(getContext()), parent, false));
    }

}
