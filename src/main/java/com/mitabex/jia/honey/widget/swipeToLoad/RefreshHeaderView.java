/*
 * Switches the header's arrow, progress bar, success icon and labels as the swipe layout moves
 * through pull, refresh, complete and reset. rotated remembers which side of the release threshold
 * the pull was last on, so the arrow turns only when that side changes.
 */
package com.mitabex.jia.honey.widget.swipeToLoad;

import android.content.Context;
import android.util.AttributeSet;

import com.example.ViewLib.SwipeRefreshHeaderLayout;
import com.mitabex.jia.honey.databinding.LayoutSwipeHeaderBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Header for swipe-to-load lists, the twin of LoadMoreFooterView: its arrow, label, spinner and
 * success icon follow the refresh lifecycle callbacks.
 */
public class RefreshHeaderView extends SwipeRefreshHeaderLayout {
    private LayoutSwipeHeaderBinding binding;
    private boolean rotated = false;

    public RefreshHeaderView(Context context) {
        this(context, null);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The binding attaches to children inflated from XML, so it is null until inflation
        // finishes, and every callback below depends on it.
        binding = LayoutSwipeHeaderBinding.bind(this);
    }

    @Override
    public void onPrepare() {
        // Hides the success icon left over from the previous completion before a new pull.
        binding.ivSuccess.setVisibility(GONE);
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        // Movement after completion leaves the finished state on screen.
        if (!isComplete) {
            binding.ivArrow.setVisibility(VISIBLE);
            binding.progressbar.setVisibility(GONE);
            binding.ivSuccess.setVisibility(GONE);
            // Past the header's own height the label switches to the release prompt.
            boolean over = y >= getHeight();
            if (over != rotated) {
                rotated = over;
                binding.ivArrow.setRotation(over ? 180 : 0);
            }
            binding.tvRefresh.setText(over ? "释放立即刷新" : "下拉刷新");
        }
    }

    @Override
    public void onRefresh() {
        binding.ivArrow.setVisibility(GONE);
        binding.ivSuccess.setVisibility(GONE);
        binding.progressbar.setVisibility(VISIBLE);
        binding.tvRefresh.setText("正在刷新");
    }

    @Override
    public void onRelease() {

    }

    // 完成刷新。
    @Override
    public void onComplete() {
        rotated = false;
        binding.progressbar.setVisibility(GONE);
        binding.ivSuccess.setVisibility(VISIBLE);
        binding.tvRefresh.setText("刷新完成");
        // The time is taken when refreshing completes, as hours and minutes in the device locale.
        binding.tvRefreshTime.setText("最后更新：" + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
    }

    // 重置视图。
    @Override
    public void onReset() {
        // Clearing rotated together with the arrow keeps the next pull's first onMove from seeing
        // a stale threshold side.
        rotated = false;
        binding.ivArrow.setRotation(0);
        binding.ivSuccess.setVisibility(GONE);
    }
}
