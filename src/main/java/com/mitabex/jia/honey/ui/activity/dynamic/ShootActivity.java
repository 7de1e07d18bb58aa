/*
 * Runs a camera screen on the Qiniu PLShortVideoRecorder that either grabs a still photo or
 * records a clip, shows the result for review, and returns it to the caller. initView prepares the
 * recorder, then limits the mode labels by the "type" intent extra. The round button drives
 * capture: in mode 1 it grabs a frame into captureBitmap, and in mode 2 it records sections that
 * are joined on release and reported back to this activity as a PLVideoSaveListener, which sets
 * videoPath. Those two fields decide whether close or back asks to retake, and which file the
 * finish button saves before it returns RESULT_OK with "fileName".
 */
package com.mitabex.jia.honey.ui.activity.dynamic;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.commot.utils.BitmapUtils;
import com.mitabex.jia.honey.commot.utils.FileUtils;
import com.mitabex.jia.honey.commot.utils.ToastUtils;
import com.mitabex.jia.honey.databinding.ActivityShootBinding;
import com.mitabex.jia.honey.ui.dialog.ActionSheetDialog;
import com.mitabex.jia.honey.ui.listener.OnPLRecordStateListener;
import com.mitabex.jia.honey.widget.CircleButtonView;
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLFaceBeautySetting;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.tencent.mm.opensdk.utils.Log;

import java.io.File;

public class ShootActivity extends ToolbarBaseActivity<ActivityShootBinding> implements PLVideoSaveListener {
    /**
     * These are compared with the "type" intent extra. mRecordMode uses the same values, partly
     * written as the literals 1 and 2.
     */
    private static final int CAPTURE = 1;
    private static final int RECORD = 2;
    /**
     * Both values are in seconds. The recorder limit is maxTime * 1000 = 15000 ms, and a clip is
     * kept only if the button's progress exceeds minTime * 1000 = 3000.
     */
    private final int maxTime = 15, minTime = 3;
    private ActionSheetDialog finishDialog;

    /**
     * Computed once per activity instance. It names the recorded video file and is returned as the
     * file name when a video is saved.
     */
    String photoName = Const.getPhotoName(RECORD);
    /**
     * Only onSaveVideoSuccess sets this to a real value; non-empty means a finished clip is
     * waiting for review.
     */
    String videoPath = null;
    /**
     * Holds the captured photo; non-null means a photo is waiting for review. It is recycled on
     * retake and in destroy.
     */
    Bitmap captureBitmap = null;
    private PLShortVideoRecorder mShortVideoRecorder;
    /**
     * isInit becomes true only at the end of initVideo, and the lifecycle methods check it before
     * touching the recorder.
     */
    private boolean isInit = false, mFlashEnabled = false;
    /**
     * 1 is photo and 2 is video; photo is the default unless the extra is RECORD.
     */
    private int mRecordMode = 1;

    @Override
    protected ActivityShootBinding setContentLayout() {
        return ActivityShootBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // The recorder is prepared first; finishDialog is created at the end of this method, and
        // initEvent later adds its items.
        initVideo();
        initPlay();
        // A missing extra gives -1, which shows both mode labels and keeps photo mode.
        int mType = getIntent().getIntExtra("type",-1);
        viewBinding.recordModePicture.setVisibility(mType == RECORD ? View.GONE : View.VISIBLE);
        viewBinding.recordModeVideo.setVisibility(mType == CAPTURE ? View.GONE : View.VISIBLE);

        // In video-only mode the single remaining label is centred, highlighted white, and the
        // long-video hint is shown.
        if(mType == RECORD){
            mRecordMode =2;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewBinding.recordModeVideo.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            viewBinding.recordModeVideo.setLayoutParams(layoutParams);
            viewBinding.recordModeVideo.setTextColor(Color.WHITE);
            viewBinding.longVideo.setVisibility(View.VISIBLE);
        }
        finishDialog = new ActionSheetDialog(getContext());
    }

