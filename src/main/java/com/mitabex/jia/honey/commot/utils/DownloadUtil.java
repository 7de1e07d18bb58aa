/*
 * A lazily created singleton with one OkHttpClient streams a GET response to a file and reports
 * progress, then success or failure, to the listener. download returns at once. The callbacks run
 * on OkHttp's dispatcher thread, so any UI work in them has to be posted to the main thread. A
 * failed connection, a non-2xx status and an I/O error all end in onDownloadFailed.
 */
package com.mitabex.jia.honey.commot.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file into a folder on an OkHttp worker thread; the listener is called on that thread.
 */
public class DownloadUtil {
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        /**
         * @param progress percent done, 0 to 100 (the update dialog's bar has a maximum of 100)
         * @param total    size in bytes, -1 when the server does not say
         */
        void onDownloading(long progress, long total);

        void onDownloadFailed();
    }

    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * Saves url under saveDir with the last part of the url as file name.
     */
    public void download(String url, String saveDir, OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The response body is never read on this path, so it is closed here to release
                // the connection.
                if (!response.isSuccessful()) {
                    response.close();
                    listener.onDownloadFailed();
                    return;
                }
                File file = new File(saveDir, url.substring(url.lastIndexOf("/") + 1));
                long total = response.body().contentLength();
                // Closing the body's byte stream also releases the response.
                try (InputStream is = response.body().byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    long sum = 0;
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Example: 4096 of 16384 bytes gives 25. Multiplying before dividing
                            // keeps the integer result exact. When the length is unknown (-1), no
                            // progress is reported at all.
                            listener.onDownloading(sum * 100 / total, total);
                        }
                    }
                    fos.flush();
                } catch (IOException e) {
                    listener.onDownloadFailed();
                    return;
                }
                listener.onDownloadSuccess(file);
            }
        });
    }
}
