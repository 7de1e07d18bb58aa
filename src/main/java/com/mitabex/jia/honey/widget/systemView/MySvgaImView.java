/*
 * SVGA image view that shows or hides an animated VIP badge, loading the vip.svga asset through
 * the shared helper and starting it on success. Visibility changes go through the override, which
 * calls through only when the value differs.
 */
package com.mitabex.jia.honey.widget.systemView;

import android.content.Context;
import android.util.AttributeSet;

import com.mitabex.jia.honey.commot.help.LoadDressSvgaHelper;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;

public class MySvgaImView extends SVGAImageView {
    public MySvgaImView(Context context) {
        super(context);
    }

    public MySvgaImView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySvgaImView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setVisibility(int visibility) {
        if (visibility != getVisibility()) {
            super.setVisibility(visibility);
        }
    }


    public void loadVipGif(boolean isVip) {
        // Visibility is set before loading so the callback below sees the latest choice.
        setVisibility(isVip ? VISIBLE : GONE);
        if (isVip) {
            setLoops(-1);
            LoadDressSvgaHelper.getInstance(getContext()).loadAssetsSvga("vip.svga", new LoadDressSvgaHelper.LoadSVGACallback() {
                @Override
                public void onStarLoadingSVGA() {

                }

                @Override
                public void onLoadSVGASuccess(SVGADrawable drawable) {
                    // The asset loads asynchronously. If a later loadVipGif(false) hid the view
                    // before the load finished, the drawable is neither applied nor started.
                    if (getVisibility() == VISIBLE) {
                        setImageDrawable(drawable);
                        startAnimation();
                    }
                }

                @Override
                public void onLoadSVGAFail() {

                }
            });
        }else{
            stopAnimation(true);
        }

    }
}
