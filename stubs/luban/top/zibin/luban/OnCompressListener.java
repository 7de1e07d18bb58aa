// Stand-in for Luban 1.1's OnCompressListener (top.zibin.luban): told on the main thread when a compression starts,
// succeeds with the resulting file, or fails.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
