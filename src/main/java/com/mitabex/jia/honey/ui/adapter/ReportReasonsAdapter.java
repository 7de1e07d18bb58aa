/*
 * Shows report reasons as a single-choice list whose selection is set from outside. Rows have no
 * click handler here; setCheckIndex marks a row and rebinds every row.
 */
package com.mitabex.jia.honey.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.base.adapter.RecyclerBaseAdapter;
import com.mitabex.jia.honey.base.adapter.ViewHolder;

import java.util.List;

public class ReportReasonsAdapter extends RecyclerBaseAdapter<String> {

    /**
     * -1 means no reason is selected.
     */
    private int checkIndex = -1;

    public ReportReasonsAdapter(Context context, List<String> itemList) {
        super(context, itemList);
    }

    public int getCheckIndex() {
        return checkIndex;
    }

    public void setCheckIndex(int checkIndex) {
        this.checkIndex = checkIndex;
        // Rebinds every row, even when the index has not changed.
        notifyDataSetChanged();
    }

    @Override
    protected void bindDataForView(ViewHolder holder, String s, final int p) {
        AppCompatImageView select = (AppCompatImageView) holder.getView(R.id.i_rr_select);
        AppCompatTextView text = (AppCompatTextView) holder.getView(R.id.i_rr_text);
        text.setText(s);
        // Only the row whose position equals checkIndex is marked selected.
        select.setSelected(p == checkIndex);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(R.layout.item_report_reasons, parent));
    }
}
