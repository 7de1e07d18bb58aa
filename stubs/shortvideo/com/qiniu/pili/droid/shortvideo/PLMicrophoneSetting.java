// Stand-in for Qiniu PLDroidShortVideo com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting: microphone settings (defaults only).
package com.qiniu.pili.droid.shortvideo;

public class PLMicrophoneSetting {
}
