/*
 * A VIP taps the last thumbnail in the profile's photo list, is offered a free private-data unlock
 * with 3 left, and confirms. The photo then opens in an ImageWatcher, found by walking the
 * window's view tree, and a tap on it closes the viewer. The same thumbnail is tapped again and
 * the offer now says 2, so the backend lowered the count.
 */
package com.mitabex.jia.honey.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.HostApp;
import com.mitabex.jia.honey.host.Session;
import com.mitabex.jia.honey.widget.imagewatcher.ImageWatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A VIP with an album of their own looks at someone's private photo. */
@RunWith(RobolectricTestRunner.class)
public class UnlockPrivatePhotoJobTest {

    /**
     * Depth-first search for the first ImageWatcher under view, returning null when there is none.
     * For a view that is not a ViewGroup the loop condition fails at once, so leaves end the
     * recursion.
     */
    private static View viewer(View view) {
        if (view instanceof ImageWatcher) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = viewer(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void freeUnlockOpensThePrivatePhoto() {
        HostApp.server().state().setVip(HostApp.server().state().userIdOf("13900000001"), true);
        MainActivity main = Session.login("13900000001");
        Activity profile = Session.profile(main, "小雨");
        ViewGroup photos = profile.findViewById(R.id.photoListView);
        // The last child of photoListView is tapped both times, so both offers concern the same
        // thumbnail.
        Host.tap(photos.getChildAt(photos.getChildCount() - 1));
        Host.run(1500);
        assertTrue(SignedIn.dialog().toString(), SignedIn.dialog().contains("亲！你今日还有3次解锁私密资料权益，是否立即查看？"));
        Host.tap(null, "立即查看");
        Host.run(1500);
        // Clearing ShadowDialog's record means the offer dialog from the first unlock cannot
        // answer the check after the second tap.
        ShadowDialog.reset();
        Host.tap(viewer(profile.getWindow().getDecorView())); // the photo shows; a tap on it closes the viewer
        // the photo is unlocked for good, and the backend took one of the free counts
        Host.tap(photos.getChildAt(photos.getChildCount() - 1));
        Host.run(1500);
        assertTrue(SignedIn.dialog().toString(), SignedIn.dialog().contains("亲！你今日还有2次解锁私密资料权益，是否立即查看？"));
    }
}