    private void initPlay() {
        viewBinding.mVideoView.setOnCompletionListener(mp -> {
            // The play button comes back only while the video view is visible, so playback that
            // ends after a retake changes nothing.
            if (!isFinishing() && viewBinding.mVideoView.getVisibility() == View.VISIBLE) {
                viewBinding.play.setVisibility(View.VISIBLE);
            }
        });

        viewBinding.play.setOnClickListener(v -> {
            viewBinding.play.setVisibility(View.GONE);
            viewBinding.mVideoView.start();
        });
    }

    private void initVideo() {
        mShortVideoRecorder = new PLShortVideoRecorder();

        // CameraSetting
        PLCameraSetting cameraSetting = new PLCameraSetting();
        // Front camera with a 16:9 720p preview; encoding below is 720p at 2500 * 1000 = 2,500,000
        // bps on hardware codecs.
        cameraSetting.setCameraId(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT);
        cameraSetting.setCameraPreviewSizeRatio(PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO.RATIO_16_9);
        cameraSetting.setCameraPreviewSizeLevel(PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_720P);

        // MicrophoneSetting
        PLMicrophoneSetting microphoneSetting = new PLMicrophoneSetting();

        // VideoEncodeSetting
        PLVideoEncodeSetting videoEncodeSetting = new PLVideoEncodeSetting(this);
        videoEncodeSetting.setEncodingSizeLevel(PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_720P_3);
        videoEncodeSetting.setEncodingBitrate(2500 * 1000);
        videoEncodeSetting.setHWCodecEnabled(true);

        // AudioEncodeSetting
        PLAudioEncodeSetting audioEncodeSetting = new PLAudioEncodeSetting();
        audioEncodeSetting.setHWCodecEnabled(true);

        // FaceBeautySetting
        PLFaceBeautySetting faceBeautySetting = new PLFaceBeautySetting((float) 0.8, (float) 0.6, (float) 0.5);

        // RecordSetting
        PLRecordSetting recordSetting = new PLRecordSetting();
        // 15 * 1000 = 15000 ms.
        recordSetting.setMaxRecordDuration(maxTime * 1000);
        File file0 = FileUtils.getDownloadFiles();
        recordSetting.setVideoCacheDir(file0);
        // The output path is the download directory plus photoName, which is also the cache
        // directory.
        recordSetting.setVideoFilepath(new File(file0, photoName).getPath());

        // prepare binds the recorder to the preview view; resume then starts the camera.
        mShortVideoRecorder.prepare(viewBinding.preview, cameraSetting, microphoneSetting, videoEncodeSetting, audioEncodeSetting, faceBeautySetting, recordSetting);

        mShortVideoRecorder.resume();
        mShortVideoRecorder.setRecordStateListener(new OnPLRecordStateListener() {
            @Override
            public void onReady() {
                // The isFinishing check drops callbacks that arrive after the screen starts
                // closing; view changes are posted to the UI thread.
                if (isFinishing()) return;
                // The button stays disabled (see obtainData) until the recorder reports ready.
                runOnUiThread(() -> viewBinding.percent.setEnabled(true));
            }

            @Override
            public void onError(int i) {
                if (isFinishing()) return;
                Log.e("VideoAuthActivity", "onError: " + i);
                ToastUtils.show("录制失败");
                // stop(true) resets the button after a recording error.
                runOnUiThread(() -> viewBinding.percent.stop(true));
            }
        });

        isInit = true;
    }

    @Override
    protected void obtainData() {
        viewBinding.percent.setEnabled(false);
        viewBinding.percent.setMaxTime(maxTime);
    }

