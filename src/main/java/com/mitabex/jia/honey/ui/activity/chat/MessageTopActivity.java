/*
 * Shows a two-column grid of users for one of three list kinds chosen by the "type" extra, loaded
 * page by page through UserModel with this activity as the MessageTopCallBack. Pull-to-refresh
 * asks for page 1, and load-more asks for the page after the last one received. getMessageTop
 * replaces or appends rows according to the page number the model reports back and records that
 * number, while getMessageTopFail only stops the spinner. Tapping a cell caches that user's id,
 * avatar and name in RongUserSp and opens their profile.
 */
package com.mitabex.jia.honey.ui.activity.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import androidx.recyclerview.widget.GridLayoutManager;

import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.commot.bean.MessageTopBean;
import com.mitabex.jia.honey.commot.dp.RongUserSp;
import com.mitabex.jia.honey.databinding.LayoutSwipeRecyclerBinding;
import com.mitabex.jia.honey.model.UserModel;
import com.mitabex.jia.honey.model.callback.user.MessageTopCallBack;
import com.mitabex.jia.honey.model.impl.UserModelImpl;
import com.mitabex.jia.honey.ui.activity.PersonalActivity;
import com.mitabex.jia.honey.ui.adapter.MessageTopAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * describe：心动我的/谁看过我
 */

public class MessageTopActivity extends ToolbarBaseActivity<LayoutSwipeRecyclerBinding> implements MessageTopCallBack{

    private MessageTopAdapter adapter;
    private UserModel userModel;
    /**
     * Last page shown successfully; it starts at 1, so a load-more fired before any response asks
     * for page 2.
     */
    private int page = 1;
    private int type;

    public static void startThis(Context context, int type){
        Intent intent = new Intent(context, MessageTopActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected LayoutSwipeRecyclerBinding setContentLayout() {
        return LayoutSwipeRecyclerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void dealBaseHandlerMsg(Message msg) {

    }

    @Override
    protected void initView() {
        viewBinding.getRoot().setBackgroundColor(0xfff4f4f4);
        // A missing extra falls back to 1; any value other than 1 or 2 keeps the default title.
        type = getIntent().getIntExtra("type", 1);
        String title = "我心动的";
        if (type == 1) {
            title = "心动我的";
        } else if (type == 2) {
            title = "谁看过我";
        }
        setBaseTitle(title);
        adapter = new MessageTopAdapter(getContext(), new ArrayList<>());
        adapter.setType(type);
        viewBinding.swipeToLoad.setLayoutManager(new GridLayoutManager(getContext(), 2));
        viewBinding.swipeToLoad.setAdapter(adapter);
        userModel = new UserModelImpl();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // adapter is only created in initView, so the check skips the VIP refresh if that has not
        // happened yet.
        if (adapter != null) {
            adapter.refreshVip();
        }
    }

    @Override
    protected void obtainData() {
        viewBinding.swipeToLoad.setRefreshing(true);
    }

    @Override
    protected void initEvent() {
        // page is only updated once a request succeeds
        viewBinding.swipeToLoad.setOnRefreshListener(()->{
            userModel.messageTop(type, 1, MessageTopActivity.this);
        });
        viewBinding.swipeToLoad.setOnLoadMoreListener(()->{
            userModel.messageTop(type, page + 1, MessageTopActivity.this);
        });
        adapter.setOnRecyclerItemListener((view, position) -> {
            MessageTopBean item = adapter.getItem(position);
            // The tapped user's data is cached before navigating, with the name passed for both of
            // the last two arguments; only the id is handed to the profile screen.
            RongUserSp.getSingleton().putAll(item.getUserId(), item.getHeadPortrait(), item.getName(), item.getName());
            String userId = item.getUserId();
            PersonalActivity.startThis(getContext(), userId);
        });
    }

    @Override
    public void getMessageTop(List<MessageTopBean> list, int page, boolean hasNextPage) {
        // Responses may arrive after the activity has begun finishing, and returning early keeps
        // them from touching its views.
        if (isFinishing()) {
            return;
        }
        // Page 1 comes from a refresh and replaces the list, showing the empty-data text only when
        // nothing came back; any later page is appended. For example, after page 3 is appended,
        // this.page becomes 3 and the next load-more requests 4.
        if (page == 1) {
            viewBinding.swipeToLoad.setRefreshing(false);
            adapter.replaceData(list);
            viewBinding.swipeToLoad.setNoData(adapter.getItemCount() == 0 ? "暂无数据" : "");
        } else {
            viewBinding.swipeToLoad.setLoadingMore(false);
            adapter.insertItems(list);
        }
        // Load-more stays enabled only while the model reports another page.
        viewBinding.swipeToLoad.setLoadMoreEnabled(hasNextPage);
        this.page = page;
    }

    @Override
    public void getMessageTopFail(int page) {
        if (isFinishing()) {
            return;
        }
        // A failure leaves page unchanged, so a retried load-more asks for the same page again.
        if (page == 1) {
            viewBinding.swipeToLoad.setRefreshing(false);
        } else {
            viewBinding.swipeToLoad.setLoadingMore(false);
        }
    }
}
