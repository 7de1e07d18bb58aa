/*
 * WebView subclass that adds teardown and scroll reporting. destruction replaces the page with
 * empty HTML, clears the tag and history, detaches the view from its parent and destroys it.
 * onScrollChanged forwards the scroll change to an optional callback.
 */
package com.mitabex.jia.honey.widget.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;

public class BaseWebView extends WebView {

    public BaseWebView(Context context) {
        super(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseWebView(Context context, AttributeSet attrs, int defRes) {
        super(context, attrs, defRes);
    }

    //清空内容和历史，从父布局移除后销毁
    public void destruction() {
        // An empty HTML page replaces the current content before the history is cleared.
        loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        setTag(null);
        clearHistory();
        // A view with no parent skips removal. Otherwise it is detached before destroy runs.
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        // Once destroyed, this WebView must not be used again.
        destroy();
    }

    private OnScrollChangedCallback mOnScrollChangedCallback;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The callback gets deltas, not positions. Scrolling from y=100 to y=160 reports dy=60.
        if(mOnScrollChangedCallback != null) mOnScrollChangedCallback.onScroll(l - oldl, t - oldt);
    }

    public void setOnScrollChangedCallback(final OnScrollChangedCallback onScrollChangedCallback) {
        this.mOnScrollChangedCallback = onScrollChangedCallback;
    }

    public static interface OnScrollChangedCallback {
        public void onScroll(int dx, int dy);
    }

}
