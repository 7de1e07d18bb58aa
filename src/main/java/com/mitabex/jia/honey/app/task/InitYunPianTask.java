/*
 * Starts the YunPian one-tap login SDK with its logging turned off. A static flag stops repeated
 * init calls while a start is pending or has succeeded. A failed start clears the flag so a later
 * init can try again.
 */
package com.mitabex.jia.honey.app.task;

import android.util.Log;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.app.App;
import com.orhanobut.logger.Logger;
import com.qipeng.yp.onelogin.QPOneLogin;
import com.qipeng.yp.onelogin.callback.QPResultCallback;

import org.jay.launchstarter.Task;

public class InitYunPianTask extends Task {

    /**
     * Shared across all calls and instances; it is true from the moment init begins until a
     * failure clears it.
     */
    private static boolean isInitSuc = false;

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        // Turns SDK logging off before init so the start itself logs nothing from the SDK.
        QPOneLogin.getInstance().setLogEnable(false);
        init();
        Log.i("Displayed ", "InitYunPianTask 初始化完成 : " + (System.currentTimeMillis() - startTime));
    }

    /**
     * Sets the flag before the async call, so calling init again while the first start is still
     * pending returns at once. onFail sets it back to false, so a later init() retries. onSuccess
     * sets it true again, which keeps later calls as no-ops.
     */
    public static void init() {
        if (isInitSuc) return;
        isInitSuc = true;
        QPOneLogin.getInstance().init(App.getContext(), App.getContext().getString(R.string.YP_appId), new QPResultCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.i("InitYunPianTask: 初始化成功-" + result);
                isInitSuc = true;
            }

            @Override
            public void onFail(String result) {
                Logger.e("InitYunPianTask: 初始化失败-" + result);
                isInitSuc = false;
            }
        });
    }
}
