/*
 * Loads one animation from a file that exists and one from a file that does not, through the
 * singleton helper, and checks the callback order: start then the drawable, then start then fail.
 * Loading is asynchronous, so the test polls the main looper between requests.
 */
package com.mitabex.jia.honey.commot.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.opensource.svgaplayer.SVGADrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** LoadDressSvgaHelper loading a dress animation through SVGAParser (stand-in) and reporting loaded or failed. */
@RunWith(RobolectricTestRunner.class)
public class LoadDressSvgaHelperTest {

    @Test
    public void animationAtUrlLoadsAndMissingOneFails() throws Exception {
        File svga = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dress.svga");
        try (FileOutputStream out = new FileOutputStream(svga)) {
            // A few bytes in the cache directory, so the first file url points at an existing
            // file.
            out.write(new byte[]{0x50, 0x4b, 3, 4, 1, 2, 3});
        }
        List<Object> events = new ArrayList<>();
        LoadDressSvgaHelper.LoadSVGACallback callback = new LoadDressSvgaHelper.LoadSVGACallback() {
            @Override
            public void onStarLoadingSVGA() {
                events.add("start");
            }

            @Override
            public void onLoadSVGASuccess(SVGADrawable drawable) {
                events.add(drawable);
            }

            @Override
            public void onLoadSVGAFail() {
                events.add("fail");
            }
        };
        LoadDressSvgaHelper helper = LoadDressSvgaHelper.getInstance(RuntimeEnvironment.getApplication());
        helper.getLoadAnimStream(svga.toURI().toString(), callback);
        waitFor(events, 2);
        // A file next to the first that was never written, so loading fails.
        helper.getLoadAnimStream(new File(svga.getParentFile(), "gone.svga").toURI().toString(), callback);
        waitFor(events, 4);

        assertEquals("start", events.get(0));
        assertNotNull((SVGADrawable) events.get(1));
        assertEquals("start", events.get(2));
        assertEquals("fail", events.get(3));
    }

    /**
     * Polls up to 250 times at 20 ms, about five seconds, running the main looper each round so
     * posted callbacks arrive; the final assert fails with the count received if time runs out.
     */
    private static void waitFor(List<?> received, int count) throws InterruptedException {
        for (int i = 0; i < 250 && received.size() < count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, received.size());
    }
}
