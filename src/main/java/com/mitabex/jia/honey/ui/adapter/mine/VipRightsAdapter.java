/*
 * Shows membership rights as simple rows, each pairing a VipRightsBean title with its image.
 */
package com.mitabex.jia.honey.ui.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mitabex.jia.honey.base.adapter.RecyclerBaseAdapter;
import com.mitabex.jia.honey.base.adapter.ViewHolder;
import com.mitabex.jia.honey.commot.bean.VipRightsBean;
import com.mitabex.jia.honey.databinding.ItemVipRightsBinding;

import java.util.List;

public class VipRightsAdapter extends RecyclerBaseAdapter<VipRightsBean> {

    public VipRightsAdapter(Context context, List<VipRightsBean> list) {
        super(context, list);
    }

    @Override
    protected void bindDataForView(ViewHolder holder, VipRightsBean bean, int position) {
        ItemVipRightsBinding h = (ItemVipRightsBinding) holder.viewBinding;
        h.txt.setText(bean.title);
        // imgRes is used as a drawable resource id, so it must refer to an existing resource.
        h.img.setImageResource(bean.imgRes);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemVipRightsBinding.inflate(LayoutInflater.from(getContext()), parent, false));
    }

}
