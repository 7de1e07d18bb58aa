/*
 * Starts an Alipay payment on a background thread and handles its outcome through a Handler.
 * toAliPay first checks that some app answers the alipays scheme. It then runs PayTask.payV2 on a
 * new thread and posts the result map as message SDK_PAY_FLAG. The handler wraps that map in
 * PayResult. Status "9000" schedules message 1, which posts either PayCoinSuc or OpenVip depending
 * on PaymentMethodActivity.paymentMode. Any other status shows a toast and a PayFailWhyDialog. The
 * cancel and failed texts are shared static state that toAliPay fills in before the thread starts.
 */
package com.mitabex.jia.honey.commot.developers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.mitabex.jia.honey.app.App;
import com.mitabex.jia.honey.commot.bean.event.OpenVip;
import com.mitabex.jia.honey.commot.bean.event.PayCoinSuc;
import com.mitabex.jia.honey.commot.utils.EventBusUtils;
import com.mitabex.jia.honey.commot.utils.ToastUtils;
import com.mitabex.jia.honey.ui.activity.mine.PaymentMethodActivity;
import com.mitabex.jia.honey.ui.dialog.PayFailWhyDialog;
import com.orhanobut.logger.Logger;

import java.util.Map;

public class ALi {

    /**
     * Code for a raw payment-result message. Message 1 is the delayed success notice.
     */
    static final int SDK_PAY_FLAG = 1001;
    /**
     * These stay empty until toAliPay assigns them. The handler uses them as toast text and as the
     * last fallback for dialog text.
     */
    private static String cancel = "";
    private static String failed = "";

    @SuppressLint("HandlerLeak")
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {// 支付宝
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                if (TextUtils.equals(resultStatus, "9000")) {
                    // Success does not post an event immediately. It queues message 1 on the same
                    // handler to run 750 ms later.
                    mHandler.sendEmptyMessageDelayed(1, 750);// 延迟通知客户端
                } else {
                    // Only 6001 counts as a cancel. Every other status that is not 9000 falls into
                    // the failure branch, including the null status produced from a null result
                    // map.
                    if (TextUtils.equals(resultStatus, "6001")) {// 支付取消
                        ToastUtils.show(cancel);
                        // The dialog text is the first non-empty value among result, memo and the
                        // fixed cancel text. For example, an empty result with memo "x" gives "x".
                        String string = payResult.getResult();//服务端返回的详细信息
                        if (TextUtils.isEmpty(string))
                            string = payResult.getMemo();
                        if (TextUtils.isEmpty(string))
                            string = cancel;
                        // The second argument is true here and false in the failure branch below;
                        // the status and the chosen text are passed along as well.
                        new PayFailWhyDialog(App.getCurActivity(), true, 2, resultStatus, string);// 支付取消弹窗
                    } else {
                        ToastUtils.show(failed);
                        String string = payResult.getResult();//服务端返回的详细信息
                        if (TextUtils.isEmpty(string))
                            string = payResult.getMemo();
                        if (TextUtils.isEmpty(string))
                            string = failed;
                        new PayFailWhyDialog(App.getCurActivity(), false, 2, resultStatus, string);// 支付失败弹窗
                    }
                }
            } else if (msg.what == 1) {// 支付宝延迟通知
                // paymentMode 3 selects the coin event. Any other value selects the VIP event.
                if (PaymentMethodActivity.paymentMode == 3) { // 充值金币
                    EventBusUtils.postEvent(new PayCoinSuc());// 修改金币余额
                } else {
                    EventBusUtils.postEvent(new OpenVip());// 修改vip时间
                }
            }
        }
    };

    @SuppressWarnings("static-access")
    public static void toAliPay(final String info, final Activity activity) {
        // When no app answers the scheme, the method returns before setting the texts or starting
        // a thread. checkAliPayInstalled has already shown a toast in that case.
        if (!checkAliPayInstalled(activity)) {
            return;
        }
        cancel = "支付取消";
        failed = "支付失败";
        // payV2 runs on a new thread, and its result reaches the UI only through a message to
        // mHandler, never by touching views from this thread.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(activity);// 构造PayTask 对象
            Map<String, String> result = alipay.payV2(info, true);// 调用支付接口，获取支付结果
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
            // The log call runs after sendMessage, so it can appear after the handler has already
            // processed the result.
            Logger.d("aliresult--->" + result);
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Asks the package manager whether any activity resolves a view intent for the alipays URI. A
     * null component means none does; in that case the method shows a toast and returns false.
     */
    public static boolean checkAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        boolean hasInstalled = componentName != null;
        if (!hasInstalled)
            ToastUtils.show("请安装支付宝");
        return hasInstalled;
    }

    /**
     * 同步返回需要验证的信息
     */
    public static class PayResult {
        private String resultStatus;
        private String result;
        private String memo;

        /**
         * A null map leaves all three fields null. Each of the three known keys copies its mapped
         * value, and any other key is ignored.
         */
        public PayResult(Map<String, String> rawResult) {

            if (rawResult == null) {
                return;
            }

            for (String key : rawResult.keySet()) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = rawResult.get(key);
                } else if (TextUtils.equals(key, "result")) {
                    result = rawResult.get(key);
                } else if (TextUtils.equals(key, "memo")) {
                    memo = rawResult.get(key);
                }
            }
        }

        @Override
        public String toString() {
            return "resultStatus={" + resultStatus + "};memo={" + memo
                    + "};result={" + result + "}";
        }

        /**
         * @return the resultStatus
         */
        public String getResultStatus() {
            return resultStatus;
        }

        /**
         * @return the memo
         */
        public String getMemo() {
            return memo;
        }

        /**
         * @return the result
         */
        public String getResult() {
            return result;
        }

    }
}
