// Stand-in for SVGAPlayer's SVGAParser (com.opensource.svgaplayer): reads the named asset or the URL off the main
// thread and reports on the main thread that it loaded (with its bytes) or failed; it does not parse the animation.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SVGAParser {
    private static final Executor EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "svga");
        thread.setDaemon(true);
        return thread;
    });

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Context mContext;

    public SVGAParser(Context context) {
        mContext = context;
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        decode(() -> mContext.getAssets().open(name), callback);
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        decode(url::openStream, callback);
    }

    private void decode(Callable<InputStream> source, ParseCompletion callback) {
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            byte[] data;
            try (InputStream in = source.call()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                data = out.toByteArray();
            } catch (Exception e) {
                data = null;
            }
            byte[] loaded = data;
            main.post(() -> {
                if (loaded == null || loaded.length == 0) {
                    callback.onError();
                } else {
                    // Any non-empty bytes count as a loaded animation in this stub, even if they
                    // are not a valid .svga file, whereas SVGAPlayer's parser reports such data
                    // through onError.
                    callback.onComplete(new SVGAVideoEntity(loaded));
                }
            });
        });
    }
}
