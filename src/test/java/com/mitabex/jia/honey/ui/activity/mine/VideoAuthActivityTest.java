/*
 * Opens the video verification screen as a user who has no verification video yet. A front camera
 * is registered and permissions are granted first so the recorder can start. The record button is
 * then held down for six seconds of main-looper time and released. The recorded file must exist
 * and the screen must switch to playback. The touch helper sends raw down and up events because
 * recording follows press and release, not clicks.
 */
package com.mitabex.jia.honey.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.commot.utils.FileUtils;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.Session;
import com.mitabex.jia.honey.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.time.Duration;

/** A member without verification opens it from 我的 and records through the short-video recorder stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VideoAuthActivityTest {

    /**
     * Builds an event whose down time and event time are both now, at a point 10 pixels in from
     * the view's corner, and dispatches it straight to the view.
     */
    private static void touch(View v, int action) {
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    @Test
    public void recordingLongerThanTheMinimumIsSavedAndPlayedBack() {
        // Registers one front-facing camera with Robolectric's camera shadow so the recorder finds
        // a front camera to open.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, front);
        // Grants camera, storage and audio permissions up front so no permission prompt stops the
        // recorder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        MainActivity main = Session.login("13900000002"); // no verification video yet
        Host.tap(main.findViewById(R.id.tab4));
        Host.run(1500);
        Host.tap(main.findViewById(R.id.realRl));
        Activity activity = Host.follow(main, 1000);
        assertTrue(String.valueOf(activity), activity instanceof VideoAuthActivity);
        View record = activity.findViewById(R.id.percent);
        assertTrue(record.isEnabled()); // the recorder reported onReady
        assertFalse(activity.findViewById(R.id.finish).isShown()); // nothing recorded to finish yet

        touch(record, MotionEvent.ACTION_DOWN);
        // Advances the main looper's clock by six seconds while the button is held, long enough to
        // pass the recording minimum.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        touch(record, MotionEvent.ACTION_UP);
        // Runs the callbacks posted on release, including the save that writes the file.
        shadowOf(Looper.getMainLooper()).idle();

        // The recording is written as record.mp4 under the directory FileUtils.getDownloadFiles
        // returns.
        assertTrue(new File(FileUtils.getDownloadFiles(), "record.mp4").isFile());
        assertEquals(View.GONE, activity.findViewById(R.id.preview).getVisibility()); // onSaveVideoSuccess switched to playback
    }
}
