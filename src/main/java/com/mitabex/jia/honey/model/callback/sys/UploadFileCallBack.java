/*
 * Reports progress as a double, success with a path and count, and failure with count.
 */
package com.mitabex.jia.honey.model.callback.sys;

public interface UploadFileCallBack {
    void onUploading(double progress);
    void onUploadLocalSuc(String path, int count);
    void onUploadLocalFail(int count);
}
