/*
 * Drives a pull-up load-more footer through the swipe layout's callbacks. It shows a prompt that
 * changes with drag distance, a progress bar while loading, and a success icon after completion.
 * The three child views are looked up once in onFinishInflate, so the footer must be inflated from
 * a layout holding those IDs before any callback runs.
 */
package com.mitabex.jia.honey.widget.swipeToLoad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.example.ViewLib.SwipeLoadMoreFooterLayout;

public class LoadMoreFooterView extends SwipeLoadMoreFooterLayout {
    private ProgressBar progressBar;
    private TextView tvLoadMore;
    private ImageView ivSuccess;

    /**
     * Drag threshold in pixels: 50dp converted for the current density, e.g. 100px at density 2.
     */
    private int mFooterHeight = UIUtil.dip2px(50);

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        tvLoadMore = (TextView) findViewById(R.id.tvLoadMore);
        ivSuccess = (ImageView) findViewById(R.id.ivSuccess);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
    }

    @Override
    public void onPrepare() {
        ivSuccess.setVisibility(GONE);
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        if (!isComplete) {
            ivSuccess.setVisibility(GONE);
            progressBar.setVisibility(GONE);
            // y is negative while the footer is pulled up. With a 100px threshold, y = -120 shows
            // the release-to-load prompt and y = -60 the pull prompt.
            if (-y >= mFooterHeight) {
                tvLoadMore.setText("释放加载更多");
            } else {
                tvLoadMore.setText("滑动加载更多");
            }
        }
    }

    @Override
    public void onLoadMore() {
        tvLoadMore.setText("加载更多");
        progressBar.setVisibility(VISIBLE);
    }

    @Override
    public void onRelease() {

    }

    // 完成加载。
    @Override
    public void onComplete() {
        progressBar.setVisibility(GONE);
        ivSuccess.setVisibility(VISIBLE);
    }

    // 重置视图。
    @Override
    public void onReset() {
        ivSuccess.setVisibility(GONE);
    }
}
