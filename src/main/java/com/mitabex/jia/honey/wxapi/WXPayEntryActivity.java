/*
 * Receives WeChat pay results. initView and onNewIntent pass the launch intent to App.wxApi, which
 * calls onResp back with the result. On success, onResp sends message 1 through the base handler.
 * dealBaseHandlerMsg then posts PayCoinSuc when PaymentMethodActivity.paymentMode is 3 and OpenVip
 * otherwise, and finishes. On cancel or failure, onResp finishes at once and shows a
 * PayFailWhyDialog and a toast.
 */
package com.mitabex.jia.honey.wxapi;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.viewbinding.ViewBinding;

import com.alibaba.fastjson.JSON;
import com.mitabex.jia.honey.app.App;
import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.commot.bean.event.OpenVip;
import com.mitabex.jia.honey.commot.bean.event.PayCoinSuc;
import com.mitabex.jia.honey.commot.utils.EventBusUtils;
import com.mitabex.jia.honey.commot.utils.ToastUtils;
import com.mitabex.jia.honey.ui.activity.mine.PaymentMethodActivity;
import com.mitabex.jia.honey.ui.dialog.PayFailWhyDialog;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends ToolbarBaseActivity implements IWXAPIEventHandler {

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only pay responses are handled. Other response types are ignored, and the activity stays
        // open.
        if(baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
            Log.i("baseResp","baseResp: "+JSON.toJSONString(baseResp));
            // errCode 0 means success and -2 means the user cancelled. Any other code is treated
            // as a failure.
            if(baseResp.errCode == 0){//支付成功
                sendBaseHandlerMessage(1, 750);
            }else if(baseResp.errCode == -2){//用户取消
                // The activity finishes before the dialog is created. The dialog is built on
                // App.getCurActivity(), not on this activity.
                finish();
                String errStr = baseResp.errStr;
                // An empty errStr falls back to a default text, which both the dialog and the
                // toast use.
                if(TextUtils.isEmpty(errStr))errStr = "支付取消";
                new PayFailWhyDialog(App.getCurActivity(), true,1,String.valueOf(baseResp.errCode),errStr);
                ToastUtils.show(errStr);
            }else{
                finish();
                String errStr = baseResp.errStr;
                if(TextUtils.isEmpty(errStr))errStr = "支付失败";
                // Unlike the cancel branch, the second argument here is false.
                new PayFailWhyDialog(App.getCurActivity(), false,1,String.valueOf(baseResp.errCode),errStr);
                ToastUtils.show(errStr);
            }
        }
    }

    @Override
    protected ViewBinding setContentLayout() {
        return null;
    }

    @Override
    protected void initView() {
        App.wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void dealBaseHandlerMsg(Message message) {
        // Messages other than 1 post no event but still finish the activity.
        if(message.what == 1){
            if (PaymentMethodActivity.paymentMode == 3) {
                EventBusUtils.postEvent(new PayCoinSuc());
            }else{
                EventBusUtils.postEvent(new OpenVip());
            }
        }
        finish();
    }

    @Override
    protected void obtainData() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current. Handing the new intent to the SDK lets a relaunch
        // also reach onResp.
        setIntent(intent);
        App.wxApi.handleIntent(intent, this);
    }

}
