/*
 * Reduces TextWatcher to one abstract callback that receives the full current text and its length
 * on each change; the before and after hooks do nothing.
 */
package com.mitabex.jia.honey.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class OnTextWatcherAdapter implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Passes the whole current text, not only the changed span.
        onTextChanged(s, s.length());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public abstract void onTextChanged(CharSequence text, int length);
}
