/*
 * Creates the WeChat API object into the static App.wxApi and registers the app's WeChat app id
 * with it.
 */
package com.mitabex.jia.honey.app.task;

import android.util.Log;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.app.App;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.jay.launchstarter.Task;

public class InitWXTask extends Task{
    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        // Created with a null app id; the id is supplied by registerApp on the next line.
        App.wxApi = WXAPIFactory.createWXAPI(App.getContext(), null);
        App.wxApi.registerApp(App.getContext().getResources().getString(R.string.wechat_AppId));
        Log.i("Displayed ", "InitWXTask 初始化完成 : " + (System.currentTimeMillis() - startTime));
    }
}
