/*
 * Compresses images with LuBanHelp and checks what it hands back. A photo over 100 KB comes back
 * as a smaller JPEG inside the target folder, while a .gif-named file and an undecodable file come
 * back at their original paths. Photos are built from random pixels so they stay large as JPEG,
 * and the asynchronous answers are awaited by polling the main looper.
 */
package com.mitabex.jia.honey.commot.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/** LuBanHelp compressing a picked photo (Luban stand-in) before it is uploaded. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class) // app.App's startup tasks are not needed here
public class LuBanHelpTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void photoOver100KbComesBackAsSmallerJpegInTargetFolder() throws Exception {
        File photo = noisyJpeg("photo.jpg", 1600, 1200);
        // Guards the premise in the test's name: the photo must start over 100 KB.
        assertTrue(photo.length() > 100 * 1024);
        File target = new File(app.getCacheDir(), "out");
        List<String> events = new ArrayList<>();
        LuBanHelp.start(app, photo.getPath(), target.getPath(), new LuBanHelp.OnCompressSingleListener() {
            @Override
            public void onStart() {
                events.add("start");
            }

            @Override
            public void onSuccess(String filePath) {
                events.add(filePath);
            }
        });
        waitFor(events, 2);

        assertEquals("start", events.get(0));
        File out = new File(events.get(1));
        assertEquals(target, out.getParentFile());
        assertTrue(out.length() < photo.length());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(out.getPath(), bounds);
        // Reads only the header bounds, enough to learn the output's MIME type without decoding
        // pixels.
        assertEquals("image/jpeg", bounds.outMimeType);
    }

    @Test
    public void gifAndUnreadableImageKeepTheirOriginalPaths() throws Exception {
        // Its content is JPEG; only the .gif name sets it apart, and it still comes back
        // unchanged.
        File gif = noisyJpeg("anim.gif", 800, 800);
        File broken = new File(app.getCacheDir(), "broken.jpg");
        try (FileOutputStream out = new FileOutputStream(broken)) {
            // 200 KB of zero bytes: large, but not a readable image.
            out.write(new byte[200 * 1024]);
        }
        String target = new File(app.getCacheDir(), "out").getPath();
        List<String> paths = new ArrayList<>();
        LuBanHelp.OnCompressSingleListener listener = new LuBanHelp.OnCompressSingleListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String filePath) {
                paths.add(filePath);
            }
        };
        LuBanHelp.start(app, gif.getPath(), target, listener);
        waitFor(paths, 1);
        LuBanHelp.start(app, broken.getPath(), target, listener);
        waitFor(paths, 2);

        // Both paths come back exactly as given, in request order.
        assertEquals(Arrays.asList(gif.getPath(), broken.getPath()), paths);
    }

    private File noisyJpeg(String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A fixed seed keeps the pixels, and so the file sizes, the same on every run.
        Random random = new Random(1);
        int[] pixels = new int[width * height];
        // Each pixel is fully opaque with random RGB from nextInt(0xffffff), 0 to 0xfffffe; noise
        // like this keeps the JPEG large.
        for (int i = 0; i < pixels.length; i++) pixels[i] = 0xff000000 | random.nextInt(0xffffff);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 95 keeps the source file large; at 1600 by 1200 pixels it comes out over 100
            // KB, as asserted.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** Luban works off the main thread and answers on it: run the main looper until the answers are in. */
    private static void waitFor(List<?> received, int count) throws InterruptedException {
        // Up to 500 rounds of 20 ms, about ten seconds; the final assert fails with the count
        // received if time runs out.
        for (int i = 0; i < 500 && received.size() < count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, received.size());
    }
}
