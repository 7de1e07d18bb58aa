/*
 * Turns a server pre-order JSON string into a WeChat PayReq and sends it through the shared
 * App.wxApi, after first checking that WeChat is installed. The method returns as soon as the
 * request is handed off, before payment finishes, so callers get no result from it.
 */
package com.mitabex.jia.honey.commot.developers;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mitabex.jia.honey.app.App;
import com.mitabex.jia.honey.commot.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * Starts a WeChat payment from the pre-order the server returns; WeChat answers through
 * wxapi.WXPayEntryActivity.
 */
public class WX {

    /**
     * preOrder is the pre-order JSON with WeChat's own payment field names: appid, partnerid,
     * prepayid, package, noncestr, timestamp, sign. Shows a toast and does nothing more when
     * WeChat is not installed.
     */
    public static void WxPay(Activity activity, String preOrder) {
        if (!App.wxApi.isWXAppInstalled()) {
            ToastUtils.show("请安装微信");
            return;
        }
        // Keys missing from the pre-order give null fields rather than an error, and the request
        // is still sent.
        JSONObject json = JSON.parseObject(preOrder);
        PayReq req = new PayReq();
        req.appId = json.getString("appid");
        req.partnerId = json.getString("partnerid");
        req.prepayId = json.getString("prepayid");
        req.packageValue = json.getString("package");
        req.nonceStr = json.getString("noncestr");
        req.timeStamp = json.getString("timestamp");
        req.sign = json.getString("sign");
        // sendReq hands the request off and returns; success or failure is reported
        // asynchronously, not through this method.
        App.wxApi.sendReq(req);
    }
}
