/*
 * No-op implementation of the short-video SDK's PLRecordStateListener, where every callback has an
 * empty body. A caller can subclass it and override only the recording events it cares about, such
 * as section progress, completion or errors, instead of implementing all of them.
 */
package com.mitabex.jia.honey.ui.listener;

import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;

public class OnPLRecordStateListener implements PLRecordStateListener {
    @Override
    public void onReady() {

    }

    @Override
    public void onRecordStarted() {

    }

    @Override
    public void onSectionRecording(long currentDuration, long totalDuration, int sectionCount) {

    }

    @Override
    public void onSectionIncreased(long incDuration, long totalDuration, int sectionCount) {

    }

    @Override
    public void onSectionDecreased(long decDuration, long totalDuration, int sectionCount) {
    }

    @Override
    public void onRecordStopped() {

    }

    @Override
    public void onRecordCompleted() {

    }

    @Override
    public void onError(int errorCode) {

    }

    @Override
    public void onDurationTooShort() {

    }
}
