/*
 * Shows short toasts centred on screen, one at a time, from any thread. Calls made off the main
 * looper are posted with ThreadUtils.executeMainThread, and both createToast overloads do the
 * actual work. Two static fields are shared by every method: mContext, which init must set before
 * any toast is built, and mToast, the latest toast, which is cancelled before a new one replaces
 * it.
 */
package com.mitabex.jia.honey.commot.utils;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.mitabex.jia.honey.app.App;

public class ToastUtils {
    /**
     * Latest toast built by createToast; cancelToast and each new toast cancel it, so only one is
     * on screen at a time.
     */
    private static Toast mToast;
    private static Context mContext;

    public static void init(Context context) {
        mContext = context;
    }


    /**
     * Null or empty text does nothing; otherwise the toast is built on the main thread.
     */
    public static void show(final CharSequence text) {
        if (TextUtils.isEmpty(text)) return;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadUtils.executeMainThread(() -> {
                createToast(text, Toast.LENGTH_SHORT);
            });
        } else {
            createToast(text, Toast.LENGTH_SHORT);
        }
    }

    public static void show(final int strRes) {
        // Resolves the string through the current activity from App; when that is null the other
        // overload falls back to the resource-id path.
        show(App.getCurActivity(), strRes);
    }

    /**
     * With a context the string is resolved here, before it reaches createToast; with a null
     * context the id is resolved by the toast itself through mContext.
     */
    public static void show(final Context context, final int strRes) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadUtils.executeMainThread(() -> {
                if(context != null) {
                    createToast(context.getString(strRes), Toast.LENGTH_SHORT);
                } else {
                    createToast(strRes, Toast.LENGTH_SHORT);
                }
            });
        } else {
            if(context != null) {
                createToast(context.getString(strRes), Toast.LENGTH_SHORT);
            } else {
                createToast(strRes, Toast.LENGTH_SHORT);
            }
        }
    }

    public static void cancelToast() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadUtils.executeMainThread(() -> {
                if (mToast != null) {
                    mToast.cancel();
                }
            });
        } else {
            if (mToast != null) {
                mToast.cancel();
            }
        }
    }

    /**
     * Each toast is built from the shared mContext, so init must have run first.
     */
    private static void createToast(CharSequence text, int duration) {
        if (TextUtils.isEmpty(text)) return;
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(mContext, "", duration);
        mToast.setText(text);
        mToast.setText(text);
        mToast.setDuration(duration);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    private static void createToast(int strId, int duration) {
        try {
            if (mToast != null) {
                mToast.cancel();
            }
            mToast = Toast.makeText(mContext, "", duration);
            mToast.setText(strId);
            mToast.setText(strId);
            mToast.setDuration(duration);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
        } catch (Exception e) {
            // Any failure while building from an id shows the id's decimal digits instead, e.g. id
            // 2131820545 shows the text "2131820545".
            createToast("" + strId, Toast.LENGTH_SHORT);
        }
    }
}
