/*
 * Publishes an activity post end to end as 13900000001. A generated 40×40 JPEG is served as the
 * album's only photo through RegisterJobTest.Media, and tab5's chooser opens
 * ReleaseActivityActivity. The form is filled with text, that photo, a date and a new label 爬山
 * from the label screen. After 发布 the test checks the success toast and that the form is
 * finishing. The feed's filter, set to its fourth tag, must then list 主题: 夜爬象山. forResult wraps
 * each round trip to a screen started for a result and asserts that control comes back to the
 * form.
 */
package com.mitabex.jia.honey.ui.activity.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.host.Host;
import com.mitabex.jia.honey.host.Session;
import com.mitabex.jia.honey.ui.activity.MainActivity;
import com.mitabex.jia.honey.ui.activity.login.RegisterJobTest;
import com.mitabex.jia.honey.ui.fragment.main.DynamicFeedJobTest;
import com.mitabex.jia.honey.ui.view.dynamic.DynamicListLayout;
import com.mitabex.jia.honey.widget.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/** The chooser's 活动 → title, content, photo, place, date, contact, label → the post shows under the 活动 filter. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReleaseActivityJobTest {

    /** Uses the screen the caller started for a result; once it closes, its answer is back with the caller. */
    private static void forResult(Activity caller, java.util.function.Consumer<Activity> use) {
        // The callee is whatever screen the caller started last; use acts on it and has to close
        // it for the next assertion to pass.
        Activity callee = Host.follow(caller, 1500);
        use.accept(callee);
        // The caller being in front again means the callee has finished, and its result has gone
        // back before the form is read.
        assertSame(caller, Host.follow(callee, 1500));
    }

    @Test
    public void activityPostShowsUnderTheActivityFilter() throws IOException {
        // Permissions are granted before login, so the picker and camera flows are reached without
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // A real JPEG file is written because Media reports its length as _size and opens it by
        // path; a 40×40 bitmap at quality 90 keeps it small.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "hill.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Media.photo is static, so it must point at the file before the provider is registered
        // under the media authority and queried.
        RegisterJobTest.Media.photo = photo;
        Robolectric.setupContentProvider(RegisterJobTest.Media.class, "media");

        MainActivity main = Session.login("13900000001");
        // The feed view is kept from before the post, and the new post is later looked for in that
        // same fragment.
        View feed = DynamicFeedJobTest.feed(main);
        Host.tap(main.findViewById(R.id.tab5));
        // Tapping tab5 shows a chooser dialog; its activity button starts the release form.
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.activity));
        Activity release = Host.follow(main, 1500);
        assertTrue(String.valueOf(release), release instanceof ReleaseActivityActivity);

        ((EditText) release.findViewById(R.id.title)).setText("夜爬象山");
        ((EditText) release.findViewById(R.id.content)).setText("一起看日出");
        ((EditText) release.findViewById(R.id.activityAddress)).setText("象山公园");
        ((EditText) release.findViewById(R.id.activityContact)).setText("wx123");
        RecyclerView photos = release.findViewById(R.id.photos);
        // findViewByPosition returns only cells that are laid out, so position 0 of photos must
        // already be on screen when this runs.
        Host.tap(photos.getLayoutManager().findViewByPosition(0).findViewById(R.id.image));
        forResult(release, picker -> {
            GridView grid = picker.findViewById(android.R.id.list);
            // The grid's first child is the single photo Media serves, and button1 confirms the
            // choice.
            Host.tap(grid.getChildAt(0));
            Host.tap(picker.findViewById(android.R.id.button1));
        });

        Host.tap(release.findViewById(R.id.activityTime));
        View submit = release.findViewById(R.id.btnSubmit);
        // The date picker's submit button is looked for in the release layout first, and in the
        // latest dialog only when that finds nothing.
        if (submit == null) submit = ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit);
        Host.tap(submit);
        // A non-empty first text under activityTime shows that a date was taken from the picker.
        assertTrue(Host.texts(release.findViewById(R.id.activityTime)).get(0).length() > 0);

        Host.tap(release.findViewById(R.id.addLabel));
        forResult(release, labels -> {
            ((EditText) labels.findViewById(R.id.content)).setText("爬山");
            // The host runs after typing so the label screen reacts to the text before its ll row
            // is tapped.
            Host.run(1500);
            Host.tap(labels.findViewById(R.id.ll));
        });
        assertTrue(Host.texts(release.findViewById(R.id.selLabel)).contains("爬山"));

        // 发布 is found by its text anywhere in the form's window, not by id.
        Host.tap(release.getWindow().getDecorView(), "发布");
        Host.run(3000);
        // The toast text must match exactly, including its ASCII comma.
        assertEquals("动态发布成功,请到个人中心我的动态进行查看", ShadowToast.getTextOfLatestToast());
        assertTrue(release.isFinishing());

        Host.tap(feed.findViewById(R.id.filter));
        // The index 3 is tied to the order of filterTag's children; if the tags are reordered,
        // this tap picks another filter.
        Host.tap(((TagFlowLayout) feed.findViewById(R.id.filterTag)).getChildAt(3)); // 活动
        Host.run(2000);
        List<String> texts = DynamicFeedJobTest.rows((DynamicListLayout) feed.findViewById(R.id.dynamicLayout));
        assertTrue(texts.toString(), texts.contains("主题: 夜爬象山"));
    }
}
