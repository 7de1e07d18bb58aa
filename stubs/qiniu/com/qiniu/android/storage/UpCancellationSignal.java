// Stand-in for Qiniu Android SDK com.qiniu.android.storage.UpCancellationSignal: asked whether to cancel the upload.
package com.qiniu.android.storage;

public interface UpCancellationSignal {
    boolean isCancelled();
}
