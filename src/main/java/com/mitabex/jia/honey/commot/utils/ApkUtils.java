/*
 * Asks the ActivityManager about this app's tasks and processes, and starts a component with a
 * message extra. Every check reads a snapshot, which may already be out of date by the time the
 * caller acts on it.
 */
package com.mitabex.jia.honey.commot.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * Whether the app runs and is in front, bringing its task forward, and launching it with a
 * notification message.
 */
public class ApkUtils {

    /**
     * Whether the app has screens open: a task of its own whose base activity is in packageName
     * (not whether its process lives; a push receiver's process always does).
     */
    public static boolean isAppRunning(Context context, String packageName) {
        // Since API 21 getRunningTasks is deprecated and returns mainly the caller's own tasks, so
        // asking about another app's packageName usually finds nothing.
        List<ActivityManager.RunningTaskInfo> tasks = getActivityManager(context).getRunningTasks(100);
        if (tasks == null) return false;
        for (ActivityManager.RunningTaskInfo info : tasks) {
            if (info.baseActivity != null && info.baseActivity.getPackageName().equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isRunningForeground(Context context) {
        List<ActivityManager.RunningAppProcessInfo> processes = getActivityManager(context).getRunningAppProcesses();
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Only the process named exactly after the package counts; a process with a ":suffix"
            // name is not matched, and if none matches the result is false.
            if (info.processName.equals(context.getPackageName())) {
                // Only IMPORTANCE_FOREGROUND counts; a process that is visible but not in front
                // gives false.
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * Moves the app's task to the front.
     */
    public static void setTopApp(Context context) {
        List<ActivityManager.AppTask> tasks = getActivityManager(context).getAppTasks();
        if (tasks != null && !tasks.isEmpty()) {
            // getAppTasks lists only this app's tasks; the first one is brought to the front and
            // any others stay where they are.
            tasks.get(0).moveToFront();
        }
    }

    /**
     * Starts component in a new task; msg goes along as the "SugarJG" extra that SplashActivity
     * passes on to MainActivity.
     */
    public static void startApp(Context context, ComponentName component, String msg) {
        Intent intent = new Intent();
        intent.setComponent(component);
        // NEW_TASK is needed to start an activity from a non-activity context such as the
        // application or a receiver.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("SugarJG", msg);
        context.startActivity(intent);
    }

    private static ActivityManager getActivityManager(Context context) {
        return (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }
}
