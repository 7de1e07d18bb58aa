// Stand-in for Qiniu PLDroidShortVideo com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting: audio encoder settings.
package com.qiniu.pili.droid.shortvideo;

public class PLAudioEncodeSetting {
    boolean hwCodecEnabled;

    public PLAudioEncodeSetting setHWCodecEnabled(boolean enabled) {
        hwCodecEnabled = enabled;
        return this;
    }
}
