/*
 * Compresses images with Luban, either one file or a list, and reports output paths through
 * listeners that have only onStart and onSuccess. A failed compression is reported as success with
 * the original path, so callers always receive a usable path. Empty paths and .gif files are
 * filtered out, and files of 100 KB or less are left as they are. Output goes to
 * FileUtils.getImgFiles() unless a target folder is given for the single-file call. The batch call
 * collects results in input order and reports once when every file has finished.
 */
package com.mitabex.jia.honey.commot.help;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.mitabex.jia.honey.commot.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * 鲁班压缩
 */
public class LuBanHelp{
    private static final String TAG = "LuBanHelp";


    /**
     * Base for the batch callbacks: it carries the list index and source path so each anonymous
     * subclass can write its result into the right slot; its own methods do nothing.
     */
    private static class OnCompressListener implements top.zibin.luban.OnCompressListener {
        int index;
        String path;

        public OnCompressListener(int i, String path) {
            this.index = i;
            this.path = path;
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(File file) {

        }

        @Override
        public void onError(Throwable e) {

        }
    }

    public interface OnCompressSingleListener {
        /**
         * 压缩前调用
         */
        void onStart();

        /**
         * 压缩成功后调用，返回压缩后的图片文件
         * @param filePath 压缩后的图片文件
         */
        void onSuccess(String filePath);
    }

    public interface OnCompressListListener {
        /**
         * 压缩前调用
         */
        void onStart();

        /**
         * 压缩成功后调用，返回压缩后的图片文件
         * @param outFileList 压缩后的图片文件
         */
        void onSuccess(List<String> outFileList);
    }

    /**
     * 单个压缩
     *
     * @param context              上下文
     * @param filePath             原文件路径
     * @param onCompressSingleListener 返回地址
     */
    public static void start(Context context, String filePath, OnCompressSingleListener onCompressSingleListener) {
        // Passes a null target so the default image folder is used.
        start(context, filePath, null, onCompressSingleListener);
    }

    /**
     * 单个压缩
     *
     * @param context                  上下文
     * @param filePath                 原文件路径
     * @param targetFilePath           目标文件路径
     * @param onCompressSingleListener 返回地址
     */
    public static void start(Context context, String filePath, String targetFilePath, OnCompressSingleListener onCompressSingleListener) {
        // For a null or empty path the listener gets the same value back at once, and onStart is
        // never called.
        if (TextUtils.isEmpty(filePath)) {
            if (onCompressSingleListener != null) {
                onCompressSingleListener.onSuccess(filePath);
            }
            return;
        }
        // The filter is case-insensitive on ".gif" because the path is lower-cased first;
        // ignoreBy(100) is the size threshold below which no compression is done.
        Luban.with(context)
                .load(filePath)                                   // 传人要压缩的图片
                .ignoreBy(100)        // 忽略不压缩图片的大小
                .setTargetDir(TextUtils.isEmpty(targetFilePath) ? FileUtils.getImgFiles().getPath() : targetFilePath) // 缓存压缩图片路径
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))        // 跳过空路径和 gif 图片
                .setCompressListener(new top.zibin.luban.OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        if (onCompressSingleListener != null) {
                            onCompressSingleListener.onStart();
                        }
                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.i("LuBan", "图片：" + file);
                        if (onCompressSingleListener != null) {
                            onCompressSingleListener.onSuccess(file.getPath());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("LuBan", "图片：" + e.getMessage());
                        // On error the listener still gets onSuccess, with the untouched source
                        // path, so it cannot tell failure from success.
                        if (onCompressSingleListener != null) {
                            onCompressSingleListener.onSuccess(filePath);
                        }
                    }
                }).launch();    //启动压缩
    }

    /**
     * 多个压缩
     *
     * @param context        上下文
     * @param pathList       源文件路径
     * @param onCompressListListener 返回地址
     */
    public static void start(Context context, List<String> pathList, OnCompressListListener onCompressListListener) {
        // pathList must be non-null; an empty list is returned as-is through onSuccess without
        // onStart.
        int capacity = pathList.size();
        if (capacity == 0) {
            if (onCompressListListener != null) {
                onCompressListListener.onSuccess(pathList);
            }
        } else {
            if (onCompressListListener != null) onCompressListListener.onStart();
            // Pre-filled with the source paths so any file whose compression fails keeps its
            // original path at the same index.
            List<String> outFileList = new ArrayList<>(capacity);
            // Counts finished files, success or error; only its size is used, as the completion
            // counter.
            List<String> flags = new ArrayList<>(capacity);
            for (int i = 0; i < capacity; i++) {
                String path = pathList.get(i);
                outFileList.add(path);
                // One independent Luban request per path, all writing to the default image folder.
                Luban.with(context)
                        .load(path)                                   // 传人要压缩的图片
                        .ignoreBy(100)        // 忽略不压缩图片的大小
                        .setTargetDir(FileUtils.getImgFiles().getPath()) // 缓存压缩图片路径
                        .filter(path1 -> !(TextUtils.isEmpty(path1) || path1.toLowerCase().endsWith(".gif")))        // 跳过空路径和 gif 图片
                        .setCompressListener(new OnCompressListener(i, path) { //设置回调
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                Log.i("LuBan", "图片：" + file);
                                // index comes from the OnCompressListener constructor, so results
                                // land in input order whatever order they finish in.
                                outFileList.set(index, file.getPath());
                                flags.add(file.getPath());
                                // Fires when the completion count reaches the list size. For
                                // example, with three paths where two succeed and one fails, the
                                // third callback delivers two compressed paths and one original.
                                if ((flags.size() >= capacity)) {
                                    if (onCompressListListener != null) {
                                        onCompressListListener.onSuccess(outFileList);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // 压缩失败时保留原路径
                                Log.e("LuBan", "图片：" + e.getMessage());
                                // The slot in outFileList is left holding the source path; adding
                                // here still counts this file as finished.
                                flags.add(path);
                                if ((flags.size() >= capacity)) {
                                    if (onCompressListListener != null) {
                                        onCompressListListener.onSuccess(outFileList);
                                    }
                                }
                            }
                        }).launch();    //启动压缩
            }
        }
    }

}
