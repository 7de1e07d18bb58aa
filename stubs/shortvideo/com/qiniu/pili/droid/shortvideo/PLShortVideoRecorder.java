// Stand-in for Qiniu PLDroidShortVideo com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder (a camera recorder).
// No camera or encoder here: it keeps the sections' times, caps them at the record setting's length, writes a
// placeholder file (no video in it) at the configured output path when the sections are concatenated, and calls the
// listeners the app set on the main thread. Captured frames are blank.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PLShortVideoRecorder {
    private static final int ERROR_NO_SECTIONS = -1;
    private static final int ERROR_WRITE = -2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Long> sections = new ArrayList<>();
    private PLCameraSetting cameraSetting;
    private PLVideoEncodeSetting videoEncodeSetting;
    private PLRecordSetting recordSetting;
    private PLRecordStateListener recordStateListener;
    private PLCameraPreviewListener cameraPreviewListener;
    private PLVideoFilterListener videoFilterListener;
    private boolean prepared, resumed, recording;
    private long sectionStart;

    private final Runnable maxReached = () -> {
        if (endSection()) post(() -> {
            if (recordStateListener != null) recordStateListener.onRecordCompleted();
        });
    };

    /**
     * The preview view and the microphone, audio-encode and face-beauty settings are ignored in
     * this stub, unlike the SDK's recorder, which opens the camera, draws its preview into the
     * GLSurfaceView and applies those settings.
     */
    public void prepare(GLSurfaceView preview, PLCameraSetting cameraSetting, PLMicrophoneSetting microphoneSetting,
                        PLVideoEncodeSetting videoEncodeSetting, PLAudioEncodeSetting audioEncodeSetting,
                        PLFaceBeautySetting faceBeautySetting, PLRecordSetting recordSetting) {
        this.cameraSetting = cameraSetting;
        this.videoEncodeSetting = videoEncodeSetting;
        this.recordSetting = recordSetting;
        prepared = true;
    }

    public void resume() {
        if (!prepared || resumed) return;
        resumed = true;
        post(() -> {
            if (recordStateListener != null) recordStateListener.onReady();
        });
    }

    public void pause() {
        endSection();
        resumed = false;
    }

    public void destroy() {
        pause();
        handler.removeCallbacksAndMessages(null);
        prepared = false;
    }

    public boolean beginSection() {
        long left = recordSetting.maxRecordDuration - total();
        if (!resumed || recording || left <= 0) return false;
        recording = true;
        sectionStart = SystemClock.elapsedRealtime();
        handler.postDelayed(maxReached, left);
        post(() -> {
            if (recordStateListener != null) recordStateListener.onRecordStarted();
        });
        return true;
    }

    public boolean endSection() {
        if (!recording) return false;
        recording = false;
        handler.removeCallbacks(maxReached);
        long duration = Math.min(SystemClock.elapsedRealtime() - sectionStart, recordSetting.maxRecordDuration - total());
        sections.add(duration);
        long total = total();
        int count = sections.size();
        post(() -> {
            if (recordStateListener != null) {
                recordStateListener.onSectionIncreased(duration, total, count);
                recordStateListener.onRecordStopped();
            }
        });
        return true;
    }

    public boolean deleteAllSections() {
        recording = false;
        handler.removeCallbacks(maxReached);
        if (sections.isEmpty()) return false;
        long total = total();
        sections.clear();
        post(() -> {
            if (recordStateListener != null) recordStateListener.onSectionDecreased(total, 0, 0);
        });
        return true;
    }

    public void concatSections(PLVideoSaveListener listener) {
        endSection();
        if (sections.isEmpty()) {
            post(() -> listener.onSaveVideoFailed(ERROR_NO_SECTIONS));
            return;
        }
        String path = recordSetting.videoFilepath;
        File file = new File(path);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("stand-in recording: " + sections.size() + " sections, " + total() + " ms").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            post(() -> listener.onSaveVideoFailed(ERROR_WRITE));
            return;
        }
        post(() -> {
            listener.onProgressUpdate(1f);
            listener.onSaveVideoSuccess(path);
        });
    }

    public void switchCamera() {
        cameraSetting.setCameraId(cameraSetting.cameraId == PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT
                ? PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK : PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT);
    }

    /** No camera light here. */
    public boolean isFlashSupport() {
        return false;
    }

    /**
     * The argument is ignored and false is always returned in this stub, unlike the SDK, which
     * switches the camera light when the device has one.
     */
    public boolean setFlashEnabled(boolean enabled) {
        return false;
    }

    public void captureFrame(PLCaptureFrameListener listener) {
        boolean hd = videoEncodeSetting == null
                || videoEncodeSetting.sizeLevel == PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_720P_3;
        PLVideoFrame frame = resumed ? new PLVideoFrame(hd ? 720 : 480, hd ? 1280 : 848, SystemClock.elapsedRealtime()) : null;
        post(() -> listener.onFrameCaptured(frame));
    }

    public void setRecordStateListener(PLRecordStateListener listener) {
        recordStateListener = listener;
    }

    /**
     * This listener is stored but never called in this stub, unlike the SDK, which hands it each
     * camera preview frame.
     */
    public void setCameraPreviewListener(PLCameraPreviewListener listener) {
        cameraPreviewListener = listener;
    }

    /**
     * This listener is stored but never called in this stub, unlike the SDK, which calls it for
     * each frame it draws.
     */
    public void setVideoFilterListener(PLVideoFilterListener listener) {
        videoFilterListener = listener;
    }

    private long total() {
        long sum = 0;
        for (long d : sections) sum += d;
        return sum;
    }

    private void post(Runnable r) {
        handler.post(r);
    }
}
