/*
 * Resolves the app's working folders under external app storage, falls back to internal storage
 * when that is not available, and creates the folders on demand. It also measures, formats and
 * clears the internal and external cache folders. Deletion goes through a lazily created instance
 * because deleteFolderFile is an instance method, while everything else is static; the instance
 * holds no state.
 */
package com.mitabex.jia.honey.commot.utils;

import android.content.Context;
import android.text.TextUtils;

import com.mitabex.jia.honey.app.App;

import java.io.File;
import java.math.BigDecimal;

/**
 * The app's folders (compressed/cropped images, recordings and photos, per-type cache folders) and
 * cache size/clearing.
 */
public class FileUtils {
    private static FileUtils fileObj;

    public static FileUtils getFileObj() {
        if (fileObj == null) {
            fileObj = new FileUtils();
        }
        return fileObj;
    }

    private static File getAppDir(String name) {
        // getExternalFilesDir returns null when shared storage is not mounted; the internal files
        // folder is then used, so a path is always returned.
        File root = App.getContext().getExternalFilesDir(null);
        if (root == null) {
            root = App.getContext().getFilesDir();
        }
        File dir = new File(root, name);
        // Creates missing parent folders as well; an existing folder is left as it is.
        dir.mkdirs();
        return dir;
    }

    /**
     * Compressed and cropped images; emptied on start and when the cache is cleared.
     */
    public static File getImgFiles() {
        return getAppDir("img");
    }

    /**
     * Recorded videos and taken photos.
     */
    public static File getDownloadFiles() {
        return getAppDir("download");
    }

    public static File getCacheDirectory(Context context, String type) {
        // Same fallback for the cache. Example: type "image" gives a subfolder named image inside
        // the cache folder.
        File cache = context.getExternalCacheDir();
        if (cache == null) {
            cache = context.getCacheDir();
        }
        File dir = new File(cache, type);
        dir.mkdirs();
        return dir;
    }

    /**
     * Deletes the file at path; an empty path does nothing.
     */
    public static void deleteFile(String path) {
        if (TextUtils.isEmpty(path)) return;
        File file = new File(path);
        // Folders are never removed here, and a missing file is ignored.
        if (file.isFile()) {
            file.delete();
        }
    }

    /**
     * Deletes everything under path, and path itself when deleteThisPath is true.
     */
    public void deleteFolderFile(String path, boolean deleteThisPath) {
        if (TextUtils.isEmpty(path)) return;
        File file = new File(path);
        // Children are deleted first, so each folder is already empty when its own delete runs;
        // File.delete fails on a folder that is not empty.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    deleteFolderFile(child.getAbsolutePath(), true);
                }
            }
        }
        // With false, as clearAllCache passes, the top folder stays and only its contents are
        // removed.
        if (deleteThisPath) {
            file.delete();
        }
    }

    /**
     * Size of the internal and external cache folders, formatted by getFormatSize.
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        // The external cache is null when storage is not available, and its size is then left out.
        if (context.getExternalCacheDir() != null) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        getFileObj().deleteFolderFile(context.getCacheDir().getPath(), false);
        if (context.getExternalCacheDir() != null) {
            getFileObj().deleteFolderFile(context.getExternalCacheDir().getPath(), false);
        }
    }

    private static long getFolderSize(File file) {
        // A missing path is not a file and listFiles returns null for it, so it counts as 0.
        if (file.isFile()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Bytes as "0K" (under 1 KB), or KB/MB/GB with two decimals, e.g. 1536 -> "1.50KB".
     */
    public static String getFormatSize(long size) {
        double kb = size / 1024d;
        if (kb < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = kb;
        int unit = 0;
        // Stops at TB so the index cannot run past the array. Example: 5242880 bytes is 5120 KB,
        // which is divided once to give 5.00MB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // new BigDecimal(double) takes the exact binary value and then rounds it half up to two
        // places, so the result always has two decimals.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
