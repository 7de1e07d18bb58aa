/*
 * Shows the coin balance and a grid of coin packages to buy. obtainData asks SysModelImpl for the
 * packages, and getCoinList sets the balance and creates the adapter. The top-up button passes the
 * selected package to PaymentMethodActivity. After a payment, a PayCoinSuc event on the EventBus
 * triggers a wallet request, and its answer in getWalletCoinNum refreshes the balance. The right
 * title text opens CoinRecordActivity.
 */
package com.mitabex.jia.honey.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.commot.bean.MyCoinBean;
import com.mitabex.jia.honey.commot.bean.event.PayCoinSuc;
import com.mitabex.jia.honey.commot.utils.EventBusUtils;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.databinding.ActivityMyCoinBinding;
import com.mitabex.jia.honey.model.SysModel;
import com.mitabex.jia.honey.model.UserModel;
import com.mitabex.jia.honey.model.callback.sys.CoinListCallBack;
import com.mitabex.jia.honey.model.callback.user.WalletCoinNumCallBack;
import com.mitabex.jia.honey.model.impl.SysModelImpl;
import com.mitabex.jia.honey.model.impl.UserModelImpl;
import com.mitabex.jia.honey.ui.adapter.mine.MyCoinAdapter;
import com.mitabex.jia.honey.ui.listener.OnClickListenerEx;
import com.mitabex.jia.honey.widget.scrollview.RecycleGridDivider;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCoinActivity extends ToolbarBaseActivity<ActivityMyCoinBinding> implements CoinListCallBack, WalletCoinNumCallBack {
    private SysModel sysModel;
    private UserModel userModel;
    /**
     * Stays null until getCoinList runs, so the top-up button ignores taps before the package list
     * has loaded.
     */
    private MyCoinAdapter adapter;

    public static void startActivity(Context context){
        context.startActivity(new Intent(context, MyCoinActivity.class));
    }

    @Override
    protected ActivityMyCoinBinding setContentLayout() {
        return ActivityMyCoinBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Registration here is paired with unregistration in destroy; without it, payCoinSuc would
        // never receive PayCoinSuc events.
        EventBusUtils.register(this);
        setBaseTitle("金币");
        baseBinding.baseRightTv.setText("消耗记录");
        baseBinding.baseRightTv.setTextColor(getResources().getColor(R.color.color_txt_title));
        sysModel = new SysModelImpl();
        userModel = new UserModelImpl();
    }

    @Override
    protected void obtainData() {
        sysModel.getCommodityList(this);
    }

    @Override
    protected void initEvent() {
        baseBinding.baseRightTv.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View view) {
                startActivity(CoinRecordActivity.class);
            }
        });
        //充值
        viewBinding.topUp.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                if(adapter != null){
                    // The adapter's selected index picks the package. Its name, price and key id
                    // are passed along with the fixed value 3.
                    int index = adapter.getSelIndex();
                    MyCoinBean d = adapter.getItem(index);
                    PaymentMethodActivity.startThis(getContext(), 3, d.getName(), d.getPrice(), d.getKeyId());
                }
            }
        });
    }

    @Override
    public void destroy() {
        EventBusUtils.unregister(this);
    }

    @Override
    public void getCoinList(List<MyCoinBean> list, String myCoins) {
        if(isFinishing()){
            return;
        }
        // The balance string from the package response is shown as is. After a payment,
        // getWalletCoinNum replaces it.
        viewBinding.myCoins.setText(myCoins);
        // Lays out the packages in three columns separated by a 7dp divider.
        viewBinding.list.addItemDecoration(new RecycleGridDivider(UIUtil.dip2px(7)));
        viewBinding.list.setLayoutManager(new GridLayoutManager(getContext(),3));
        adapter = new MyCoinAdapter(getContext(), list);
        viewBinding.list.setAdapter(adapter);
    }

    @Override
    public void getCoinListFail() {

    }

    @Override
    public void getWalletCoinNum(String total) {
        // Skipped when the screen is closing, so a late reply does not touch its views.
        if(isFinishing()){
            return;
        }
        viewBinding.myCoins.setText(total);
    }

    @Override
    public void getWalletCoinNumFail() {

    }

    /**
     * Delivered on the main thread. It only requests the new balance, and the reply lands in
     * getWalletCoinNum.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payCoinSuc(PayCoinSuc event){
        userModel.getWalletCoinNum(this);
    }

    @Override
    protected void dealBaseHandlerMsg(Message msg) {

    }
}
