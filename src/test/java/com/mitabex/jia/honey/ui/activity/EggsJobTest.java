/*
 * Delivers the Egg target-page push through NotificationHelp.clickNotify and follows to
 * EggsActivity. It then smashes repeatedly until a HitEggDialog is the latest dialog. A smash
 * counts as a draw when the random head view has non-zero alpha, and each draw is cleared by
 * tapping the egg, which must open a PersonalActivity. At the end the no-draws dialog must be
 * showing with its upgrade button, and exactly three draws must have been counted.
 */
package com.mitabex.jia.honey.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.commot.help.NotificationHelp;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.Session;
import com.mitabex.jia.honey.ui.dialog.HitEggDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The "Egg" push opens the eggs; each smash spends one of the backend's draws, then the no-draws dialog shows. */
@RunWith(RobolectricTestRunner.class)
public class EggsJobTest {

    @Test
    public void smashesSpendDrawsUntilNoneLeft() {
        MainActivity main = Session.login("13900000001");
        NotificationHelp.clickNotify(main, "{\"extrasParam\":{\"targetPage\":\"Egg\"}}");
        Activity eggs = Host.follow(main, 1500);
        assertTrue(String.valueOf(eggs), eggs instanceof EggsActivity);

        int smashes = 0;
        // The cap of 12 taps keeps the loop finite if the dialog never appears. The loop stops as
        // soon as the latest dialog is a HitEggDialog, so with three draws it ends after the tap
        // that shows that dialog.
        for (int i = 0; i < 12 && !(ShadowDialog.getLatestDialog() instanceof HitEggDialog); i++) {
            Host.tap(eggs.findViewById(R.id.hitEgg));
            // Advances the scheduler 3000 ms so the smash has played out before the head's alpha
            // is read.
            Host.run(3000);
            // A tap that draws nobody leaves the head at alpha 0, so it is not counted and the egg
            // is not tapped.
            if (eggs.findViewById(R.id.randomHead).getAlpha() > 0) {
                smashes++;
                Host.tap(eggs.findViewById(R.id.egg)); // opens the drawn user's profile, the egg resets
                Host.run(1500);
                assertTrue(Host.follow(eggs, 500) instanceof PersonalActivity);
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof HitEggDialog && dialog.isShowing());
        assertEquals(3, smashes); // a plain member's daily draws
        assertTrue(Host.texts(dialog.getWindow().getDecorView()).contains("马上升级"));
    }
}
