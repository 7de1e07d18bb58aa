// Stand-in for launchstarter's TaskDispatcher (org.jay.launchstarter): runs the added tasks in the order added,
// each MainTask on the main thread and every other Task on a background thread.
package org.jay.launchstarter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskDispatcher {

    private static Context sContext;
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "launchstarter");
        thread.setDaemon(true);
        return thread;
    });

    private final List<Task> mTasks = new ArrayList<>();

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static TaskDispatcher createInstance() {
        return new TaskDispatcher();
    }

    public TaskDispatcher addTask(Task task) {
        mTasks.add(task);
        return this;
    }

    public void start() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        for (Task task : mTasks) {
            if (task instanceof MainTask) {
                // Called on the main thread (as App.onCreate does) it runs at once; otherwise it is posted there.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    task.run();
                } else {
                    mainHandler.post(task);
                }
            } else {
                EXECUTOR.execute(task);
            }
        }
        mTasks.clear();
    }
}
