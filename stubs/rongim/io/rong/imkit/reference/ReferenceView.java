// Stand-in for RongCloud IMKit's io.rong.imkit.reference.ReferenceView: the bar above the input that quotes a message
// being replied to. Quoting is not offered here, so it stays empty.
package io.rong.imkit.reference;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ReferenceView extends FrameLayout {
    public ReferenceView(Context context) {
        super(context);
    }

    public ReferenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReferenceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
