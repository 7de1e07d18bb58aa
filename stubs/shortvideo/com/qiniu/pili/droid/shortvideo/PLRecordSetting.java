// Stand-in for Qiniu PLDroidShortVideo com.qiniu.pili.droid.shortvideo.PLRecordSetting: length cap, cache dir and output file.
package com.qiniu.pili.droid.shortvideo;

import java.io.File;

public class PLRecordSetting {
    long maxRecordDuration = 10 * 1000;
    File videoCacheDir;
    String videoFilepath;

    public PLRecordSetting setMaxRecordDuration(long durationMs) {
        maxRecordDuration = durationMs;
        return this;
    }

    public PLRecordSetting setVideoCacheDir(File dir) {
        videoCacheDir = dir;
        return this;
    }

    public PLRecordSetting setVideoFilepath(String path) {
        videoFilepath = path;
        return this;
    }
}
