// Stand-in for Matisse (fork) com.zhihu.matisse.listener.OnSelectedListener: the selection changed.
package com.zhihu.matisse.listener;

import android.net.Uri;

import java.util.List;

public interface OnSelectedListener {
    void onSelected(List<Uri> uriList, List<String> pathList);
}
