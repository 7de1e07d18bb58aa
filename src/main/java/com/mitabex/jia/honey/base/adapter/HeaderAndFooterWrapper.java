/*
 * Places a list of header views before the data rows of a RecyclerBaseAdapter by shifting every
 * adapter position by the header count. Headers get their own view types, are wrapped as they are
 * in a ViewHolder and are never bound. Data rows are created through bindCreateViewHolder and
 * filled by the base class through bindDataForView. headerCount feeds the same shift into the base
 * class's insert and remove notifications.
 */
package com.mitabex.jia.honey.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerBaseAdapter with header views above the data rows. Every position this class takes or
 * hands out (getItem, removeItem, notifyItemChangedEx, bindDataForView, getItemViewTypeEx,
 * onPayloads, the item listener) is a data position; getItemCount is what the RecyclerView shows,
 * headers included.
 */
public abstract class HeaderAndFooterWrapper<T> extends RecyclerBaseAdapter<T> {

    /**
     * Header i gets view type 100000 + i, so each header has its own holder. getItemViewTypeEx
     * must stay outside 100000 up to 100000 plus the header count, or onCreateViewHolder would
     * hand such rows a header view.
     */
    private static final int TYPE_HEADER = 100000;
    private final List<View> headerViews = new ArrayList<>();

    public HeaderAndFooterWrapper(Context context, List<T> list) {
        super(context, list);
    }

    protected abstract ViewHolder bindCreateViewHolder(ViewGroup parent, int viewType);

    /**
     * View type of the data row at position; 0 unless a subclass has several row layouts.
     */
    public int getItemViewTypeEx(int position) {
        return 0;
    }

    /**
     * Partial update asked for by notifyItemChangedEx; binds the whole row unless overridden.
     */
    public void onPayloads(ViewHolder holder, int position, String payload) {
        bindDataForView(holder, getItem(position), position);
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        // Headers come first, so the new header's index is its adapter position. Adding a second
        // header notifies position 1, and the data rows move down by one.
        notifyItemInserted(headerViews.size() - 1);
    }

    public void notifyItemChangedEx(int position, String payload) {
        // Example: with 2 headers, data position 3 is adapter position 5.
        notifyItemChanged(position + headerViews.size(), payload);
    }

    @Override
    int headerCount() {
        return headerViews.size();
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 2 headers: positions 0 and 1 give 100000 and 100001, and position 5 asks
        // for the type of data row 3.
        if (position < headerViews.size()) {
            return TYPE_HEADER + position;
        }
        return getItemViewTypeEx(position - headerViews.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headerViews.size()) {
            return new ViewHolder(headerViews.get(viewType - TYPE_HEADER));
        }
        return bindCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Header rows are complete views, so nothing is bound. The base call gets the data
        // position, which is also what the click listener reports.
        if (position < headerViews.size()) return;
        super.onBindViewHolder(holder, position - headerViews.size());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind, and header rows are always rebound in full.
        if (payloads.isEmpty() || position < headerViews.size()) {
            onBindViewHolder(holder, position);
            return;
        }
        for (Object payload : payloads) {
            onPayloads(holder, position - headerViews.size(), (String) payload);
        }
    }
}
