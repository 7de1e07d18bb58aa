/*
 * Sets up RongCloud messaging on the main thread, but only inside the process whose name equals
 * the package name. It applies vendor push channels and fixed navigation and upload hosts. It
 * picks the release or debug app key from the stored server base address, then calls RongIM.init
 * and SealAppContext.init. Finally it registers the custom message types and item providers and
 * turns on showing push content. isMainProgress and getCurrentProcessName find the current process
 * name by matching its pid against the running app processes.
 */
package com.mitabex.jia.honey.app.task;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.app.App;
import com.mitabex.jia.honey.commot.developers.rong.SealAppContext;
import com.mitabex.jia.honey.commot.developers.rong.message.NoReplyMessage;
import com.mitabex.jia.honey.commot.developers.rong.message.RYPrivatePhotoMessage;
import com.mitabex.jia.honey.commot.developers.rong.provider.RYImageMessageProvider;
import com.mitabex.jia.honey.commot.developers.rong.provider.RYLocationMessageItemProvider;
import com.mitabex.jia.honey.commot.developers.rong.provider.RYPrivatePhotoMessageProvider;
import com.mitabex.jia.honey.commot.developers.rong.provider.RYTextMessageProvider;
import com.mitabex.jia.honey.commot.developers.rong.provider.RYVoiceMessageProvider;
import com.mitabex.jia.honey.commot.developers.rong.provider.RyNoReplyProvider;
import com.mitabex.jia.honey.commot.dp.SP;
import com.mitabex.jia.honey.commot.network.OkHttpUtils;

import io.rong.imkit.RongIM;
import io.rong.push.RongPushClient;
import io.rong.push.common.PushCacheHelper;
import io.rong.push.pushconfig.PushConfig;

import java.util.Iterator;
import java.util.List;

import org.jay.launchstarter.MainTask;

public class InitRongIMTask extends MainTask {

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        // In any process whose name differs from the package name, the whole setup is skipped and
        // only the timing is logged.
        if (isMainProgress(App.getContext())) {
            //融云推送参数初始化
            PushConfig config = new PushConfig.Builder()
                    .enableHWPush(true)
                    .enableVivoPush(true)
                    .enableFCM(true)
                    .enableOppoPush(App.getContext().getString(R.string.OPPO_AppKey),
                            App.getContext().getString(R.string.OPPO_AppSecret))
                    .enableMiPush(App.getContext().getString(R.string.MI_AppID),
                            App.getContext().getString(R.string.MI_AppKey))
                    .enableMeiZuPush(App.getContext().getString(R.string.MZ_AppID),
                            App.getContext().getString(R.string.MZ_AppKey))
                    .build();
            // The push config is set ahead of RongIM.init further down; keep it before init.
            RongPushClient.setPushConfig(config);

            // 服务器地址设置
            RongIM.setServerInfo("nav.cn.ronghub.com", "up.qbox.me");
            // baseUrlSugar is the stored server base address. It is read with an empty default so
            // a missing value counts as empty.
            String baseUrlSugar = SP.getString(App.getContext(), "baseUrlSugar", "");
            String appID;
            // An empty value or one equal to OkHttpUtils.formalUrl picks the release key. For
            // example, nothing stored gives "", which chooses RY_release. Any other stored address
            // chooses RY_debug.
            if (TextUtils.isEmpty(baseUrlSugar) || baseUrlSugar.equals(OkHttpUtils.formalUrl)) {
                appID = App.getContext().getString(R.string.RY_release);
            } else {
                appID = App.getContext().getString(R.string.RY_debug);
            }
            //融云初始化
            RongIM.init(App.getContext(), appID, true);

            // Runs after RongIM.init, so SealAppContext starts against an already initialised
            // client.
            SealAppContext.init(App.getContext());

            //注册图片
            RongIM.registerMessageTemplate(new RYImageMessageProvider());
            //注册文字
            RongIM.registerMessageTemplate(new RYTextMessageProvider());
            //注册语音
            RongIM.registerMessageTemplate(new RYVoiceMessageProvider());
            //注册定位
            RongIM.registerMessageTemplate(new RYLocationMessageItemProvider());
            //注册未回复消息
            RongIM.registerMessageType(NoReplyMessage.class);
            //注册未回复消息 item
            RongIM.registerMessageTemplate(new RyNoReplyProvider());
            //注册私密空间
            RongIM.registerMessageTemplate(new RYPrivatePhotoMessageProvider());
            //注册私密空间
            RongIM.registerMessageType(RYPrivatePhotoMessage.class);
            //显示推送通知内容
            PushCacheHelper.getInstance().setPushContentShowStatus(App.getContext(), true);
        }
        // Logged in every process, including those where the setup was skipped.
        Log.i("Displayed ", "InitRongIMTask 初始化完成 : " + (System.currentTimeMillis() - startTime));
    }

    /**
     * Returns true only when the current process name and the package name are both non-empty and
     * equal. An empty name or any exception gives false.
     */
    public boolean isMainProgress(Context context) {
        try {
            String ProcessName = getCurrentProcessName(context);
            String LocalPackageName = context.getApplicationContext().getPackageName();
            if (!TextUtils.isEmpty(ProcessName) && !TextUtils.isEmpty(LocalPackageName)) {
                return ProcessName.equals(LocalPackageName);
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Walks the running app processes and takes the name of the one whose pid matches this
     * process. It returns "" when the ActivityManager or the list is missing or empty, when
     * nothing matches, or when anything throws. The string "activity" is the value of
     * Context.ACTIVITY_SERVICE.
     */
    public String getCurrentProcessName(Context context) {
        String CurrentProcessName = "";
        try {
            int pid = android.os.Process.myPid();
            ActivityManager mActivityManager = (ActivityManager) context.getSystemService("activity");
            if (mActivityManager != null) {
                List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfos =
                        mActivityManager.getRunningAppProcesses();
                if (runningAppProcessInfos != null && runningAppProcessInfos.size() > 0) {
                    Iterator<ActivityManager.RunningAppProcessInfo> runningAppProcessInfos_iterator =
                            runningAppProcessInfos.iterator();
                    while (runningAppProcessInfos_iterator.hasNext()) {
                        ActivityManager.RunningAppProcessInfo appProcess = runningAppProcessInfos_iterator.next();
                        if (appProcess.pid == pid) {
                            CurrentProcessName = appProcess.processName;
                            break;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return CurrentProcessName;
    }
}
