/*
 * NestedScrollView whose setVisibility forwards only changes. Asking for the current visibility
 * returns without calling the parent, and any other value is passed on unchanged.
 */
package com.mitabex.jia.honey.widget.systemView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class MyScrollView extends NestedScrollView {
    public MyScrollView(@NonNull Context context) {
        super(context);
    }

    public MyScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public MyScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public void setVisibility(int visibility) {
        if (visibility != getVisibility()){
            super.setVisibility(visibility);
        }
    }
}
