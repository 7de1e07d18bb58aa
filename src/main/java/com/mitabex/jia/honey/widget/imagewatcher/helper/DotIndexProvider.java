/*
 * Builds a horizontal row anchored at the bottom center of the viewer. On every page change it
 * discards and recreates one circular dot per photo, coloring the current position opaque white
 * and the rest translucent white. initialView must run before onPageChanged, since onPageChanged
 * uses the row that initialView creates.
 */
package com.mitabex.jia.honey.widget.imagewatcher.helper;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mitabex.jia.honey.widget.imagewatcher.ImageWatcher;

import java.util.List;

/**
 * Page index of the photo viewer as a row of dots at the bottom, the current one white.
 */
public class DotIndexProvider implements ImageWatcher.IndexProvider {
    private LinearLayout dots;

    @Override
    public View initialView(Context context) {
        dots = new LinearLayout(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // 30 dp converted to px; at density 2 that is 60 px.
        params.bottomMargin = (int) (30 * context.getResources().getDisplayMetrics().density);
        dots.setLayoutParams(params);
        return dots;
    }

    @Override
    public void onPageChanged(ImageWatcher imageWatcher, int position, List<Uri> dataList) {
        // Dot size of 6 dp, for example 12 px at density 2.
        int size = (int) (6 * dots.getResources().getDisplayMetrics().density);
        dots.removeAllViews();
        // A single photo needs no index.
        for (int i = 0; dataList.size() > 1 && i < dataList.size(); i++) {
            View dot = new View(dots.getContext());
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == position ? 0xFFFFFFFF : 0x66FFFFFF);
            dot.setBackground(d);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            // Half the size on each side puts neighbours one dot apart: 12 px dots get 6 px on
            // each side, giving 12 px between them.
            lp.leftMargin = lp.rightMargin = size / 2;
            dots.addView(dot, lp);
        }
    }
}