    @Override
    protected void initEvent() {
        viewBinding.recordModePicture.setOnClickListener(v -> switchCameraModeButton(1));
        viewBinding.recordModeVideo.setOnClickListener(v -> switchCameraModeButton(RECORD));
        // Retake releases the photo, clears videoPath, deletes recorded sections, returns to live
        // preview and resumes the recorder, which onSaveVideoSuccess had paused.
        finishDialog.addItem("重新拍摄", 0xFFF8145B, v -> {
            if (captureBitmap != null) {
                viewBinding.photo.setImageBitmap(null);
                captureBitmap.recycle();
                captureBitmap = null;
            }
            videoPath = null;
            mShortVideoRecorder.deleteAllSections();
            setViewStatus(-1);
            if (viewBinding.mVideoView.isPlaying()) {
                viewBinding.mVideoView.stopPlayback();
            }
            mShortVideoRecorder.resume();
        }).addItem("退出", v -> finish());
        viewBinding.close.setOnClickListener(v -> {
            // With nothing captured, close leaves at once; otherwise the dialog asks whether to
            // retake or exit.
            if (TextUtils.isEmpty(videoPath) && captureBitmap == null) {
                finish();
            } else {
                finishDialog.show();
            }
        });
        viewBinding.finish.setOnClickListener(v -> {
            // The progress dialog opens before the worker thread starts and is dismissed on the UI
            // thread when it finishes.
            showProgress("", false, false);
            Thread thread = new Thread() {
                @Override
                public void run() {
                    super.run();
                    boolean isSuccess = false;
                    // This local shadows the field. A photo gets a fresh name, while a video
                    // reuses the field's name.
                    String photoName = null;
                    try {
                        // The photo is checked first. If neither a photo nor a clip exists,
                        // isSuccess stays false and a failure toast is shown.
                        if (captureBitmap != null) {
                            photoName = Const.getPhotoName(false);
                            isSuccess = BitmapUtils.saveImageToGallery(getContext(), captureBitmap, photoName);
                        } else if (!TextUtils.isEmpty(videoPath)) {
                            photoName = ShootActivity.this.photoName;
                            //通知媒体库扫描视频文件
                            Uri data = Uri.fromFile(new File(videoPath));
                            // The recorder has already written the video, so only a media-scanner
                            // broadcast is sent and the save counts as a success.
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, data));
                            isSuccess = true;
                        }
                        // A 500 ms pause keeps the progress dialog on screen. If the sleep is
                        // interrupted, isSuccess keeps the value set before it.
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    boolean finalIsSuccess = isSuccess;
                    String finalPhotoName = photoName;
                    runOnUiThread(() -> {
                        dismissProgress();
                        if (finalIsSuccess) {
                            ToastUtils.show("保存成功");
                            Intent intent = new Intent();
                            // The caller gets only the file name, not the full path.
                            intent.putExtra("fileName", finalPhotoName);
                            setResult(Activity.RESULT_OK, intent);
                            ShootActivity.this.finish();
                        } else {
                            ToastUtils.show("保存失败");
                        }
                    });

                }
            };
            thread.start();


        });

