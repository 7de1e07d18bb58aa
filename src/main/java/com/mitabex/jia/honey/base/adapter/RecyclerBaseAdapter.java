/*
 * Base RecyclerView adapter that owns the row list and keeps the view in step with it. Each insert
 * and remove edits the list first, then sends the matching notification, with positions shifted by
 * headerCount so subclasses with leading rows stay consistent. onBindViewHolder attaches the click
 * callback and hands the item to bindDataForView. The remaining methods are shortcuts to resources
 * through the stored context.
 */
package com.mitabex.jia.honey.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T. The list given to the constructor or to replaceData is
 * kept (not copied), so the adapter and its caller see the same items. Subclasses create the
 * holder in onCreateViewHolder and fill it in bindDataForView; a row click goes to the
 * OnRecyclerItemListener with the row's position, unless bindDataForView sets its own click.
 */
public abstract class RecyclerBaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    private final Context context;
    private List<T> list;
    protected OnRecyclerItemListener onRecyclerItemListener;

    public RecyclerBaseAdapter(Context context, List<T> list) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount and the mutators never meet null.
        this.list = list == null ? new ArrayList<>() : list;
    }

    protected abstract void bindDataForView(ViewHolder holder, T t, int position);

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The click handler is only attached when a listener exists at bind time, so a listener
        // set later reaches only rows bound after that. The inner check covers a listener cleared
        // in between.
        if (onRecyclerItemListener != null) {
            holder.itemView.setOnClickListener(v -> {
                if (onRecyclerItemListener != null) {
                    onRecyclerItemListener.onItemClick(v, position);
                }
            });
        }
        bindDataForView(holder, getItem(position), position);
    }

    public void setOnRecyclerItemListener(OnRecyclerItemListener onRecyclerItemListener) {
        this.onRecyclerItemListener = onRecyclerItemListener;
    }

    public Context getContext() {
        return context;
    }

    public int getDimen(int dimenRes) {
        // Returns the dimension rounded to whole pixels.
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    public int getColor(int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public String getString(int strRes) {
        return context.getString(strRes);
    }

    public View getView(int layoutRes, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layoutRes, parent, false);
    }

    public T getItem(int position) {
        // Takes a data position; outside 0 to size-1 the list throws IndexOutOfBoundsException.
        return list.get(position);
    }

    public List<T> getDataList() {
        // The held list itself: editing it directly needs a notify call afterwards.
        return list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Rows placed before the data rows (HeaderAndFooterWrapper); data positions are shifted by it
     * when notifying.
     */
    int headerCount() {
        return 0;
    }

    public void replaceData(List<T> list) {
        this.list = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void insertItems(List<T> items) {
        if (items == null || items.isEmpty()) return;
        // Example: 10 items, 2 headers and 3 new items give notifyItemRangeInserted(12, 3).
        int start = list.size();
        list.addAll(items);
        notifyItemRangeInserted(start + headerCount(), items.size());
    }

    public void insertItem(T t) {
        insertItem(t, list.size());
    }

    public void insertItem(T t, int position) {
        // position may run from 0 to size. Example: 10 items and an insert at 3 give size 11, so
        // the 8 rows from 3 to 10 are rebound.
        list.add(position, t);
        notifyItemInserted(position + headerCount());
        // Rows after it are bound again, as their click handlers hold their old positions.
        notifyItemRangeChanged(position + headerCount(), list.size() - position);
    }

    public void removeItem(int position) {
        list.remove(position);
        // After removal, list.size() - position counts the rows that moved up. Example: removing 4
        // from 10 items rebinds the 5 rows from 4 on.
        notifyItemRemoved(position + headerCount());
        notifyItemRangeChanged(position + headerCount(), list.size() - position);
    }

    public void removeAll() {
        // Clears the shared list itself, so the caller's list empties too.
        list.clear();
        notifyDataSetChanged();
    }

    public void notifyChanged() {
        notifyDataSetChanged();
    }
}
