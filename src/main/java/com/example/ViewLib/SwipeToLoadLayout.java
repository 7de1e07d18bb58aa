/*
 * Lays out a pull-down-to-refresh and pull-up-to-load-more container. Vertical drags become
 * mOffset, and onLayout applies it by shifting the target and sliding the header or footer in
 * beside it. onInterceptTouchEvent takes over a gesture once it passes the touch slop toward a
 * side the target can no longer scroll. onTouchEvent then tracks the drag, and on release either
 * setRefreshing or setLoadingMore is entered, when the drag reached the trigger height, or reset
 * brings the offset back to 0. mStatus is shared by all of these and blocks new drags while a
 * refresh or load is running.
 */
package com.example.ViewLib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 下拉刷新 上拉加载
 * Holds a header (a SwipeRefreshTrigger), the target and a footer (a SwipeLoadMoreTrigger). Pulling
 * the target down past the header's height refreshes, pulling it up past the footer's height loads
 * more; the header and footer follow through their SwipeTrigger callbacks.
 */
public class SwipeToLoadLayout extends ViewGroup {
    /**
     * mStatus holds exactly one of these; only STATUS_DEFAULT lets a new drag start (see
     * canPullDown and canPullUp).
     */
    private static final int STATUS_DEFAULT = 0, STATUS_REFRESHING = 1, STATUS_LOADING_MORE = 2;
    /**
     * The content moves half the finger distance: a 200 px drag down gives an offset of 100 px.
     */
    private static final float DRAG_RATIO = 0.5f;

