/*
 * Wraps a pull-to-refresh and load-more container around a RecyclerView. List setup, refresh and
 * load-more state, and listeners are forwarded straight to the bound views, so callers never touch
 * the binding. An optional centred message is created on first use and shown or hidden for empty
 * lists. goTop jumps or scrolls to the first item and, if refresh is enabled, turns on the
 * refreshing state.
 */
package com.mitabex.jia.honey.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ViewLib.OnLoadMoreListener;
import com.example.ViewLib.OnRefreshListener;
import com.example.ViewLib.SwipeToLoadLayout;
import com.mitabex.jia.honey.databinding.LayoutRecyclerBinding;

/**
 * Pull-to-refresh and load-more list: layout_recycler (a SwipeToLoadLayout around a RecyclerView
 * with the refresh header and load-more footer) inflated into this RelativeLayout, plus a centred
 * empty-list text.
 */
public class SwipeToLoadView extends RelativeLayout {
    private final LayoutRecyclerBinding binding;
    private TextView noDataView;

    public SwipeToLoadView(Context context) {
        this(context, null);
    }

    public SwipeToLoadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The binding lives as long as the view; every method below reads its swipeToLoadLayout
        // and swipeTarget fields instead of looking views up.
        binding = LayoutRecyclerBinding.inflate(LayoutInflater.from(context), this);
    }

    private SwipeToLoadLayout swipe() {
        return binding.swipeToLoadLayout;
    }

    /**
     * Exposes the list itself for anything not forwarded here, such as item decorations or scroll
     * listeners.
     */
    public RecyclerView getRecyclerView() {
        return binding.swipeTarget;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        binding.swipeTarget.setAdapter(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        binding.swipeTarget.setLayoutManager(layoutManager);
    }

    public void setRefreshing(boolean refreshing) {
        swipe().setRefreshing(refreshing);
    }

    public boolean isRefreshing() {
        return swipe().isRefreshing();
    }

    public void setLoadingMore(boolean loadingMore) {
        swipe().setLoadingMore(loadingMore);
    }

    public boolean isLoadingMore() {
        return swipe().isLoadingMore();
    }

    public void setLoadMoreEnabled(boolean enable) {
        swipe().setLoadMoreEnabled(enable);
    }

    public void setRefreshEnabled(boolean enable) {
        swipe().setRefreshEnabled(enable);
    }

    public boolean isRefreshEnabled() {
        return swipe().isRefreshEnabled();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        swipe().setOnRefreshListener(listener);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        swipe().setOnLoadMoreListener(listener);
    }

    /**
     * Shows the text in the middle of the list; null or "" means the list has data and hides it.
     */
    public void setNoData(String text) {
        // Empty input only hides an existing message; if none was ever created, nothing is built.
        if (TextUtils.isEmpty(text)) {
            if (noDataView != null) {
                noDataView.setVisibility(GONE);
            }
            return;
        }
        // The message is built once and then reused. It is added after the inflated list, so as a
        // later child it draws on top, while the list stays visible underneath.
        if (noDataView == null) {
            noDataView = new TextView(getContext());
            noDataView.setTextColor(Color.parseColor("#999999"));
            noDataView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            noDataView.setGravity(Gravity.CENTER);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(CENTER_IN_PARENT);
            addView(noDataView, params);
        }
        noDataView.setText(text);
        noDataView.setVisibility(VISIBLE);
    }

    /**
     * Scrolls back to the first item and, when pull-to-refresh is on, refreshes from there.
     */
    public void goTop() {
        goTop(true);
    }

    /**
     * true jumps without animation and false scrolls smoothly; either way, the refreshing state is
     * set at once rather than after the scroll ends.
     */
    public void goTop(boolean immediate) {
        if (immediate) {
            binding.swipeTarget.scrollToPosition(0);
        } else {
            binding.swipeTarget.smoothScrollToPosition(0);
        }
        // With refresh disabled, only the scroll happens.
        if (isRefreshEnabled()) {
            setRefreshing(true);
        }
    }
}
