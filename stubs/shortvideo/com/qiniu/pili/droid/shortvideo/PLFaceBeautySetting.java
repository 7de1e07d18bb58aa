// Stand-in for Qiniu PLDroidShortVideo com.qiniu.pili.droid.shortvideo.PLFaceBeautySetting: beauty filter levels.
package com.qiniu.pili.droid.shortvideo;

public class PLFaceBeautySetting {
    final float beauty, whiten, redden;

    public PLFaceBeautySetting(float beauty, float whiten, float redden) {
        this.beauty = beauty;
        this.whiten = whiten;
        this.redden = redden;
    }
}
