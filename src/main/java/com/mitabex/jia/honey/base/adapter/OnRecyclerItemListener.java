/*
 * Single-method callback, so it can be given as a lambda; it also receives the clicked row view.
 */
package com.mitabex.jia.honey.base.adapter;

import android.view.View;

/**
 * Row click of a RecyclerBaseAdapter; position is the index in the adapter's data list.
 */
public interface OnRecyclerItemListener {
    void onItemClick(View view, int position);
}
