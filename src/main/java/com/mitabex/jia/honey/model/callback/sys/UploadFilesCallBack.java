/*
 * Reports progress as a double and a list of path Strings with an int count.
 */
package com.mitabex.jia.honey.model.callback.sys;

import java.util.List;

public interface UploadFilesCallBack {
    void onUploadings(double progress);
    void onUploadLocalList(int count, List<String> paths);
}
