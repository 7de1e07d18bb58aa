/*
 * Image view whose setVisibility calls through only when the requested value differs from the
 * current one, so repeated calls with the same value do nothing.
 */
package com.mitabex.jia.honey.widget.systemView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class MyImageView extends AppCompatImageView {
    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public MyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public void setVisibility(int visibility) {
        if (visibility != getVisibility()){
            super.setVisibility(visibility);
        }
    }
}
