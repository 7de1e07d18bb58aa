/*
 * A process-wide uncaught-exception handler, created lazily as a singleton. It logs the thread
 * name, the package name and the stack trace, then passes the exception to whichever handler was
 * the default before init ran.
 */
package com.mitabex.jia.honey.commot.help;

import android.content.Context;
import android.util.Log;

/**
 * Catches uncaught exceptions: logs them and hands them on to the handler that was installed
 * before, so the process still ends as it normally would.
 */
public class CrashHelp implements Thread.UncaughtExceptionHandler {
    private static CrashHelp instance;
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    public static CrashHelp getInstance() {
        if (instance == null) {
            instance = new CrashHelp();
        }
        return instance;
    }

    private CrashHelp() {
    }

    public void init(Context context) {
        this.context = context;
        // Without this check a second init would store this handler as its own predecessor, and
        // uncaughtException would then call itself again and again.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // context comes from init, the only place where this handler is installed.
        Log.e("CrashHelp", "uncaught in " + t.getName() + " (" + context.getPackageName() + ")", e);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }
}
