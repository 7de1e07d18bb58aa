/*
 * Starts the Qiniu short video SDK with the app context and logs how long that took.
 */
package com.mitabex.jia.honey.app.task;

import android.util.Log;

import com.mitabex.jia.honey.app.App;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEnv;

import org.jay.launchstarter.Task;

public class InitQNVideoTask extends Task {

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        //七牛短视频sdk
        PLShortVideoEnv.init(App.getContext());
        Log.i("Displayed ", "InitQNVideoTask 初始化完成 : " + (System.currentTimeMillis() - startTime));
    }
}
