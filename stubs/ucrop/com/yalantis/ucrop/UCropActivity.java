// Stand-in for uCrop's crop screen com.yalantis.ucrop.UCropActivity: shows the source image cropped centred to the
// asked aspect ratio (the whole image when none is asked); "完成" (android.R.id.button1) writes it as JPEG to the output
// Uri and returns RESULT_OK with the output, "取消" (android.R.id.button2) or back returns RESULT_CANCELED, and an
// unreadable source or unwritable output returns UCrop.RESULT_ERROR with the error. No gestures or free-style frame.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    private Uri output;
    private Bitmap cropped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Bitmap source = null;
        try (InputStream in = open(input)) {
            source = BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            fail(e);
            return;
        }
        if (source == null) {
            fail(new IOException("cannot decode " + input));
            return;
        }
        cropped = centreCrop(source, intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0));
        if (intent.hasExtra(UCrop.EXTRA_STATUS_BAR_COLOR)) {
            getWindow().setStatusBarColor(intent.getIntExtra(UCrop.EXTRA_STATUS_BAR_COLOR, 0));
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.END);
        if (intent.hasExtra(UCrop.EXTRA_TOOL_BAR_COLOR)) {
            bar.setBackgroundColor(intent.getIntExtra(UCrop.EXTRA_TOOL_BAR_COLOR, 0));
        }
        Button cancel = new Button(this);
        cancel.setId(android.R.id.button2);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        Button done = new Button(this);
        done.setId(android.R.id.button1);
        done.setText("完成");
        done.setOnClickListener(v -> save());
        bar.addView(cancel);
        bar.addView(done);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageBitmap(cropped);
        root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    /**
     * The crop is always centred. For a 1000×800 source at 1:1, cropH would be 1000, which exceeds
     * 800, so cropW becomes 800 and the box starts at x 100, y 0. uCrop instead lets the user move
     * and scale the frame.
     */
    private static Bitmap centreCrop(Bitmap source, float ratioX, float ratioY) {
        int w = source.getWidth(), h = source.getHeight();
        if (ratioX <= 0 || ratioY <= 0) return source;
        int cropW = w, cropH = Math.round(w * ratioY / ratioX);
        if (cropH > h) {
            cropH = h;
            cropW = Math.round(h * ratioX / ratioY);
        }
        return Bitmap.createBitmap(source, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
    }

    private void save() {
        try (OutputStream out = openOutput(output)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException | RuntimeException e) {
            fail(e);
            return;
        }
        // Only the output Uri goes into the result here; uCrop's result also carries the crop's
        // aspect ratio, width, height and offset.
        setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        finish();
    }

    private void fail(Throwable error) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, error));
        finish();
    }

    private InputStream open(Uri uri) throws FileNotFoundException {
        if ("file".equals(uri.getScheme())) return new FileInputStream(uri.getPath());
        return getContentResolver().openInputStream(uri);
    }

    private OutputStream openOutput(Uri uri) throws FileNotFoundException {
        if ("file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            return new FileOutputStream(file);
        }
        return getContentResolver().openOutputStream(uri);
    }
}
