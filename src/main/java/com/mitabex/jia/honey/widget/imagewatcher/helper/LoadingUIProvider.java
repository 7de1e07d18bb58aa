/*
 * Supplies one ProgressBar per page, which the viewer shows while loading and hides on success or
 * failure.
 */
package com.mitabex.jia.honey.widget.imagewatcher.helper;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.mitabex.jia.honey.widget.imagewatcher.ImageWatcher;

/**
 * A spinner in the middle of a page while its photo loads.
 */
public class LoadingUIProvider implements ImageWatcher.LoadingUIProvider {

    @Override
    public View initialView(Context context) {
        ProgressBar progressBar = new ProgressBar(context);
        // Starts hidden; ImageWatcher calls start from onLoadStarted.
        progressBar.setVisibility(View.GONE);
        return progressBar;
    }

    @Override
    public void start(View loadView) {
        loadView.setVisibility(View.VISIBLE);
    }

    @Override
    public void stop(View loadView) {
        loadView.setVisibility(View.GONE);
    }
}
