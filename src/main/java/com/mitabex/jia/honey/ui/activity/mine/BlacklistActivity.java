/*
 * Lists the user's blacklist in a swipe-refresh recycler. The list is fetched only from the
 * refresh listener set in initEvent, which calls UserModelImpl.getBackList with this activity as
 * callback. The result arrives in getBackList or getBackListFail, which stop the refresh indicator
 * and, on success, replace the adapter's data.
 */
package com.mitabex.jia.honey.ui.activity.mine;

import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.commot.bean.BlacklistBean;
import com.mitabex.jia.honey.commot.utils.CollectionUtils;
import com.mitabex.jia.honey.databinding.LayoutSwipeRecyclerBinding;
import com.mitabex.jia.honey.model.UserModel;
import com.mitabex.jia.honey.model.callback.user.BackListCallBack;
import com.mitabex.jia.honey.model.impl.UserModelImpl;
import com.mitabex.jia.honey.ui.adapter.mine.BlacklistAdapter;

import java.util.ArrayList;
import java.util.List;

public class BlacklistActivity extends ToolbarBaseActivity<LayoutSwipeRecyclerBinding> implements BackListCallBack{
    private UserModel userModel;
    private BlacklistAdapter adapter;

    @Override
    protected LayoutSwipeRecyclerBinding setContentLayout() {
        return LayoutSwipeRecyclerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        setBaseTitle("黑名单");
        viewBinding.getRoot().setBackgroundColor(0xFFF4F4F4);
        userModel = new UserModelImpl();
        viewBinding.swipeToLoad.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BlacklistAdapter(getContext(), new ArrayList<>());
        viewBinding.swipeToLoad.setAdapter(adapter);
    }

    @Override
    protected void obtainData() {
        // No request is sent here. This only shows the refresh state, and the data load itself
        // happens in the refresh listener.
        viewBinding.swipeToLoad.setRefreshing(true);
    }

    @Override
    protected void initEvent() {
        viewBinding.swipeToLoad.setOnRefreshListener(()->{
            userModel.getBackList(this);
        });
    }

    @Override
    public void getBackList(List<BlacklistBean> list) {
        // The callback can arrive after the screen has begun closing, so returning early leaves
        // the views untouched then.
        if(isFinishing()){
            return;
        }
        viewBinding.swipeToLoad.setRefreshing(false);
        adapter.replaceData(list);
        // An empty or null list shows the placeholder text. Otherwise an empty string is passed so
        // no placeholder shows.
        viewBinding.swipeToLoad.setNoData(
                CollectionUtils.isEmpty(list)?"暂无数据":""
        );
    }

    @Override
    public void getBackListFail() {
        if(isFinishing()){
            return;
        }
        viewBinding.swipeToLoad.setRefreshing(false);
    }

    @Override
    protected void dealBaseHandlerMsg(Message msg) {

    }
}
