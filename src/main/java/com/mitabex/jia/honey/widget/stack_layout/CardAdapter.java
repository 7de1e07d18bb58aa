/*
 * Describes the cards to the panel: one layout for every card, a count, a binder and the draggable
 * area. notifyDataSetChanged goes through the observable to the panel's registered observer, which
 * rebinds the visible cards.
 */
package com.mitabex.jia.honey.widget.stack_layout;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.view.View;

/**
 * Supplies the cards of a CardSlidePanel: one layout for every card view, bound to a position.
 */
public abstract class CardAdapter {
    private final DataSetObservable observable = new DataSetObservable();

    public abstract int getLayoutId();

    public abstract int getCount();

    /**
     * Called for every card view of the stack, also for positions past getCount().
     */
    public abstract void bindView(View view, int position);

    public abstract Object getItem(int position);

    /**
     * The part of the card, in the panel's coordinates, where a drag may start.
     */
    public abstract Rect obtainDraggableArea(View view);

    /**
     * Package-private, so only the panel in this package registers and unregisters itself.
     */
    void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }
}
