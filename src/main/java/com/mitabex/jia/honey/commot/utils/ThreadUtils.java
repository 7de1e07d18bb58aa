/*
 * Hands tasks either to a shared pool of three threads or to the main thread's looper.
 */
package com.mitabex.jia.honey.commot.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {
    /**
     * A fourth task waits in the pool's unbounded queue until one of the three threads is free.
     */
    private static final ExecutorService fixedThread = Executors.newFixedThreadPool(3);

    /**
     * Runs the task on a small background pool.
     */
    public static void executeFixedThread(Runnable runnable) {
        fixedThread.execute(runnable);
    }

    /**
     * Posts the task to the main thread.
     */
    public static void executeMainThread(Runnable runnable) {
        // The task runs after whatever is already queued, even when this is called from the main
        // thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
