/*
 * Boots the process-wide application object and keeps global state that other classes read through
 * static accessors. On startup, onCreate first fixes the channel name from the stored value or the
 * manifest, then hands initialisation work to a TaskDispatcher, then counts started activities. A
 * lazily built video cache proxy is shared through getProxy. A static list of toolbar activities
 * is kept separately from the started-activity counter, so that callers can finish one tracked
 * screen or all of them.
 */
package com.mitabex.jia.honey.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.danikula.videocache.HttpProxyCacheServer;
import com.mitabex.jia.honey.app.task.InitAppDataTask;
import com.mitabex.jia.honey.app.task.InitQNVideoTask;
import com.mitabex.jia.honey.app.task.InitRongIMTask;
import com.mitabex.jia.honey.app.task.InitUMengTask;
import com.mitabex.jia.honey.app.task.InitWXTask;
import com.mitabex.jia.honey.app.task.InitYunPianTask;
import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.commot.dp.SP;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.List;

import org.jay.launchstarter.TaskDispatcher;

// 入口
public class App extends Application {

    public static IWXAPI wxApi;
    /**
     * Assigned in onCreate, so getApp and getContext return null until the application has been
     * created.
     */
    private static App context;
    /**
     * Started activities minus stopped activities; kept up to date by the lifecycle callbacks
     * registered in onCreate.
     */
    private int mActivityCount = 0;
    private HttpProxyCacheServer proxy;

    private static ToolbarBaseActivity curActivity;
    private static List<ToolbarBaseActivity> activities = new ArrayList<>();

    public static App getApp() {
        return context;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * True while at least one activity is between onStart and onStop, meaning the app has a
     * visible screen.
     */
    public boolean isTopRunning() {
        return mActivityCount > 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;

        // The first channel ever resolved is stored and reused on later launches, so a later
        // install with different metadata still reports the original channel; the manifest is only
        // read when nothing has been stored yet.
        Const.channelForm = SP.getString(getContext(), "channelForm", "");
        if (TextUtils.isEmpty(Const.channelForm)) {
            Const.channelForm = getChannelName();
            SP.putString(getContext(), "channelForm", Const.channelForm);
        }

        // Logs the stored and the current channel side by side so that a mismatch between them can
        // be seen.
        Log.e("缓存渠道", Const.channelForm);
        Log.e("当前渠道", getChannelName());

        TaskDispatcher.init(this);
        TaskDispatcher.createInstance()
                .addTask(new InitAppDataTask())
                .addTask(new InitRongIMTask())
                .addTask(new InitYunPianTask())
                .addTask(new InitQNVideoTask())
                .addTask(new InitUMengTask())
                .addTask(new InitWXTask())
                .start();

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                mActivityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                mActivityCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * Builds the proxy on first use and reuses it afterwards; the cast requires the application
     * context to be this App class.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        App app = (App) context.getApplicationContext();
        HttpProxyCacheServer proxy = app.proxy;
        return proxy == null ? (app.proxy = app.newProxy()) : proxy;
    }

    private HttpProxyCacheServer newProxy() {
        // Caps the cache at 10 files and 50 * 1024 * 1024 = 52,428,800 bytes.
        return new HttpProxyCacheServer.Builder(this)
                .maxCacheFilesCount(10)
                .maxCacheSize(50 * 1024 * 1024)
                .build();
    }

    public String getChannelName() {
        String channelName;
        try {
            // Any failure, including missing metadata, is caught and turns into an empty string,
            // which makes onCreate treat the channel as unset.
            channelName = getContext().getPackageManager().getApplicationInfo(
                    getContext().getPackageName(), PackageManager.GET_META_DATA).metaData
                    .getString("APP_CHANNEL");
        } catch (Exception e) {
            e.printStackTrace();
            channelName = "";
        }
        return channelName;
    }

    public static ToolbarBaseActivity getCurActivity() {
        return curActivity;
    }

    /**
     * Counts only activities registered through addActivity, not started ones.
     */
    public static int getActivityCount() {
        return activities == null ? 0 : activities.size();
    }


    public static void setCurActivity(ToolbarBaseActivity curActivity) {
        App.curActivity = curActivity;
    }

    public static void addActivity(ToolbarBaseActivity activity) {
        if (activities == null) {
            activities = new ArrayList<>();
        }
        activities.add(activity);

    }

    /**
     * Finishes the activity if it is still running before removing it, so removing it also closes
     * the screen.
     */
    public static void removeActivity(ToolbarBaseActivity activity) {
        if (activities == null) {
            activities = new ArrayList<>();
        }
        if (activity != null&&!activity.isFinishing()){
            activity.finish();
        }
        activities.remove(activity);
    }

    /**
     * Finishes every tracked activity that is not already finishing, then empties the list.
     */
    public static void removeAllActivity(){
        if (activities == null) {
            activities = new ArrayList<>();
        }
        for (ToolbarBaseActivity activity : activities){
            if (activity != null&&!activity.isFinishing()){
                activity.finish();
            }
        }
        activities.clear();
    }

}
