/*
 * Drives the startup update check against the host server: setAppVersion sets the offered code,
 * name and force flag, and launch restarts the app and returns the update dialog shown over the
 * login screen. One test accepts a 9.9.9 update and expects an intent that views an Android
 * package. The other ticks update_prompt and closes the dialog, then finds no dialog on the next
 * launch. After the same version is forced, the dialog appears again without its close button.
 */
package com.mitabex.jia.honey.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.HostApp;
import com.mitabex.jia.honey.ui.dialog.AppUpdateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** When the backend offers a higher appCode, the login screen offers the update, downloads it and asks to install. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateJobTest {

    /** Starts the app afresh and returns the update dialog on the login screen, or null. */
    private static Dialog launch() {
        Activity login = Host.follow(Host.launch(), 6000);
        assertTrue(login instanceof LoginModeActivity);
        // The login screen is finished so that the next launch starts a new one.
        login.finish();
        Dialog update = null;
        // getShownDialogs also holds dialogs from earlier launches, so only a dialog still showing
        // counts, and the last match wins; null means none is showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AppUpdateDialog && d.isShowing()) update = d;
        return update;
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndHandedToTheInstaller() {
        // The code 99 has to be above the app's own code for the login screen to offer the update.
        HostApp.server().state().setAppVersion(99, "9.9.9", 0);
        Dialog update = launch();
        assertTrue(Host.texts(update.getWindow().getDecorView()).contains("V9.9.9"));

        Host.tap(update.findViewById(R.id.update_download));
        Host.run(2000);

        // getNextStartedActivity is read after the download has had time to run, so the installer
        // intent has been started by then.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void dontPromptAgainHoldsUntilTheUpdateIsForced() {
        HostApp.server().state().setAppVersion(99, "9.9.9", 0);
        Dialog update = launch();
        Host.tap(update.findViewById(R.id.update_prompt));
        Host.tap(update.findViewById(R.id.update_close));
        assertFalse(update.isShowing());

        // After update_prompt was ticked, the same version offered without force shows no dialog.
        assertNull(launch());

        HostApp.server().state().setAppVersion(99, "9.9.9", 1);
        update = launch();
        // The third value 1 forces the update: the dialog shows again despite the earlier choice,
        // and update_close stays hidden.
        assertFalse(update.findViewById(R.id.update_close).isShown());
    }
}
