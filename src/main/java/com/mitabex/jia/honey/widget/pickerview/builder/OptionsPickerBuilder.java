/*
 * Collects the context, the confirm listener and the dialog flag, then creates an
 * OptionsPickerView from them.
 */
package com.mitabex.jia.honey.widget.pickerview.builder;

import android.content.Context;

import com.mitabex.jia.honey.widget.pickerview.listener.OnOptionsSelectListener;
import com.mitabex.jia.honey.widget.pickerview.view.OptionsPickerView;

/**
 * Builds an OptionsPickerView.
 */
public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    /**
     * false by default, so the picker is shown over the activity content.
     */
    private boolean isDialog;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * true shows the picker in its own dialog, false over the activity's content.
     */
    public OptionsPickerBuilder isDialog(boolean isDialog) {
        this.isDialog = isDialog;
        return this;
    }

    /**
     * The item type T is taken from the caller's target type, and each call builds a new view.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(context, isDialog, listener);
    }
}
