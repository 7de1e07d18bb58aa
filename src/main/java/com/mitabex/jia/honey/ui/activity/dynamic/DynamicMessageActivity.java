/*
 * Pages through post notifications in a swipe-to-load list. Pull-to-refresh asks DynamicModel for
 * page 1, and load-more asks for page + 1. The model answers through the DynamicMessageCallBack
 * methods, which replace or append adapter data and record the page received. Tapping an item
 * opens DynamicDetailsActivity for its post. The activity registers on the event bus in initView
 * and unregisters in destroy, and removes a listed item when a DynamicDel event names its post.
 */
package com.mitabex.jia.honey.ui.activity.dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.commot.bean.dynamic.DynamicMessageBean;
import com.mitabex.jia.honey.commot.bean.event.DynamicDel;
import com.mitabex.jia.honey.commot.utils.EventBusUtils;
import com.mitabex.jia.honey.databinding.LayoutSwipeRecyclerBinding;
import com.mitabex.jia.honey.model.DynamicModel;
import com.mitabex.jia.honey.model.callback.dynamic.DynamicMessageCallBack;
import com.mitabex.jia.honey.model.impl.DynamicModelImpl;
import com.mitabex.jia.honey.ui.adapter.dynamic.DynamicMessageAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 动态消息
 */
public class DynamicMessageActivity extends ToolbarBaseActivity<LayoutSwipeRecyclerBinding> implements DynamicMessageCallBack {

    public static void startThis(Context context) {
        context.startActivity(new Intent(context, DynamicMessageActivity.class));
    }

    /**
     * Last page loaded successfully. Only getDynamicMessage changes it, so after a failed
     * load-more the next attempt asks for the same page number again.
     */
    private int page = 1;
    private DynamicMessageAdapter adapter;

    private DynamicModel dynamicModel;

    @Override
    protected LayoutSwipeRecyclerBinding setContentLayout() {
        return LayoutSwipeRecyclerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        EventBusUtils.register(this);
        setBaseTitle("动态消息");
        adapter = new DynamicMessageAdapter(getContext(), new ArrayList<>());
        viewBinding.swipeToLoad.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.swipeToLoad.setAdapter(adapter);

        dynamicModel = new DynamicModelImpl();
    }

    @Override
    protected void obtainData() {
        viewBinding.swipeToLoad.setRefreshing(true);
    }

    @Override
    protected void initEvent() {
        viewBinding.swipeToLoad.setOnRefreshListener(() -> dynamicModel.getDynamicMessage(1, this));
        viewBinding.swipeToLoad.setOnLoadMoreListener(() -> dynamicModel.getDynamicMessage(page + 1, this));

        adapter.setOnRecyclerItemListener((v, position) -> DynamicDetailsActivity.startThis(this, adapter.getItem(position).getDynamicId()));
    }

    @Override
    protected void dealBaseHandlerMsg(Message msg) {

    }

    @Override
    public void getDynamicMessage(List<DynamicMessageBean> beans, int page, boolean canLoadMore) {
        if (isFinishing()) return;
        // Page 1 replaces the whole list and sets or clears the empty-state text. Later pages
        // append their items and only stop the load-more spinner.
        if (page == 1) {
            viewBinding.swipeToLoad.setRefreshing(false);
            adapter.replaceData(beans);
            if (adapter.getItemCount() == 0) {
                viewBinding.swipeToLoad.setNoData("暂时还没有动态消息~");
            } else {
                viewBinding.swipeToLoad.setNoData((String) null);
            }
        } else {
            viewBinding.swipeToLoad.setLoadingMore(false);
            adapter.insertItems(beans);
        }
        // The model's canLoadMore flag switches load-more on or off after every successful page.
        viewBinding.swipeToLoad.setLoadMoreEnabled(canLoadMore);
        this.page = page;
    }

    @Override
    public void getDynamicMessageFail(int page) {
        if (isFinishing()) return;
        if (page == 1) {
            viewBinding.swipeToLoad.setRefreshing(false);
        } else {
            viewBinding.swipeToLoad.setLoadingMore(false);
        }
    }

    @Override
    public void destroy() {
        EventBusUtils.unregister(this);
    }

    /**
     * ASYNC delivery runs on a background thread, so the adapter is only scanned here and the
     * removal is posted to the UI thread. The index is copied into a local for the lambda, and the
     * first match ends the loop.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void dynamicDel(DynamicDel dynamicDel) {
        int itemCount = adapter.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            if (adapter.getItem(i).getDynamicId() == dynamicDel.keyId) {
                if (!isFinishing()) {
                    int position = i;
                    runOnUiThread(() -> {
                        if (adapter != null) {
                            adapter.removeItem(position);
                            // Removing the last remaining item brings back the same empty-state
                            // text a blank page 1 shows.
                            if (adapter.getItemCount() == 0) {
                                viewBinding.swipeToLoad.setNoData("暂时还没有动态消息~");
                            }
                        }
                    });
                }
                break;
            }
        }
    }
}
