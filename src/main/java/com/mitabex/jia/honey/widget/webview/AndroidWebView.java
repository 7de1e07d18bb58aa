/*
 * Sets up a WebView once at construction: both constructors end in init, which turns on JavaScript
 * and DOM storage, fits pages to the screen width, lets an https page load some http content, and
 * installs a client that decides which links the view follows itself.
 */
package com.mitabex.jia.honey.widget.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The app's WebView for its H5 pages: JavaScript and DOM storage on, pages fitted to the width,
 * links opened inside the view.
 */
public class AndroidWebView extends BaseWebView {

    public AndroidWebView(Context context) {
        this(context, null);
    }

    public AndroidWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // False lets the view load http and https links itself; any other scheme gets
                // true, so the view does not load it.
                return !(url.startsWith("http://") || url.startsWith("https://"));
            }
        });
    }
}
