/*
 * Shows a URL in a WebView under the toolbar, with a progress bar. startThis puts the url and an
 * optional title in the intent; obtainData sets that title and loads the url. The WebChromeClient
 * set in initEvent drives the progress bar and fills in the page's own title when no title was
 * passed.
 */
package com.mitabex.jia.honey.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.databinding.ActivityWebBinding;
import com.orhanobut.logger.Logger;

public class WebActivity extends ToolbarBaseActivity<ActivityWebBinding> {
    private String title;

    public static void startThis(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void startThis(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected ActivityWebBinding setContentLayout() {
        return ActivityWebBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void obtainData() {
        title = getIntent().getStringExtra("title");
        // A missing title becomes empty, so onReceivedTitle treats an absent title and an empty
        // one alike and falls back to the page title.
        if (title == null) title = "";
        setBaseTitle(title);
        String url = getIntent().getStringExtra("url");

        Logger.i(title + " " + url);

        viewBinding.webView.loadUrl(url);
    }

    @Override
    protected void initEvent() {
        viewBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Page callbacks arriving while the activity is finishing leave the views alone.
                if (isFinishing()) {
                    return;
                }
                // An explicit title from the intent is kept even after the page reports its own.
                if (TextUtils.isEmpty(WebActivity.this.title))
                    setBaseTitle(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (isFinishing()) return;
                viewBinding.progress.setProgress(newProgress);
                // Any value below 100 shows the bar again, so a new navigation after a completed
                // load brings it back.
                if (newProgress == 100) {//加载完成
                    viewBinding.progress.setVisibility(View.GONE);//加载完成
                } else {
                    viewBinding.progress.setVisibility(View.VISIBLE);//开始加载
                }
            }
        });
    }

    @Override
    protected void initView() {
    }


    @Override
    protected void dealBaseHandlerMsg(Message msg) {
    }
}
