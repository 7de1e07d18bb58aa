// Stand-in for Qiniu Android SDK com.qiniu.android.storage.UploadManager. Qiniu's cloud can't be had here (and the
// app fixes zone1), so put stores the bytes under the key in a local folder: the directory named by the system
// property "qiniu.upload.dir", else "qiniu" in java.io.tmpdir (on Android that is the app's cache dir). The completion
// handler then gets the key and an ok ResponseInfo on the main thread; an empty token gets a failed ResponseInfo.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class UploadManager {
    private final Configuration configuration;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UploadManager(Configuration configuration) {
        this.configuration = configuration;
    }

    private static File storageDir() {
        String dir = System.getProperty("qiniu.upload.dir");
        return dir != null ? new File(dir) : new File(System.getProperty("java.io.tmpdir"), "qiniu");
    }

    public void put(String filePath, String key, String token, UpCompletionHandler completionHandler, UploadOptions options) {
        upload(filePath, null, key, token, completionHandler, options);
    }

    public void put(byte[] data, String key, String token, UpCompletionHandler completionHandler, UploadOptions options) {
        upload(null, data, key, token, completionHandler, options);
    }

    /**
     * The file is read and written on the calling thread before put returns, and only the
     * completion is posted, unlike Qiniu's UploadManager, which uploads in the background.
     */
    private void upload(String filePath, byte[] data, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        ResponseInfo info;
        if (TextUtils.isEmpty(token)) {
            info = new ResponseInfo(401, "invalid token");
        } else if (options != null && options.cancellationSignal != null && options.cancellationSignal.isCancelled()) {
            info = new ResponseInfo(-2, "cancelled by user");
        } else {
            File dir = storageDir();
            dir.mkdirs();
            try (InputStream in = data != null ? new java.io.ByteArrayInputStream(data) : new FileInputStream(filePath);
                 OutputStream out = new FileOutputStream(new File(dir, key))) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                info = new ResponseInfo(200, null);
            } catch (IOException e) {
                info = new ResponseInfo(-1, e.toString());
            }
        }
        final ResponseInfo result = info;
        mainHandler.post(() -> {
            // Progress on the app's scale (it marks a finished upload as 100).
            if (result.isOK() && options != null && options.progressHandler != null) {
                options.progressHandler.progress(key, 100.0);
            }
            if (handler != null) handler.complete(key, result, null);
        });
    }
}
