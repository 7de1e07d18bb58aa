/*
 * Opens this app's notification settings page. The screen depends on the API level, and how it is
 * started depends on what the caller passes.
 */
package com.mitabex.jia.honey.commot.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

public class SettingUtils {

    /**
     * Opens the system notification settings of this app. A fragment, or else an activity with a
     * requestCode other than -1, starts it for a result so the caller can re-check on return.
     */
    public static void goNotify(Context context, int requestCode, Fragment fragment) {
        Intent intent = new Intent();
        // Android 8.0 added a per-app notification screen addressed by EXTRA_APP_PACKAGE; older
        // versions only have the app details page, addressed by a package: uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        if (fragment != null) {
            // Here requestCode is passed on as given, -1 included.
            fragment.startActivityForResult(intent, requestCode);
        } else if (context instanceof Activity && requestCode != -1) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            // A non-activity context needs NEW_TASK to start an activity. An activity with
            // requestCode -1 also ends up here, and no result comes back to it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
