/*
 * Saves a bitmap as a full-quality JPEG in the app's download folder and announces the file to the
 * media scanner.
 */
package com.mitabex.jia.honey.commot.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * Writes bitmap as a JPEG named fileName into FileUtils.getDownloadFiles() (where recordings go
     * too) and asks the media scanner to add it; false when writing fails.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap, String fileName) {
        // An existing file with the same name is overwritten.
        File file = new File(FileUtils.getDownloadFiles(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // When compress returns false, the method returns false and the scan broadcast is
            // skipped.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // This runs only after try-with-resources has closed the stream, so the scanner sees the
        // complete file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }
}
