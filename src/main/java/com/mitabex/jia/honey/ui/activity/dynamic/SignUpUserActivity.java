/*
 * Shows a paged list of the users who signed up for the item whose id comes in the "dynamicId"
 * extra, and opens a user's profile when a row is tapped. Pull-to-refresh asks the model for page
 * 1 and load-more asks for page + 1. The model answers through getSignUpUser or getSignUpUserFail,
 * which stop the matching spinner, and only a successful answer moves the page field.
 */
package com.mitabex.jia.honey.ui.activity.dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.commot.bean.dynamic.SignUpUserBean;
import com.mitabex.jia.honey.commot.utils.CollectionUtils;
import com.mitabex.jia.honey.databinding.LayoutSwipeRecyclerBinding;
import com.mitabex.jia.honey.model.DynamicModel;
import com.mitabex.jia.honey.model.callback.dynamic.SignUpUserCallBack;
import com.mitabex.jia.honey.model.impl.DynamicModelImpl;
import com.mitabex.jia.honey.ui.activity.PersonalActivity;
import com.mitabex.jia.honey.ui.adapter.dynamic.SignUpUserAdapter;

import java.util.ArrayList;
import java.util.List;

public class SignUpUserActivity extends ToolbarBaseActivity<LayoutSwipeRecyclerBinding> implements SignUpUserCallBack {

    private DynamicModel dynamicModel;
    private SignUpUserAdapter adapter;
    private int dynamicId;
    /**
     * Last page successfully shown, set from the callback: after page 2 arrives, load-more asks
     * for 3, and a refresh puts it back to 1 once page 1 returns. A failed load leaves it
     * unchanged, so a retry requests the same page again.
     */
    private int page = 1;

    public static void startThis(Context context, int dynamicId) {
        Intent intent = new Intent(context, SignUpUserActivity.class);
        intent.putExtra("dynamicId", dynamicId);
        context.startActivity(intent);
    }

    @Override
    protected LayoutSwipeRecyclerBinding setContentLayout() {
        return LayoutSwipeRecyclerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        setBaseTitle("参与报名");
        // Falls back to 0 when the extra is absent, for example when the screen is started without
        // startThis.
        dynamicId = getIntent().getIntExtra("dynamicId", 0);
        viewBinding.swipeToLoad.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SignUpUserAdapter(getContext(), new ArrayList<>());
        viewBinding.swipeToLoad.setAdapter(adapter);
        dynamicModel = new DynamicModelImpl();
    }

    @Override
    protected void obtainData() {
        viewBinding.swipeToLoad.setRefreshing(true);
    }

    @Override
    protected void initEvent() {
        adapter.setOnRecyclerItemListener((view, position) -> {
            SignUpUserBean itemInfo = adapter.getItem(position);
            PersonalActivity.startThis(getContext(), itemInfo.getUserId());
        });

        viewBinding.swipeToLoad.setOnRefreshListener(() -> dynamicModel.getSignUpUser(1, dynamicId, this));

        viewBinding.swipeToLoad.setOnLoadMoreListener(() -> dynamicModel.getSignUpUser(page + 1, dynamicId, this));
    }

    @Override
    protected void dealBaseHandlerMsg(Message msg) {

    }

    @Override
    public void getSignUpUser(List<SignUpUserBean> datas, int page, boolean isShowLoadMore) {
        // The response can arrive after the screen has started closing, and then the views are
        // left untouched.
        if (isFinishing()) {
            return;
        }
        if (page == 1) {
            viewBinding.swipeToLoad.setRefreshing(false);
            adapter.replaceData(datas);
            // An empty first page shows the no-sign-ups placeholder, and a non-empty one clears it
            // with an empty text.
            viewBinding.swipeToLoad.setNoData(CollectionUtils.isEmpty(datas) ? "暂无报名者" : "");
        } else {
            viewBinding.swipeToLoad.setLoadingMore(false);
            adapter.insertItems(datas);
        }
        // The flag from the model decides whether more pages can be requested, after both
        // refreshes and appends.
        viewBinding.swipeToLoad.setLoadMoreEnabled(isShowLoadMore);
        this.page = page;
    }

    @Override
    public void getSignUpUserFail(int page) {
        if (isFinishing()) {
            return;
        }
        if (page == 1) {
            viewBinding.swipeToLoad.setRefreshing(false);
        } else {
            viewBinding.swipeToLoad.setLoadingMore(false);
        }
    }
}
