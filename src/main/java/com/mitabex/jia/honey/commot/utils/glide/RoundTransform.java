/*
 * Glide bitmap transformation that crops the source, centered, to the requested aspect ratio at
 * the source's own resolution and draws it as a rounded rectangle, with chosen corners kept
 * square. The radius and corner flags make up cacheKey, which drives equals, hashCode and the disk
 * cache key, so Glide treats transforms with the same settings as equal.
 */
package com.mitabex.jia.honey.commot.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class RoundTransform extends BitmapTransformation {
    /**
     * Corner radius for the requested height; transform scales it to the cropped bitmap's height.
     */
    private float mRadius;

    private boolean exceptLeftTop;
    private boolean exceptRightTop;
    private boolean exceptLeftBottom;
    private boolean exceptRightBotoom;

    /**
     * A true flag keeps that corner square; the flags are part of cacheKey, so changing them
     * changes how this transform is matched in caches.
     */
    public void setExceptCorner(boolean exceptLeftTop, boolean exceptRightTop,
                                boolean exceptLeftBottom, boolean exceptRightBotoom){
        this.exceptLeftTop=exceptLeftTop;
        this.exceptRightTop=exceptRightTop;
        this.exceptLeftBottom=exceptLeftBottom;
        this.exceptRightBotoom=exceptRightBotoom;
    }

    public RoundTransform(Context context, float radius) {
        this.mRadius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int width, int height) {
        // Keeps the requested height, because width and height are overwritten below and the
        // radius is scaled against this value.
        int targetHeight = height;
        // 剪切图片
        if(width > height){
            float sclaeH = (float)height / width;
            float sclaeW = (float)width / height;
            width = toTransform.getWidth();
            height = (int)(toTransform.getWidth() * sclaeH);
            if(height > toTransform.getHeight()){
                height = toTransform.getHeight();
                width = (int)(toTransform.getHeight() * sclaeW);
            }
        }else{
            float sclaeW = (float)width / height;
            float sclaeH = (float)height / width;
            height = toTransform.getHeight();
            width = (int)(toTransform.getHeight() * sclaeW);
            if(width > toTransform.getWidth()){
                width = toTransform.getWidth();
                height = (int)(toTransform.getWidth() * sclaeH);
            }
        }


        // Keeps the corner in the same proportion to the height; for the 200-high crop of a 100
        // target, mRadius 10 becomes 20.
        float radius=mRadius*((float)height/targetHeight);

        // Reuses a pooled bitmap of the exact size when the pool has one, otherwise allocates a
        // new one.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height,Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        // Offsets that center the crop window; for the 400x400 example dy is (400-200)/2 = 100,
        // and the shader is shifted up by 100.
        int dx = (toTransform.getWidth() - width) / 2;
        int dy = (toTransform.getHeight() - height) / 2;
        if (dx != 0 || dy != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-dx, -dy);
            shader.setLocalMatrix(matrix);
        }

        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // Each flagged corner gets a radius-by-radius square painted with the same shader, filling
        // in the rounded cutout so that corner stays square.
        if(exceptLeftTop){
            canvas.drawRect(0,0,radius,radius,paint);
        }
        if(exceptRightTop){
            canvas.drawRect(canvas.getWidth()-radius,0,canvas.getWidth(),radius,paint);
        }
        if(exceptLeftBottom){
            canvas.drawRect(0,canvas.getHeight()-radius,radius,canvas.getHeight(),paint);
        }
        if(exceptRightBotoom){
            canvas.drawRect(canvas.getWidth()-radius,
                    canvas.getHeight()-radius,canvas.getWidth(),canvas.getHeight(),paint);
        }

        return result;
    }

    /**
     * The radius and corner flags are written into the disk cache key.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key string is hashed as UTF-8 bytes, so transforms with different radius or flags
        // get different disk cache entries.
        messageDigest.update(cacheKey().getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        // Compares by cacheKey, matching hashCode, so transforms with equal radius and flags count
        // as the same.
        return o instanceof RoundTransform && cacheKey().equals(((RoundTransform) o).cacheKey());
    }

    @Override
    public int hashCode() {
        return cacheKey().hashCode();
    }

    private String cacheKey() {
        return getClass().getName() + ":" + mRadius + ":" + exceptLeftTop + ":" + exceptRightTop
                + ":" + exceptLeftBottom + ":" + exceptRightBotoom;
    }
}
