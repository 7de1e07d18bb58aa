/*
 * Lists coin records, one row per CoinRecordBean, showing its name, coin amount and creation time
 * as given, with no formatting.
 */
package com.mitabex.jia.honey.ui.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mitabex.jia.honey.base.adapter.RecyclerBaseAdapter;
import com.mitabex.jia.honey.base.adapter.ViewHolder;
import com.mitabex.jia.honey.commot.bean.CoinRecordBean;
import com.mitabex.jia.honey.databinding.ItemCoinRecordBinding;

import java.util.List;

public class CoinRecordAdapter extends RecyclerBaseAdapter<CoinRecordBean> {

    public CoinRecordAdapter(Context context, List<CoinRecordBean> list) {
        super(context, list);
    }

    @Override
    protected void bindDataForView(ViewHolder holder, CoinRecordBean bean, int position) {
        // The holder carries the binding created in onCreateViewHolder, so this cast holds for
        // every row of this adapter.
        ItemCoinRecordBinding h = (ItemCoinRecordBinding) holder.viewBinding;
        h.title.setText(bean.getName());
        h.coin.setText(bean.getCoin());
        h.time.setText(bean.getCreateTime());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false gives the row the parent's layout params and leaves
        // attaching the view to RecyclerView.
        return new ViewHolder(ItemCoinRecordBinding.inflate(LayoutInflater.from(getContext()), parent, false));
    }

}
