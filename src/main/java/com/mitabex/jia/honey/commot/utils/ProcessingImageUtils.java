/*
 * Maps a uri to a file-system path; the one-argument overload takes its context from App.
 */
package com.mitabex.jia.honey.commot.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.mitabex.jia.honey.app.App;

public class ProcessingImageUtils {

    public static String getRealFilePath(Uri uri) {
        return getRealFilePath(App.getContext(), uri);
    }

    /**
     * The file path behind a file:// or content:// uri; null when the media store has none.
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) return null;
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String data = null;
        // Other schemes, such as http, fall through and give null.
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Only the DATA column is requested. A provider that does not expose it gives index -1
            // or no row, and the result is then null.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return data;
    }
}
