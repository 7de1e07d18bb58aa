/*
 * RecyclerView holder that wraps either a view binding or a plain inflated view, and caches child
 * lookups by id so repeated binds skip findViewById.
 */
package com.mitabex.jia.honey.base.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holder for the adapters of this package: built either from a view binding (read back through
 * viewBinding) or from an inflated view whose children are found by id with getView.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * null when the holder was built from a plain view.
     */
    public final ViewBinding viewBinding;
    /**
     * Maps view id to child view, filled on the first lookup of each id.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(@NonNull ViewBinding viewBinding) {
        // The row view is the binding's root.
        super(viewBinding.getRoot());
        this.viewBinding = viewBinding;
    }

    public ViewHolder(@NonNull View itemView) {
        super(itemView);
        this.viewBinding = null;
    }

    /**
     * Finds a child of the row by id once and keeps it for later binds.
     */
    public View getView(int viewId) {
        View view = views.get(viewId);
        // An id with no matching child stores null, which reads as a miss, so the search repeats
        // on every call and returns null each time.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }
}
