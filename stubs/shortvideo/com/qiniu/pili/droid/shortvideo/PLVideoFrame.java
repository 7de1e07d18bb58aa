// Stand-in for Qiniu PLDroidShortVideo com.qiniu.pili.droid.shortvideo.PLVideoFrame: one video frame.
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;

public class PLVideoFrame {
    private final int width, height;
    private final long timestampMs;

    PLVideoFrame(int width, int height, long timestampMs) {
        this.width = width;
        this.height = height;
        this.timestampMs = timestampMs;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getTimestampMs() {
        return timestampMs;
    }

    /** No camera here: the frame is blank (black). */
    public Bitmap toBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF000000);
        return bitmap;
    }
}
