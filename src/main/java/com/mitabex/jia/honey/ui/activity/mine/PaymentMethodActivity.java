/*
 * Lets the user pay for one item by WeChat or Alipay. startThis packs title, price, key id and pay
 * mode into the intent, and obtainData reads them back and shows title and price. A tap on either
 * button fetches a pre-order from the server for that key and pay channel, then hands the server
 * response unchanged to the matching payment wrapper. The screen closes itself when an OpenVip or
 * PayCoinSuc event arrives on the event bus, which it joins in initView and leaves in destroy.
 */
package com.mitabex.jia.honey.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.commot.bean.event.OpenVip;
import com.mitabex.jia.honey.commot.bean.event.PayCoinSuc;
import com.mitabex.jia.honey.commot.developers.ALi;
import com.mitabex.jia.honey.commot.developers.WX;
import com.mitabex.jia.honey.commot.network.OkHttpUtils;
import com.mitabex.jia.honey.commot.utils.EventBusUtils;
import com.mitabex.jia.honey.databinding.ActivityPaymentMethodBinding;
import com.mitabex.jia.honey.ui.dialog.Alert2Dialog;

import java.util.LinkedHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentMethodActivity extends ToolbarBaseActivity<ActivityPaymentMethodBinding> {
    
    /**
     * Static, so the pay mode of the last successful pre-order stays readable after this activity
     * is gone; it is written only in the pre-order success callback.
     */
    public static int paymentMode = 1;
    
    private Alert2Dialog vipBuySuccess;
    
    private String title = "";
    private String price = "";
    /**
     * -1 means no item was passed, and getPreOrder then does nothing.
     */
    private int keyId = -1;
    private int payMode = 1;
    
    /**
     * The extra keys written here must match the ones read in obtainData.
     */
    public static void startThis(Context context, int payMode, String title,
                                 String money, int keyId) {
        Intent intent = new Intent(context, PaymentMethodActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("price", money);
        intent.putExtra("keyId", keyId);
        intent.putExtra("payMode", payMode);
        context.startActivity(intent);
    }
    
    @Override
    protected ActivityPaymentMethodBinding setContentLayout() {
        return ActivityPaymentMethodBinding.inflate(getLayoutInflater());
    }
    
    @Override
    protected void initView() {
        EventBusUtils.register(this);
        setBaseTitle("选择支付方式");
        vipBuySuccess = new Alert2Dialog(getContext());
    }
    
    @Override
    protected void obtainData() {
        title = getIntent().getStringExtra("title");
        price = getIntent().getStringExtra("price");
        keyId = getIntent().getIntExtra("keyId", -1);
        payMode = getIntent().getIntExtra("payMode", 1);
        viewBinding.pmTitle.setText(title);
        viewBinding.pmPrice.setText("¥" + price);
    }
    
    @Override
    protected void initEvent() {
        vipBuySuccess.setCanceledOnTouchOutside(false);
        // Dismissing the dialog finishes the activity, and touches outside it cannot dismiss it.
        vipBuySuccess.setOnDismissListener(di -> finish());
    }
    
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pm_wechat: //微信支付
                getPreOrder("wxPay");
                break;
            case R.id.pm_ali: //支付宝支付
                getPreOrder("aliPay");
                break;
        }
    }
    
    private void getPreOrder(final String payWay) {
        // Without a key id, for example when the intent lacked the extra, no progress is shown and
        // no request is sent.
        if (keyId == -1) {
            return;
        }
        showProgress("", false, false);
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("keyId", keyId);
        map.put("payWay", payWay);
        OkHttpUtils.get(true, "honey/user/getPreOrder", map, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                dismissProgress();
                // Copies this screen's mode into the static field just before handing off to the
                // payment wrapper.
                paymentMode = PaymentMethodActivity.this.payMode;
                if (payWay.equals("wxPay")) {
                    WX.WxPay(PaymentMethodActivity.this, response);
                } else {
                    // If Alipay is not installed, the response is dropped and nothing further
                    // happens here.
                    if (ALi.checkAliPayInstalled(getContext())) {
                        ALi.toAliPay(response, PaymentMethodActivity.this);
                    }
                }
            }
            
            @Override
            public void onFailure(int code, String msg) {
                // On failure only the progress indicator is cleared, so the user can tap again.
                dismissProgress();
            }
        });
    }
    
    @Override
    protected void dealBaseHandlerMsg(Message msg) {
    
    }
    
    @Override
    public void destroy() {
        EventBusUtils.unregister(this);
    }
    
    /**
     * Either event closes the screen, and the event payload is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(OpenVip open) {
        finish();
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payCoinSuc(PayCoinSuc suc) {
        finish();
    }
}
