package com.mitabex.jia.honey.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.commot.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.time.Duration;

/** Video verification recording through the short-video recorder stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VideoAuthActivityTest {

    private static void touch(View v, int action) {
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    @Test
    public void recordingLongerThanTheMinimumIsSavedAndPlayedBack() {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, front);
        VideoAuthActivity activity = Robolectric.buildActivity(VideoAuthActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View record = activity.findViewById(R.id.percent);
        assertTrue(record.isEnabled()); // the recorder reported onReady
        assertFalse(activity.findViewById(R.id.finish).isShown()); // nothing recorded to finish yet

        touch(record, MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        touch(record, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(new File(FileUtils.getDownloadFiles(), "record.mp4").isFile());
        assertEquals(View.GONE, activity.findViewById(R.id.preview).getVisibility()); // onSaveVideoSuccess switched to playback
    }
}
