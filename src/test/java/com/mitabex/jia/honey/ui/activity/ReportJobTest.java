/*
 * Opens the profile's right-hand menu, chooses the report entry and follows to
 * ReportReasonsActivity, where the reason at position 1 is picked. A 300×200 JPEG is written to
 * the cache dir and handed to RegisterJobTest.Media, which is registered as the "media" content
 * provider, and camera and storage permissions are granted so the app's photo picker can offer it.
 * After the photo is picked and the report confirmed, there must be a success toast, the report
 * activity must finish, and the first stored report must hold the target id, the reason label, its
 * key id and a non-empty screenshot. The NATIVE graphics mode lets Bitmap.compress write real
 * image bytes.
 */
package com.mitabex.jia.honey.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.HostApp;
import com.mitabex.jia.honey.host.Session;
import com.mitabex.jia.honey.ui.activity.login.RegisterJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** "举报" in the profile's menu: a reason, a screenshot from the album, submit → the backend keeps the report. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportJobTest {

    @Test
    public void reportFromProfileWithReasonAndScreenshot() throws Exception {
        MainActivity main = Session.login("13900000001");
        // The target's id is read from the server state so it can be compared with the stored
        // reportId.
        String target = HostApp.server().state().userIdOf("13800000001");
        Activity profile = Session.profile(main, "小雨");
        Host.tap(profile.findViewById(R.id.baseRightIv));
        Host.tap(null, "举报");
        Activity report = Host.follow(profile, 1500);
        assertTrue(String.valueOf(report), report instanceof ReportReasonsActivity);
        RecyclerView reasons = report.findViewById(R.id.rr_list);
        // Position 1 is the reason checked at the end: its label is stored as reasons and its key
        // as "2".
        Host.tap(reasons.findViewHolderForAdapterPosition(1).itemView);

        File shot = new File(report.getCacheDir(), "shot.jpg");
        // photo is a static field on the provider class, so the file assigned here is the one that
        // the provider registered below serves.
        RegisterJobTest.Media.photo = shot;
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Robolectric.setupContentProvider(RegisterJobTest.Media.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView photos = report.findViewById(R.id.photos);
        Host.tap(photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image));
        Activity picker = Host.follow(report, 300);
        GridView grid = picker.findViewById(android.R.id.list);
        Host.tap(grid.getChildAt(0));
        Host.tap(picker.findViewById(android.R.id.button1));
        // assertSame shows that the picker returned to this same report instance rather than
        // starting a new one.
        assertSame(report, Host.follow(picker, 1500)); // the picked photo goes back to the report

        Host.tap(report.findViewById(R.id.rr_sure));
        Host.run(2000);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());
        // get(0) relies on this being the only report in the server state for this run.
        JSONObject stored = HostApp.server().state().reports().get(0);
        assertEquals(target, stored.getString("reportId"));
        assertEquals("虚假资料", stored.getString("reasons"));
        assertEquals("2", stored.getString("reportKeyId"));
        assertTrue(stored.getString("screenshot").length() > 0);
    }
}
