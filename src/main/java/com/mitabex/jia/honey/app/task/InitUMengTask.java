/*
 * Starts Umeng analytics in one of two modes fixed when the task is built. Pre-init only registers
 * the app key and channel. Full init also turns on encryption, sets a 40 second session gap,
 * allows events from child processes and collects page views automatically. The no-argument
 * constructor chooses pre-init when no login token is stored.
 */
package com.mitabex.jia.honey.app.task;

import android.util.Log;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.app.App;
import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.commot.dp.UserSp;
import com.mitabex.jia.honey.commot.utils.conversion.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.jay.launchstarter.Task;

public class InitUMengTask extends Task {

    /**
     * true means run only UMConfigure.preInit; false means run the full init and its settings.
     */
    private boolean isPreInit = true;

    public InitUMengTask() {
        // The token is read when the task is built, not when it runs, so a login in between does
        // not change the mode.
        isPreInit = StringUtils.isEmpty(UserSp.getSingleton().readToken());
    }

    public InitUMengTask(boolean isPreInit) {
        this.isPreInit = isPreInit;
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        if (isPreInit) {
            UMConfigure.preInit(App.getContext(), App.getContext().getString(R.string.UM_AppKey), Const.channelForm);
        } else {
            // DEVICE_TYPE_PHONE is used, and the last argument is null, so no push secret is
            // passed.
            UMConfigure.init(App.getContext(), App.getContext().getString(R.string.UM_AppKey), Const.channelForm, UMConfigure.DEVICE_TYPE_PHONE, null);

            UMConfigure.setEncryptEnabled(true);
            //设置LOG开关，默认为false
            UMConfigure.setLogEnabled(false);
            //设置AutoActivity的Session时长
            MobclickAgent.setSessionContinueMillis(40 * 1000);
            //统计SDK是否支持采集在子进程中打点的自定义事件，默认不支持
            UMConfigure.setProcessEvent(true);
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        }
        // Logs the mode so the pre-init and full paths can be told apart.
        Log.i("Displayed ", "InitUMengTask 初始化完成: " + (System.currentTimeMillis() - startTime) + "   isPreInit: " + isPreInit);
    }
}
