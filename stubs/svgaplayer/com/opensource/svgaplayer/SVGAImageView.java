// Stand-in for SVGAPlayer's SVGAImageView (com.opensource.svgaplayer): an ImageView that shows the drawable it is given;
// starting or stopping the animation animates nothing, and stopping with clear removes the drawable.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLoops(int loops) {
        // Nothing is played, so the loop count is not kept.
    }

    public void startAnimation() {
    }

    public void stopAnimation(boolean clear) {
        if (clear) {
            setImageDrawable(null);
        }
    }
}
