// Stand-in for Qiniu PLDroidShortVideo com.qiniu.pili.droid.shortvideo.PLCaptureFrameListener: a captured still frame.
package com.qiniu.pili.droid.shortvideo;

public interface PLCaptureFrameListener {
    void onFrameCaptured(PLVideoFrame frame);
}
