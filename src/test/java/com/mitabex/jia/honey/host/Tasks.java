package com.mitabex.jia.honey.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import androidx.test.runner.lifecycle.ActivityLifecycleCallback;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * The system's part that ApkUtils.isAppRunning reads: ActivityManager's running tasks follow the app's screens,
 * one task of its own while any of its screens is open (not finishing, not destroyed), none otherwise.
 */
public final class Tasks {

    private Tasks() {
    }

    private static ActivityLifecycleCallback follow; // the monitor holds its callbacks weakly

    static void followScreens(Application app) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent();
        follow = (activity, stage) -> shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(open().stream().allMatch(Activity::isFinishing) ? List.of() : List.of(task));
        ActivityLifecycleMonitorRegistry.getInstance().addLifecycleCallback(follow);
    }

    /** The app's screens that are not destroyed. */
    public static List<Activity> open() {
        List<Activity> open = new ArrayList<>();
        for (Stage stage : EnumSet.range(Stage.PRE_ON_CREATE, Stage.RESTARTED))
            open.addAll(ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage));
        return open;
    }
}
