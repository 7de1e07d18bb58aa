/*
 * Returns the texts of the latest showing dialog, through ShadowDialog and Host.texts, for tests
 * that assert a dialog's message with contains.
 */
package com.mitabex.jia.honey.ui.activity;

import android.app.Dialog;

import com.mitabex.jia.honey.host.Host;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** For the profile and Mine job tests: the texts of the dialog on top. */
public final class SignedIn {

    private SignedIn() {
    }

    /** The texts of the dialog on top (empty when none shows). */
    public static List<String> dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A latest dialog that has been dismissed counts as none, so a closed dialog's texts never
        // satisfy a later check.
        return d == null || !d.isShowing() ? java.util.Collections.emptyList() : Host.texts(d.getWindow().getDecorView());
    }
}
