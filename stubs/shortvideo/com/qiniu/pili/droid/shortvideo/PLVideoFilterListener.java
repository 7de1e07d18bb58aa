// Stand-in for Qiniu PLDroidShortVideo com.qiniu.pili.droid.shortvideo.PLVideoFilterListener: per-frame GL filter hooks.
package com.qiniu.pili.droid.shortvideo;

public interface PLVideoFilterListener {
    void onSurfaceCreated();

    void onSurfaceChanged(int width, int height);

    void onSurfaceDestroy();

    int onDrawFrame(int texId, int texWidth, int texHeight, long timestampNs, float[] transformMatrix);
}
