/*
 * Shows a paged list of private-space entries in a swipe-to-refresh list. Pull-to-refresh asks the
 * user model for page 1, load-more asks for the page after the last one loaded, and the model
 * answers through the PrivateSpaceCallBack methods. The success callback replaces the list for
 * page 1 and appends to it otherwise, and the page number it receives becomes the new current
 * page.
 */
package com.mitabex.jia.honey.ui.activity.mine;

import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.commot.bean.PrivateSpaceBean;
import com.mitabex.jia.honey.commot.utils.CollectionUtils;
import com.mitabex.jia.honey.databinding.LayoutSwipeRecyclerBinding;
import com.mitabex.jia.honey.model.UserModel;
import com.mitabex.jia.honey.model.callback.user.PrivateSpaceCallBack;
import com.mitabex.jia.honey.model.impl.UserModelImpl;
import com.mitabex.jia.honey.ui.adapter.mine.PrivateSpaceAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 私密空间
 */
public class PrivateSpaceActivity extends ToolbarBaseActivity<LayoutSwipeRecyclerBinding> implements PrivateSpaceCallBack {
    
    private PrivateSpaceAdapter adapter;
    /**
     * Holds the last page loaded successfully and is updated only in getPrivateSpace, so a failed
     * load-more leaves it unchanged and the next attempt asks for the same page again.
     */
    private int page = 1;
    private UserModel userModel;
    
    @Override
    protected LayoutSwipeRecyclerBinding setContentLayout() {
        return LayoutSwipeRecyclerBinding.inflate(getLayoutInflater());
    }
    
    @Override
    protected void initView() {
        setBaseTitle("私密空间");
        
        viewBinding.swipeToLoad.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PrivateSpaceAdapter(getContext(), new ArrayList<>());
        viewBinding.swipeToLoad.setAdapter(adapter);
        
        userModel = new UserModelImpl();
    }
    
    @Override
    protected void obtainData() {
        viewBinding.swipeToLoad.setRefreshing(true);
    }
    
    @Override
    protected void initEvent() {
        viewBinding.swipeToLoad.setOnRefreshListener(() -> userModel.getPrivateSpace(1, PrivateSpaceActivity.this));
        // With page at 2, the next load-more requests page 3.
        viewBinding.swipeToLoad.setOnLoadMoreListener(() -> userModel.getPrivateSpace(page + 1, PrivateSpaceActivity.this));
    }
    
    @Override
    protected void dealBaseHandlerMsg(Message msg) {
    
    }
    
    @Override
    public void getPrivateSpace(List<PrivateSpaceBean> list, int page, boolean next) {
        // Responses can arrive after the activity has started finishing; they are dropped then, so
        // the views are not touched.
        if (isFinishing()) return;
        if (page == 1) {
            viewBinding.swipeToLoad.setRefreshing(false);
            adapter.replaceData(list);
            if (CollectionUtils.isEmpty(list)) {
                // The empty text depends on Const.isCanVideo, and a non-empty first page clears
                // it.
                viewBinding.swipeToLoad.setNoData(Const.isCanVideo ? "还没有人看过你的私密照片/视频哦" : "还没有人看过你的私密照片哦");
            } else {
                viewBinding.swipeToLoad.setNoData("");
            }
        } else {
            viewBinding.swipeToLoad.setLoadingMore(false);
            adapter.insertItems(list);
        }
        // The server's next flag decides whether load-more stays available; false on the last page
        // turns it off.
        viewBinding.swipeToLoad.setLoadMoreEnabled(next);
        this.page = page;
    }
    
    @Override
    public void getPrivateSpaceFail(int page) {
        if (isFinishing()) return;
        // Only the spinner that belongs to the failed request is stopped, and the list stays as it
        // was.
        if (page == 1) {
            viewBinding.swipeToLoad.setRefreshing(false);
        } else {
            viewBinding.swipeToLoad.setLoadingMore(false);
        }
    }
}
