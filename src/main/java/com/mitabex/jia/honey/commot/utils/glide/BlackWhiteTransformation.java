/*
 * Glide bitmap transformation that redraws the source through a colour matrix with saturation 0,
 * so every pixel keeps its brightness and loses its hue.
 */
package com.mitabex.jia.honey.commot.utils.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Draws the bitmap in grey scale.
 */
public class BlackWhiteTransformation extends BitmapTransformation {

    /**
     * outWidth and outHeight are ignored. The result comes from the pool at the source's own size
     * in ARGB_8888, and the source is drawn at the origin through the grey filter, so a 300x200
     * input gives a 300x200 grey output.
     */
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        canvas.drawBitmap(toTransform, 0, 0, paint);
        return result;
    }

    /**
     * The key is the class name alone, so all instances share the same cached results.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(getClass().getName().getBytes());
    }
}
