/*
 * Publishes a normal post as 13900000001 with a generated 40×40 JPEG picked from the album and a
 * new label 露营. It then checks the success toast and that the form finishes. After the feed is
 * refreshed, the row 第一次露营 must show the label. forResult and answer split one round trip to a
 * screen started for a result. The first returns the new screen; the second asserts the caller is
 * back in front once it closes, so each forResult call is paired with an answer call.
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

/** Tab 5 tapped again → chooser → normal post with a picked photo and a new label → it shows in the feed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReleaseDynamicJobTest {

    /** The screen the caller started for a result. */
    private static Activity forResult(Activity caller) {
        // Returns the last screen the caller started; it does not wait for that screen to close.
        return Host.follow(caller, 1500);
    }

    /** Once the screen closes, its answer is back with the caller. */
    private static void answer(Activity caller, Activity callee) {
        // Passes only once the callee has finished and the caller is again the screen in front.
        assertSame(caller, Host.follow(callee, 1500));
    }

    @Test
    public void photoPostWithNewLabelShowsInTheFeed() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // The file name differs from the activity test's, but both tests go through the same
        // static Media.photo.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sea.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        RegisterJobTest.Media.photo = photo;
        // The provider is registered after photo is set, since each query reads the static field
        // at the moment it runs.
        Robolectric.setupContentProvider(RegisterJobTest.Media.class, "media");

        MainActivity main = Session.login("13900000001");
        View feed = DynamicFeedJobTest.feed(main);
        Host.tap(main.findViewById(R.id.tab5));
        // The chooser dialog's normal button selects a plain post and starts
        // ReleaseNormalActivity.
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.normal));
        Activity release = Host.follow(main, 1500);
        assertTrue(release instanceof ReleaseNormalActivity);

        ((EditText) release.findViewById(R.id.content)).setText("第一次露营");
        RecyclerView photos = release.findViewById(R.id.photos);
        // findViewByPosition returns only cells that are laid out, so the photos list must already
        // show position 0.
        Host.tap(photos.getLayoutManager().findViewByPosition(0).findViewById(R.id.image));
        Activity picker = forResult(release);
        GridView grid = picker.findViewById(android.R.id.list);
        // The grid's only child is the photo Media serves, and button1 confirms it.
        Host.tap(grid.getChildAt(0));
        Host.tap(picker.findViewById(android.R.id.button1));
        answer(release, picker);

        Host.tap(release.findViewById(R.id.addLabel));
        Activity labels = forResult(release);
        ((EditText) labels.findViewById(R.id.content)).setText("露营");
        Host.run(1500);
        Host.tap(labels.findViewById(R.id.ll));
        // Unlike the activity test, the host runs again after ll is tapped and before the form is
        // checked to be back in front.
        Host.run(1500);
        answer(release, labels);
        assertTrue(Host.texts(release.findViewById(R.id.selLabel)).contains("露营"));

        Host.tap(release.getWindow().getDecorView(), "发布");
        Host.run(3000);
        assertEquals("动态发布成功,请到个人中心我的动态进行查看", ShadowToast.getTextOfLatestToast());
        assertTrue(release.isFinishing());

        DynamicListLayout list = feed.findViewById(R.id.dynamicLayout);
        // The feed view kept from before the post is refreshed and given time to reload before the
        // new row is searched.
        list.refresh();
        Host.run(2000);
        List<String> texts = Host.texts(DynamicFeedJobTest.row(list, "第一次露营"));
        // The texts of the whole row are checked, so the label may be any view in the row, not
        // only its body text.
        assertTrue(texts.toString(), texts.contains("露营"));
    }
}
