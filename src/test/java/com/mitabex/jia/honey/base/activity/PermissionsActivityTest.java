/*
 * Drives PermissionsActivity through Robolectric. A subclass records each outcome, and the test
 * requests a permission group and plays the system dialog's answer back through
 * onRequestPermissionsResult. It then advances the main looper's clock so the delayed result
 * callback fires. Rationale flags on the package manager decide whether a refusal is a plain one
 * or a don't-ask-again one, which leads to a settings dialog instead.
 */
package com.mitabex.jia.honey.base.activity;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.Message;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.commot.utils.ToastUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** PermissionsActivity asking for runtime permissions through RxPermissions (stand-in) and reporting the outcome. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // app.App's startup tasks are not needed here
public class PermissionsActivityTest {

    /**
     * Records each outcome as a string of the callback kind and the permission type, so a test
     * compares the whole sequence at once; the other hooks are emptied because only the permission
     * flow is exercised.
     */
    public static class Probe extends PermissionsActivity {
        final List<String> results = new ArrayList<>();

        @Override protected void initView() {}
        @Override protected void obtainData() {}
        @Override protected void initEvent() {}
        @Override protected void dealBaseHandlerMsg(Message msg) {}

        @Override
        protected void authorizationSuccess(int permissionType) {
            results.add("success " + permissionType);
        }

        @Override
        protected void authorizationFailure(int permissionType) {
            results.add("failure " + permissionType);
        }
    }

    private Probe start() {
        return Robolectric.buildActivity(Probe.class).setup().get();
    }

    /** The system dialog answers for the last request the activity made; then the 100 ms delayed callback runs. */
    private void answer(Probe activity, int... grantResults) {
        // Runs pending main-thread work so the request the activity queued has reached the shadow
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // grantResults pair by position with requestedPermissions, so a caller passes one value
        // per requested permission, two for location.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, grantResults);
        // 150 ms moves the paused clock past that delay with 50 ms to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
    }

    @Test
    public void cameraGrantedInTheDialogReportsSuccess() {
        Probe activity = start();
        activity.requestPermissions(activity.camera, activity.cameras);
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new String[]{CAMERA}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        answer(activity, PERMISSION_GRANTED);

        assertEquals(Collections.singletonList("success 2"), activity.results);
    }

    @Test
    public void locationRefusedWithRationaleReportsFailure() {
        Probe activity = start();
        // With the rationale flag set, a denial counts as a plain refusal, so failure is reported
        // at once with no dialog.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(ACCESS_COARSE_LOCATION, true);
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION, true);
        activity.requestPermissions(activity.location, activity.locations);

        answer(activity, PERMISSION_DENIED, PERMISSION_DENIED);

        // Both permissions denied still give one failure entry, for the group as a whole.
        assertEquals(Collections.singletonList("failure 4"), activity.results);
    }

    @Test
    public void oneOfTwoLocationPermissionsRefusedReportsFailure() {
        Probe activity = start();
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(ACCESS_COARSE_LOCATION, true);
        activity.requestPermissions(activity.location, activity.locations);

        // One denial out of two is enough: the group reports failure, not a partial success.
        answer(activity, PERMISSION_DENIED, PERMISSION_GRANTED);

        assertEquals(Collections.singletonList("failure 4"), activity.results);
    }

    @Test
    public void audioGrantedInTheSettingsAfterDontAskAgainReportsSuccess() {
        Probe activity = start();
        ToastUtils.init(activity.getApplication()); // the success toast, which App's startup would prepare
        activity.requestPermissions(activity.recordAudio, activity.recordAudios);
        answer(activity, PERMISSION_DENIED); // no rationale: "don't ask again" was checked

        // The positive button starts the settings screen with startActivityForResult, which is
        // read back next.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick(); // 确定
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity.getApplication()).grantPermissions(RECORD_AUDIO);
        // The settings screen answers RESULT_CANCELED, yet success is reported, so the outcome
        // comes from the permission now granted and not from the result code.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);

        assertEquals(Collections.singletonList("success 6"), activity.results);
    }
}
