/*
 * Shows a paged list of users in a swipe-to-load recycler, with the list kind taken from the
 * fragment arguments. Only the refresh and load-more listeners installed in initEvent ask
 * HomeModel for data: page 1 on refresh, the last loaded page plus one on load-more. obtainData
 * and a FilterParams event only put the swipe view into its refreshing state. Results come back
 * through the UserListCallBack methods, keyed by page number: page 1 replaces the list, any other
 * page is appended. The event bus registration made in initView is undone in destroy.
 */
package com.mitabex.jia.honey.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mitabex.jia.honey.base.fragment.BaseLazyFragment;
import com.mitabex.jia.honey.commot.bean.UserListBean;
import com.mitabex.jia.honey.commot.bean.event.FilterParams;
import com.mitabex.jia.honey.commot.utils.EventBusUtils;
import com.mitabex.jia.honey.databinding.LayoutSwipeRecyclerBinding;
import com.mitabex.jia.honey.model.HomeModel;
import com.mitabex.jia.honey.model.callback.home.UserListCallBack;
import com.mitabex.jia.honey.model.impl.HomeModelImpl;
import com.mitabex.jia.honey.ui.adapter.UserListAdapter;
import com.mitabex.jia.honey.ui.listener.OnUserListScrollListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserListFragment extends BaseLazyFragment<LayoutSwipeRecyclerBinding> implements UserListCallBack {
    private int listType = 1;

    private HomeModel homeModel;

    /**
     * Same as the two-argument factory with no scroll listener.
     */
    public static UserListFragment getInstance(int listType) {
        return getInstance(listType, null);
    }

    /**
     * The list type travels in the arguments Bundle, but the scroll listener is only stored in a
     * field of the new instance.
     */
    public static UserListFragment getInstance(int listType, OnUserListScrollListener listener) {
        UserListFragment getInstance = new UserListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("listType", listType);
        getInstance.setArguments(bundle);
        if (listener != null) {
            getInstance.setListener(listener);
        }
        return getInstance;
    }

    public void setListener(OnUserListScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected LayoutSwipeRecyclerBinding setContentLayout(LayoutInflater inflater, ViewGroup t) {
        return LayoutSwipeRecyclerBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        EventBusUtils.register(this);
        if (getArguments() != null) {
            // Falls back to type 1 when the arguments carry no "listType" entry, matching the
            // field's initial value.
            listType = getArguments().getInt("listType", 1);
        }
        homeModel = new HomeModelImpl();
    }

    @Override
    protected void obtainData() {
        viewBinding.swipeToLoad.setRefreshing(true);
    }

    @Override
    protected void initEvent() {
        viewBinding.swipeToLoad.setOnRefreshListener(() -> homeModel.getUserList(listType, 1, UserListFragment.this));
        viewBinding.swipeToLoad.setOnLoadMoreListener(() -> homeModel.getUserList(listType, page + 1, UserListFragment.this));
        viewBinding.swipeToLoad.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (listener != null) {
                    // Scrolling up or not moving counts as top visible: dy = -12 gives true, dy =
                    // 30 gives false.
                    boolean topIsVisible = dy <= 0 ? true : false;
                    listener.onScroll(topIsVisible, dy);
                }
            }
        });
    }

    @Override
    protected void dealBaseHandlerMsg(Message msg) {

    }

    private UserListAdapter adapter;
    private OnUserListScrollListener listener;
    /**
     * Changes only on a successful result, so a failed load-more leaves it unchanged. After
     * loading page 3 it is 3 and load-more asks for 4; if page 4 fails it stays 3, and the next
     * load-more asks for 4 again.
     */
    private int page = 1;

    @Override
    public void getUserList(List<UserListBean> userList, int page, boolean isNextPage) {
        if (isFinishing()) return;
        if (page == 1) {
            viewBinding.swipeToLoad.setRefreshing(false);
            // The adapter and layout manager are created on the first page-1 result only; later
            // refreshes reuse the adapter and swap its data.
            if (adapter == null) {
                adapter = new UserListAdapter(getContext(), userList);
                viewBinding.swipeToLoad.setLayoutManager(new LinearLayoutManager(getContext()));
                viewBinding.swipeToLoad.setAdapter(adapter);
            } else {
                adapter.replaceData(userList);
            }
            // The empty-list message is shown only when page 1 yields no items; a non-empty list
            // clears it with an empty string.
            viewBinding.swipeToLoad.setNoData(adapter.getItemCount() == 0
                    ? "\u672a\u67e5\u8be2\u7b26\u5408\u4f60\u9700\u6c42\u7684\u7528\u6237\n\u8bf7\u4f60\u91cd\u65b0\u9009\u62e9\u7b5b\u9009\u6761\u4ef6"
                    : "");
        } else {
            viewBinding.swipeToLoad.setLoadingMore(false);
            adapter.insertItems(userList);
        }
        // The server's isNextPage flag decides whether another load-more can be triggered, on both
        // branches.
        viewBinding.swipeToLoad.setLoadMoreEnabled(isNextPage);
        this.page = page;
    }

    @Override
    public void getUserListFail(int page) {
        if (isFinishing()) return;
        // Stops whichever indicator matches the failed page: refresh for page 1, load-more
        // otherwise.
        if (page == 1) {
            viewBinding.swipeToLoad.setRefreshing(false);
        } else {
            viewBinding.swipeToLoad.setLoadingMore(false);
        }
    }

    @Override
    protected void destroy() {
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filterParams(FilterParams filterParams) {
        viewBinding.swipeToLoad.setRefreshing(true);
    }
}
