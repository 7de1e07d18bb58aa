// Stand-in for Qiniu Android SDK com.qiniu.android.storage.UpProgressHandler: upload progress.
package com.qiniu.android.storage;

public interface UpProgressHandler {
    void progress(String key, double percent);
}
