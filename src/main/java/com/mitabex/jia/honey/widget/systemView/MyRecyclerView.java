/*
 * RecyclerView that ignores setVisibility calls asking for the visibility it already has and
 * passes only real changes on to RecyclerView.
 */
package com.mitabex.jia.honey.widget.systemView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {
    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }
    public MyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public void setVisibility(int visibility) {
        if (visibility != getVisibility()){
            super.setVisibility(visibility);
        }
    }
}
