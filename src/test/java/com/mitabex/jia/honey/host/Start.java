/*
 * Launches the app as its launcher would and prints the class of the screen it ends on, with that
 * screen's visible texts. It also prints the texts of any dialog still showing on top. The test
 * asserts nothing; it shows where startup leads.
 */
package com.mitabex.jia.honey.host;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start (README): the app in its host. HostApp has started the backend replacement and set the
 * server address; this launches SplashActivity as the launcher does, runs the looper, follows the
 * screens the app opens and prints the one that shows with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        Activity shown = Host.follow(Host.launch(), 6000);
        System.out.println("Screen: " + shown.getClass().getName());
        for (String text : Host.texts(shown)) {
            System.out.println("  " + text);
        }
        // The latest dialog may already have been dismissed, so only one that is still showing is
        // printed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog on top:");
            for (String text : Host.texts(dialog.getWindow().getDecorView())) {
                System.out.println("  " + text);
            }
        }
    }
}
