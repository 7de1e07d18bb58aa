/*
 * Keeps its own copy of the tag items and turns each one into a view for TagFlowLayout. Every
 * method that changes the items edits that copy and then runs the one change callback that the
 * layout installs through setOnDataChanged.
 */
package com.mitabex.jia.honey.widget.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the tags of a TagFlowLayout; every change of the data rebuilds the tags.
 */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    /**
     * Set by TagFlowLayout.setAdapter and null until then, so changes made before the adapter is
     * attached notify no one.
     */
    private Runnable onDataChanged;

    public TagAdapter() {
        this(new ArrayList<>());
    }

    public TagAdapter(List<T> datas) {
        // The list is copied, so later edits to the caller's list are not seen here, and a null
        // list gives an empty adapter.
        mTagDatas = datas == null ? new ArrayList<>() : new ArrayList<>(datas);
    }

    void setOnDataChanged(Runnable onDataChanged) {
        this.onDataChanged = onDataChanged;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public void addItem(T item) {
        mTagDatas.add(item);
        notifyDataChanged();
    }

    public void addItems(List<T> items) {
        mTagDatas.addAll(items);
        notifyDataChanged();
    }

    public void remove(int position) {
        mTagDatas.remove(position);
        notifyDataChanged();
    }

    public void replace(List<T> items) {
        mTagDatas.clear();
        mTagDatas.addAll(items);
        notifyDataChanged();
    }

    /**
     * Takes the old items out and adds the new ones at the end.
     */
    public void replace(List<T> oldItems, List<T> newItems) {
        // removeAll drops every element equal to any element of oldItems, duplicates included.
        mTagDatas.removeAll(oldItems);
        mTagDatas.addAll(newItems);
        notifyDataChanged();
    }

    /**
     * Runs the layout's callback, which clears the selection and rebuilds every tag.
     */
    public void notifyDataChanged() {
        if (onDataChanged != null) {
            onDataChanged.run();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Whether the tag starts selected.
     */
    public boolean setSelected(int position, T t) {
        return false;
    }
}