    /**
     * Chosen by type in onViewAdded; any of them may be null.
     */
    private View mHeaderView, mTargetView, mFooterView;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshEnabled = true, mLoadMoreEnabled = true;
    private int mStatus = STATUS_DEFAULT;
    /**
     * Vertical shift of the target in pixels: positive while the header shows, negative while the
     * footer shows, 0 at rest. It becomes positive only through paths that require a header and
     * negative only through paths that require a footer, which is why the casts of mHeaderView and
     * mFooterView below need no null check.
     */
    private int mOffset;
    /**
     * Y of the last ACTION_DOWN, set in either touch method; both measure the drag from it, so the
     * slop is part of the dragged distance.
     */
    private float mDownY;
    /**
     * System touch slop in pixels for this context; shorter vertical moves are left to the
     * children.
     */
    private final int mTouchSlop;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof SwipeRefreshTrigger) {
            mHeaderView = child;
        } else if (child instanceof SwipeLoadMoreTrigger) {
            mFooterView = child;
        } else {
            mTargetView = child;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children are measured against this layout's size minus padding: 1080 px wide with 20 px
        // padding on each side gives them exactly 1040 px.
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The target fills the layout; header and footer span its width at their own height.
            child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, child == mTargetView ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Positions depend only on mOffset, and setOffset requests a new layout whenever it
        // changes.
        int left = getPaddingLeft(), top = getPaddingTop();
        if (mTargetView != null) {
            mTargetView.layout(left, top + mOffset, left + mTargetView.getMeasuredWidth(),
                    top + mOffset + mTargetView.getMeasuredHeight());
        }
        // The header sits just above the target's top edge, the footer just below its bottom edge.
        if (mHeaderView != null) {
            // While pulling down, the header's bottom follows the target's top. Example: mOffset
            // 120 and a header 150 tall give a header spanning top-30 to top+120. With a zero or
            // negative offset it sits wholly above the padding.
            int bottom = top + Math.max(mOffset, 0);
            mHeaderView.layout(left, bottom - mHeaderView.getMeasuredHeight(),
                    left + mHeaderView.getMeasuredWidth(), bottom);
        }
        if (mFooterView != null) {
            // b - t is this layout's height. Example: height 1000, bottom padding 0, mOffset -80
            // put the footer top at 920, so an 80 px strip shows. With mOffset at 0 or more it
            // lies just below the visible area.
            int ftop = b - t - getPaddingBottom() + Math.min(mOffset, 0);
            mFooterView.layout(left, ftop, left + mFooterView.getMeasuredWidth(),
                    ftop + mFooterView.getMeasuredHeight());
        }
    }

    /**
     * Distance a drag must reach on release, and the offset held while refreshing or loading: the
     * trigger's measured height, or 60 dp in pixels when the trigger is null or measured 0 tall
     * (180 px at density 3).
     */
    private int triggerOffset(View v) {
        int h = v == null ? 0 : v.getMeasuredHeight();
        return h > 0 ? h : (int) (60 * getResources().getDisplayMetrics().density);
    }

    /**
     * Pull-down needs refresh enabled, a header, nothing running, and a target that cannot scroll
     * further up (or no target at all).
     */
    private boolean canPullDown() {
        return mRefreshEnabled && mHeaderView != null && mStatus == STATUS_DEFAULT
                && (mTargetView == null || !mTargetView.canScrollVertically(-1));
    }

    /**
     * Mirror of canPullDown for the bottom edge, the footer and load-more.
     */
    private boolean canPullUp() {
        return mLoadMoreEnabled && mFooterView != null && mStatus == STATUS_DEFAULT
                && (mTargetView == null || !mTargetView.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            // Only remembers the position and never claims the down, so children still receive
            // taps and scrolls.
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // Example with slop 24: dy 30 with the target at its top and refresh enabled is
                // intercepted, while dy 10 stays with the children.
                if ((dy > mTouchSlop && canPullDown()) || (dy < -mTouchSlop && canPullUp())) {
                    ((SwipeTrigger) (dy > 0 ? mHeaderView : mFooterView)).onPrepare();
                    // The trigger is told onPrepare, and returning true sends the rest of the
                    // gesture to onTouchEvent.
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                // Claims the gesture when no child took the down, so later moves arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                int offset = (int) ((ev.getY() - mDownY) * DRAG_RATIO);
                // && binds tighter than ||: a drag toward a side that may not be pulled is
                // flattened to 0, so dragging up with load-more disabled leaves the content at
                // rest.
                if (offset > 0 && !canPullDown() || offset < 0 && !canPullUp()) {
                    offset = 0;
                }
                setOffset(offset);
                // Only the trigger on the side matching the sign gets onMove, and both flags
                // passed to it are always false here.
                if (offset > 0) {
                    ((SwipeTrigger) mHeaderView).onMove(offset, false, false);
                } else if (offset < 0) {
                    ((SwipeTrigger) mFooterView).onMove(offset, false, false);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release and cancel end a drag the same way, and the sign of mOffset says which
                // trigger took part.
                if (mOffset > 0) {
                    ((SwipeTrigger) mHeaderView).onRelease();
                    // Example: header 150 tall. A 300 px drag gives offset 150, which starts a
                    // refresh; a 200 px drag gives 100 and snaps back.
                    if (mOffset >= triggerOffset(mHeaderView)) {
                        setRefreshing(true);
                    } else {
                        reset(mHeaderView);
                    }
                } else if (mOffset < 0) {
                    ((SwipeTrigger) mFooterView).onRelease();
                    // The offset is negative, so its magnitude is compared with the footer height.
                    if (-mOffset >= triggerOffset(mFooterView)) {
                        setLoadingMore(true);
                    } else {
                        reset(mFooterView);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void setOffset(int offset) {
        // No animation: the next layout pass places the views at the new offset at once.
        mOffset = offset;
        requestLayout();
    }

    private void reset(View trigger) {
        // Status goes back to default first, so a new drag may start, before the offset is cleared
        // and the trigger hears onReset.
        mStatus = STATUS_DEFAULT;
        setOffset(0);
        if (trigger != null) {
            ((SwipeTrigger) trigger).onReset();
        }
    }

    /**
     * true shows the header and calls the refresh listener (posted, so a listener set right after
     * this call still receives it); false completes and hides the header.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            // A repeated true while refreshing does nothing, as does a call with refresh disabled
            // or no header.
            if (mStatus == STATUS_REFRESHING || !mRefreshEnabled || mHeaderView == null) {
                return;
            }
            // Status is set before the offset and callbacks so that the posted check below sees
            // it.
            mStatus = STATUS_REFRESHING;
            setOffset(triggerOffset(mHeaderView));
            ((SwipeTrigger) mHeaderView).onPrepare();
            ((SwipeRefreshTrigger) mHeaderView).onRefresh();
            // The listener runs on a later main-thread pass and only if the refresh is still
            // running then, so a setRefreshing(false) in between means it is never called.
            post(() -> {
                if (mStatus == STATUS_REFRESHING && mRefreshListener != null) {
                    mRefreshListener.onRefresh();
                }
            });
        } else if (mStatus == STATUS_REFRESHING) {
            ((SwipeTrigger) mHeaderView).onComplete();
            // false only acts while refreshing: the header gets onComplete, then reset clears the
            // offset and calls onReset.
            reset(mHeaderView);
        }
    }

    /**
     * Mirror of setRefreshing for the footer: the offset becomes minus the footer trigger height,
     * and the load-more listener is posted the same way.
     */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (mStatus == STATUS_LOADING_MORE || !mLoadMoreEnabled || mFooterView == null) {
                return;
            }
            mStatus = STATUS_LOADING_MORE;
            setOffset(-triggerOffset(mFooterView));
            ((SwipeTrigger) mFooterView).onPrepare();
            ((SwipeLoadMoreTrigger) mFooterView).onLoadMore();
            post(() -> {
                if (mStatus == STATUS_LOADING_MORE && mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore();
                }
            });
        } else if (mStatus == STATUS_LOADING_MORE) {
            ((SwipeTrigger) mFooterView).onComplete();
            reset(mFooterView);
        }
    }

    public boolean isRefreshing() {
        return mStatus == STATUS_REFRESHING;
    }

    public boolean isLoadingMore() {
        return mStatus == STATUS_LOADING_MORE;
    }

    /**
     * Checked on the next drag or setRefreshing(true); a refresh already running is not stopped by
     * it.
     */
    public void setRefreshEnabled(boolean enable) {
        mRefreshEnabled = enable;
    }

    public boolean isRefreshEnabled() {
        return mRefreshEnabled;
    }

    public void setLoadMoreEnabled(boolean enable) {
        mLoadMoreEnabled = enable;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }
}