        viewBinding.percent.setOnStatusChangeListener(new CircleButtonView.OnButtonStatusChangeListener() {
            @Override
            public void onStart() {
                if (!isInit && mShortVideoRecorder == null) {
                    return;
                }
                // beginSection can refuse to start a section, so the button animation starts only
                // when it returns true.
                if (mRecordMode == 2) {
                    //记录视频片段开始时间
                    if (mShortVideoRecorder.beginSection()) {
                        viewBinding.percent.start();
                    }
                } else if (mRecordMode == 1) {
                    // The frame arrives in a callback; the bitmap is built there, and the view
                    // changes are posted to the UI thread.
                    mShortVideoRecorder.captureFrame(frame -> {
                        if (frame == null) {
                            ToastUtils.show("capture frame failed");
                            return;
                        }

                        Log.e("ShootActivity", "captured frame width: " + frame.getWidth() + " height: " + frame.getHeight() + " timestamp: " + frame.getTimestampMs());

                        captureBitmap = frame.toBitmap();
                        if (captureBitmap == null) {
                            ToastUtils.show("bitmap is null");
                        } else {
                            runOnUiThread(() -> {
                                // Status 2 shows the photo and hides the preview and capture
                                // controls.
                                setViewStatus(2);
                                viewBinding.photo.setImageBitmap(captureBitmap);
                            });
                        }
                    });
                }
            }

            @Override
            public void onStop() {
                if (!isInit && mShortVideoRecorder == null) {
                    return;
                }

                // For example, a progress of 2500 deletes all sections and shows the
                // minimum-length toast, while 4000 joins them into one file.
                mShortVideoRecorder.endSection();
                if (minTime * 1000 < viewBinding.percent.getCurrentProgress()) {
                    showProgress("", false, false);
                    // concatSections reports through this activity's onSaveVideo callbacks, which
                    // dismiss the progress dialog.
                    mShortVideoRecorder.concatSections(ShootActivity.this);
                    viewBinding.finish.setVisibility(View.VISIBLE);
                    viewBinding.percent.setVisibility(View.INVISIBLE);
                } else {
                    mShortVideoRecorder.deleteAllSections();
                    ToastUtils.show("视频最短录制" + minTime + "s");
                }

                // The button is reset whether the clip was kept or dropped.
                viewBinding.percent.stop(true);
            }
        });
    }

    private ValueAnimator valueAnimator;
    /**
     * mOffset is the distance between the centres of the two mode labels, measured on the first
     * switch; Float.MIN_VALUE means it has not been measured yet.
     */
    private float mOffset = Float.MIN_VALUE;

    private void switchCameraModeButton(int mode) {
        // The call is ignored while the slide animation runs, when the mode is unchanged, or while
        // recording.
        if (valueAnimator != null && valueAnimator.isRunning() || this.mRecordMode == mode) {
            return;
        }
        if (viewBinding.percent.isRecording()) {
            return;
        }
        viewBinding.recordModeVideo.setTextColor(getResources().getColor(mode == RECORD ? R.color.colorWhite : R.color.colorWhite60));
        viewBinding.recordModePicture.setTextColor(getResources().getColor(mode == 1 ? R.color.colorWhite : R.color.colorWhite60));
        // Start positions are taken once, and both labels shift by the same animated amount.
        float[] f = new float[2];
        f[0] = viewBinding.recordModeVideo.getX();
        f[1] = viewBinding.recordModePicture.getX();
        if (mOffset == Float.MIN_VALUE) {
            // For example, a picture label at x 300 with width 100 has centre 350, and a video
            // label at x 100 with width 100 has centre 150, so mOffset is 200.
            mOffset = viewBinding.recordModePicture.getX() + viewBinding.recordModePicture.getMeasuredWidth() / 2F - (viewBinding.recordModeVideo.getX() + viewBinding.recordModeVideo.getMeasuredWidth() / 2F);
        }
        // Photo to video slides by +mOffset, putting the video label's centre where the picture
        // label's was; video to photo slides by -mOffset.
        valueAnimator = ValueAnimator.ofFloat(0f, this.mRecordMode == RECORD && mode == 1 ? -mOffset : this.mRecordMode == 1 && mode == RECORD ? mOffset : 0);
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(animation -> {
            float v = (float) animation.getAnimatedValue();
            viewBinding.recordModeVideo.setX(f[0] + v);
            viewBinding.recordModePicture.setX(f[1] + v);
        });

        valueAnimator.start();
        // The mode changes at once, not when the animation ends; isRunning blocks another switch
        // during the 200 ms slide.
        this.mRecordMode = mode;
        viewBinding.longVideo.setVisibility(this.mRecordMode == RECORD ? View.VISIBLE : View.GONE);
    }

    /**
     * -1 is live preview, 1 is video review and 2 is photo review. Any status other than -1 hides
     * the capture controls and shows finish.
     */
    private void setViewStatus(int status) {
        viewBinding.finish.setVisibility(status == -1 ? View.INVISIBLE : View.VISIBLE);
        viewBinding.percent.setVisibility(status == -1 ? View.VISIBLE : View.INVISIBLE);
        viewBinding.preview.setVisibility(status == -1 ? View.VISIBLE : View.GONE);
        viewBinding.switchCamera.setVisibility(status == -1 ? View.VISIBLE : View.GONE);
        viewBinding.flashLight.setVisibility(status == -1 ? View.VISIBLE : View.GONE);
        viewBinding.recordModeLayout.setVisibility(status == -1 ? View.VISIBLE : View.GONE);

        viewBinding.mVideoView.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        // The play button is hidden on every status change; the completion listener and onPause
        // show it again.
        viewBinding.play.setVisibility(View.GONE);

        viewBinding.photo.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
        // The long-video hint appears only in live preview with video mode selected.
        viewBinding.longVideo.setVisibility(status == -1 && mRecordMode == RECORD ? View.VISIBLE : View.GONE);

    }

    public void onClickSwitchCamera(View v) {
        // Switching is ignored while recording. Afterwards the flash is forced off, so the state
        // field, the recorder and the icon all agree.
        if (viewBinding.percent.isRecording()) {
            return;
        }
        mShortVideoRecorder.switchCamera();
        mFlashEnabled = false;
        mShortVideoRecorder.setFlashEnabled(false);
        viewBinding.flashLight.setImageResource(R.mipmap.ic_paizhao_shanguang_guanbi);
    }

    public void onClickSwitchFlash(View v) {
        // Does nothing on a camera without flash support; otherwise it toggles the flash and swaps
        // the icon.
        if (!mShortVideoRecorder.isFlashSupport()) {
            return;
        }
        mFlashEnabled = !mFlashEnabled;
        mShortVideoRecorder.setFlashEnabled(mFlashEnabled);
        viewBinding.flashLight.setImageResource(mFlashEnabled ? R.mipmap.ic_paizhao_shanguang_kaiqi : R.mipmap.ic_paizhao_shanguang_guanbi);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The recorder is resumed only after init. A recorded clip that is not playing restarts
        // from here.
        if (isInit) {
            if (mShortVideoRecorder != null) {
                mShortVideoRecorder.resume();
            }
            if (viewBinding != null && !viewBinding.mVideoView.isPlaying() && !TextUtils.isEmpty(videoPath)) {
                viewBinding.play.setVisibility(View.GONE);
                viewBinding.mVideoView.start();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isInit) {
            if (mShortVideoRecorder != null) mShortVideoRecorder.pause();
        }
        // Pausing playback shows the play button so the user can restart it.
        if (viewBinding != null && viewBinding.mVideoView.isPlaying()) {
            viewBinding.play.setVisibility(View.VISIBLE);
            viewBinding.mVideoView.pause();
        }
    }


    @Override
    public void destroy() {
        // Releases playback, the captured bitmap and the recorder, in that order.
        if (viewBinding != null && viewBinding.mVideoView.isPlaying()) {
            viewBinding.mVideoView.stopPlayback();
        }
        if (captureBitmap != null) {
            captureBitmap.recycle();
            captureBitmap = null;
        }
        if (isInit) {
            if (mShortVideoRecorder != null) {
                mShortVideoRecorder.destroy();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back with a pending photo or clip opens the retake/exit dialog instead of leaving.
            if (!TextUtils.isEmpty(videoPath) || captureBitmap != null) {
                finishDialog.show();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void dealBaseHandlerMsg(Message message) {
    }


    @Override
    public void onSaveVideoSuccess(String outFile) {
        // Stored before the UI post; it enables the dialog and the finish path.
        videoPath = outFile;
        Log.d("VideoAuthActivity", "保存成功时触发: " + outFile);
        runOnUiThread(() -> {
            dismissProgress();
            setViewStatus(1);
            // The camera is paused while the clip is reviewed; retake resumes it.
            mShortVideoRecorder.pause();
            viewBinding.mVideoView.setVideoPath(outFile);
            viewBinding.mVideoView.start();
        });
    }

    @Override
    public void onSaveVideoFailed(final int i) {
        runOnUiThread(() -> {
            Log.e("VideoAuthActivity", "保存失败时触发: " + i);
            dismissProgress();
            ToastUtils.show("保存失败 err: " + i);
            // On failure all sections are discarded and the screen returns to the record button.
            mShortVideoRecorder.deleteAllSections();
            viewBinding.finish.setVisibility(View.INVISIBLE);
            viewBinding.percent.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onSaveVideoCanceled() {
        // Cancelling only dismisses the progress dialog; the views stay as onStop left them.
        runOnUiThread(this::dismissProgress);
    }

    @Override
    public void onProgressUpdate(float v) {

    }
}
