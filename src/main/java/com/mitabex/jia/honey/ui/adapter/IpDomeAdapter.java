/*
 * Lists address strings. Tapping a row reports its position through an AdapterView-style listener,
 * and rows from position 2 onward have a delete button. Deleting removes the matching entry from
 * the "ipAndPorts" JSON array in SP, then removes the row from the adapter, so list position p
 * maps to array index p - 2.
 */
package com.mitabex.jia.honey.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.base.adapter.RecyclerBaseAdapter;
import com.mitabex.jia.honey.base.adapter.ViewHolder;
import com.mitabex.jia.honey.commot.dp.SP;

import java.util.List;

public class IpDomeAdapter extends RecyclerBaseAdapter<String> {


    private AdapterView.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public IpDomeAdapter(Context context, List<String> itemList) {
        super(context, itemList);
    }

    @Override
    protected void bindDataForView(ViewHolder holder, String s, final int p) {
        TextView title = (TextView) holder.getView(R.id.i_id_title);
        ImageView close = (ImageView) holder.getView(R.id.i_id_close);
        // The first two rows are not backed by the stored array, so they never show a delete
        // button.
        if (p < 2) {
            close.setVisibility(View.GONE);
        } else close.setVisibility(View.VISIBLE);
        title.setText(s);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(null, holder.itemView, p, 0);
        });
        close.setOnClickListener(v -> {

            JSONArray array = JSON.parseArray(SP.getString(getContext(), "ipAndPorts", "[]"));
            // Row p maps to array index p - 2, so row 3 removes the second stored entry; p is the
            // position captured when the row was bound.
            array.remove(p - 2);
            SP.putString(getContext(), "ipAndPorts", array.toString());

            // The stored list is rewritten before the row leaves the adapter.
            removeItem(p);
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.item_ip_dome, parent));
    }
}
