/*
 * Shows the user's coin spending history as a paged list. Pull-to-refresh asks UserModelImpl for
 * page 1, and load-more asks for page + 1. Both answers come back through getCoinRecord or
 * getCoinRecordFail, which use the returned page number to choose between replacing and appending
 * data and to pick which loading indicator to stop.
 */
package com.mitabex.jia.honey.ui.activity.mine;

import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.commot.bean.CoinRecordBean;
import com.mitabex.jia.honey.commot.utils.CollectionUtils;
import com.mitabex.jia.honey.databinding.ActivityCoinRecordBinding;
import com.mitabex.jia.honey.model.UserModel;
import com.mitabex.jia.honey.model.callback.user.CoinRecordCallBack;
import com.mitabex.jia.honey.model.impl.UserModelImpl;
import com.mitabex.jia.honey.ui.adapter.mine.CoinRecordAdapter;

import java.util.ArrayList;
import java.util.List;

public class CoinRecordActivity extends ToolbarBaseActivity<ActivityCoinRecordBinding> implements CoinRecordCallBack {
    private UserModel userModel;
    private CoinRecordAdapter adapter;
    /**
     * Last page loaded successfully. It changes only in getCoinRecord, so a failed load-more
     * leaves it as is and the next load-more asks for the same page again.
     */
    private int page = 1;

    @Override
    protected ActivityCoinRecordBinding setContentLayout() {
        return ActivityCoinRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        setBaseTitle("消耗记录");
        viewBinding.swipeToLoad.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CoinRecordAdapter(getContext(), new ArrayList<>());
        viewBinding.swipeToLoad.setAdapter(adapter);
        userModel = new UserModelImpl();
    }

    @Override
    protected void obtainData() {
        viewBinding.swipeToLoad.setRefreshing(true);
    }

    @Override
    protected void initEvent() {
        viewBinding.swipeToLoad.setOnRefreshListener(()->{
            userModel.getCoinRecord(1, this);
        });
        viewBinding.swipeToLoad.setOnLoadMoreListener(()->{
            userModel.getCoinRecord(page+1, this);
        });
    }

    @Override
    public void getCoinRecord(List<CoinRecordBean> list, int no, boolean canLoad) {
        if(isFinishing()){
            return;
        }
        // Page 1 means a refresh: replace the whole list and show the empty placeholder if nothing
        // came back. Any other page is appended below the current items.
        if(no == 1){
            viewBinding.swipeToLoad.setRefreshing(false);
            adapter.replaceData(list);
            viewBinding.swipeToLoad.setNoData(
                    CollectionUtils.isEmpty(list)?"暂无消耗记录":""
            );
        }else{
            viewBinding.swipeToLoad.setLoadingMore(false);
            adapter.insertItems(list);
        }
        // The server's canLoad flag decides whether load-more stays enabled. For example, when
        // page 3 arrives with canLoad false, page becomes 3 and no further load-more is offered,
        // while a later refresh resets page to 1.
        viewBinding.swipeToLoad.setLoadMoreEnabled(canLoad);
        page = no;
    }

    @Override
    public void getCoinRecordFail(int no) {
        if(isFinishing()){
            return;
        }
        if(no == 1){
            viewBinding.swipeToLoad.setRefreshing(false);
        }else{
            viewBinding.swipeToLoad.setLoadingMore(false);
        }
    }

    @Override
    protected void dealBaseHandlerMsg(Message msg) {

    }
}
