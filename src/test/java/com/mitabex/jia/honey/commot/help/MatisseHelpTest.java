/*
 * Opens the gallery picker through MatisseHelp and the crop screen through startUCrop, then drives
 * both activities under Robolectric. A content provider registered for the test answers every
 * media query with one image row whose file path the test chooses. Picking the first grid item
 * then either succeeds, returning that path, or trips the app's missing-file filter.
 */
package com.mitabex.jia.honey.commot.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.GridView;

import com.yalantis.ucrop.UCropActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;

/** MatisseHelp's picker (Matisse stand-in) and crop (uCrop stand-in) as the photo screens use them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MatisseHelpTest {

    /** MediaStore with one image row for every query. */
    public static class Media extends ContentProvider {
        /**
         * Set by each test before picking; the only row reports this file path.
         */
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Columns the picker reads: id, MIME type, size, duration and file path.
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "mime_type", "_size", "duration", "_data"});
            // Id 7 is the number the content uri checked later ends in.
            c.addRow(new Object[]{7L, "image/jpeg", 1000L, 0L, path});
            return c;
        }

        /**
         * Returns true so the provider counts as created when registered.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private MatisseActivity pickFirst(Activity host) {
        Robolectric.setupContentProvider(Media.class, "media");
        MatisseHelp.openJPGorPNG(host, 1);
        // MatisseHelp launches the picker for a result, and the request code tells the caller's
        // onActivityResult what came back.
        IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(MatisseHelp.REQ_GALLERY, started.requestCode);
        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, started.intent).setup().get();
        GridView grid = picker.findViewById(android.R.id.list);
        // Clicking position 0 selects the only image, and button1 then confirms the choice.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        picker.findViewById(android.R.id.button1).performClick();
        return picker;
    }

    @Test
    public void pickedImageReachesTheCallerThroughObtainPathResult() throws IOException {
        Activity host = Robolectric.setupActivity(Activity.class);
        File photo = new File(host.getCacheDir(), "photo.jpg");
        // An empty file is enough: the path only has to exist.
        new FileOutputStream(photo).close();
        Media.path = photo.getPath();

        MatisseActivity picker = pickFirst(host);

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Collections.singletonList(photo.getPath()), Matisse.obtainPathResult(result));
        // The content uri is the external images base with the row's id 7 appended.
        assertEquals("content://media/external/images/media/7", Matisse.obtainResult(result).get(0).toString());
    }

    @Test
    public void theAppsFilterRefusesAnImageWhoseFileIsGone() {
        Activity host = Robolectric.setupActivity(Activity.class);
        Media.path = new File(host.getCacheDir(), "gone.jpg").getPath();

        MatisseActivity picker = pickFirst(host);

        // The filter shows this toast, and the picker does not finish.
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
    }

    @Test
    public void squareCropIsWrittenWhereStartUCropSaid() throws IOException {
        Activity host = Robolectric.setupActivity(Activity.class);
        File source = new File(host.getCacheDir(), "wide.jpg");
        try (FileOutputStream out = new FileOutputStream(source)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        // startUCrop returns where the crop will be written, before the crop screen has run.
        String cropPath = MatisseHelp.startUCrop(host, true, Uri.fromFile(source));
        IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(MatisseHelp.REQ_CROP, started.requestCode);
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, started.intent).setup().get();
        // Confirming the crop writes the output file and sets RESULT_OK.
        crop.findViewById(android.R.id.button1).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        byte[] jpeg = Files.readAllBytes(new File(cropPath).toPath());
        Bitmap cropped = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // A square crop of a 200 by 100 source is bounded by the shorter side: 100 by 100.
        assertEquals(100, cropped.getWidth());
        assertEquals(100, cropped.getHeight());
    }
}
