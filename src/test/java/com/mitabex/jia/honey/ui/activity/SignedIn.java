package com.mitabex.jia.honey.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.mitabex.jia.honey.host.Host;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** For the profile and Mine job tests: the dialog on top, its texts and a tap on one of them. */
public final class SignedIn {

    private SignedIn() {
    }

    /** The texts of the dialog on top (empty when none shows). */
    public static List<String> dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? java.util.Collections.emptyList() : Host.texts(d.getWindow().getDecorView());
    }

    /** Taps the view showing text in the dialog on top. */
    public static void tapInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no dialog for " + text, d != null && d.isShowing());
        View v = Host.find(d.getWindow().getDecorView(), text);
        assertTrue(text + " not in " + dialog(), v != null);
        Host.tap(v);
    }
}
