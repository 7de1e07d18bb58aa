/*
 * Records a short front-camera video for identity verification, plays it back for review, then
 * uploads it and either hands the uploaded URL back to the caller or saves it to the user's
 * profile. The circle button's start and stop callbacks drive the recorder's beginSection and
 * endSection, and a long enough take is concatenated into a file whose save callback switches the
 * screen from camera preview to playback. videoPath is the shared state: while it is null, close
 * and back simply leave; once set, they show the retake/exit sheet and the finish button uploads
 * it. The lifecycle overrides pause, resume and release the recorder and player in step with the
 * activity.
 */
package com.mitabex.jia.honey.ui.activity.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.commot.bean.event.RefreshHome;
import com.mitabex.jia.honey.commot.dp.UserSp;
import com.mitabex.jia.honey.commot.utils.EventBusUtils;
import com.mitabex.jia.honey.commot.utils.FileUtils;
import com.mitabex.jia.honey.commot.utils.ToastUtils;
import com.mitabex.jia.honey.databinding.ActivityVideoAuthBinding;
import com.mitabex.jia.honey.model.SysModel;
import com.mitabex.jia.honey.model.UserModel;
import com.mitabex.jia.honey.model.callback.sys.UploadFileCallBack;
import com.mitabex.jia.honey.model.callback.user.SaveVideoAuthCallBack;
import com.mitabex.jia.honey.model.impl.SysModelImpl;
import com.mitabex.jia.honey.model.impl.UserModelImpl;
import com.mitabex.jia.honey.ui.dialog.ActionSheetDialog;
import com.mitabex.jia.honey.ui.dialog.Alert2Dialog;
import com.mitabex.jia.honey.ui.listener.OnPLRecordStateListener;
import com.mitabex.jia.honey.widget.CircleButtonView;
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLFaceBeautySetting;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFilterListener;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.io.File;

/*
视频认证界面
 */
public class VideoAuthActivity extends ToolbarBaseActivity<ActivityVideoAuthBinding>
        implements PLVideoSaveListener, UploadFileCallBack, SaveVideoAuthCallBack {

    /**
     * Seconds; used both for the recorder's maximum duration (10 * 1000L = 10000 ms) and for the
     * circle button's maximum time.
     */
    private final int maxTime = 10;// 拍摄多少s
    /**
     * Seconds; onStop compares minTime * 1000f = 5000 against the button's current progress, and a
     * take must exceed it to be kept.
     */
    private final int minTime = 5;// 拍摄多少s
    private static final int CAPTURE = 1;   // 拍照
    /**
     * RECORD is the type passed to uploadFile when the finish button is tapped.
     */
    private static final int RECORD = 2;    // 录制
    private PLShortVideoRecorder mShortVideoRecorder;
    /**
     * Tracks which facing constant is active; onClickSwitchCamera flips it in step with the
     * recorder's switchCamera, and mInputProp holds the orientation reported for it.
     */
    private int mCameraId;
    private int mInputProp;
    /**
     * Set only at the end of initVideo; the lifecycle overrides check it before touching the
     * recorder.
     */
    private boolean isInit;
    /**
     * Null until the recorder reports a saved file; the retake action sets it back to null.
     */
    private String videoPath = null;
    private ActionSheetDialog finishDialog;
    private SysModel sysModel;
    private UserModel userModel;
    /**
     * Read from the "isRegister" extra; onUploadLocalSuc uses it to choose between returning the
     * URL and saving it through userModel.
     */
    private boolean isRegister;

    /**
     * Starts without the extra, so isRegister is false and a successful upload is saved to the
     * profile.
     */
    public static void startThis(Context context) {
        context.startActivity(new Intent(context, VideoAuthActivity.class));
    }

    /**
     * Sets isRegister and starts for a result with request code 153; on success the result intent
     * carries the uploaded URL under "videoImage".
     */
    public static void startThis(Activity context) {
        Intent intent = new Intent(context, VideoAuthActivity.class);
        intent.putExtra("isRegister", true);
        context.startActivityForResult(intent, 153);
    }

    @Override
    protected ActivityVideoAuthBinding setContentLayout() {
        return ActivityVideoAuthBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        initVideo();
        initPlay();

        finishDialog = new ActionSheetDialog(getContext());
        sysModel = new SysModelImpl();
        userModel = new UserModelImpl();
    }

    private void initPlay() {
        // The play button reappears after playback ends only while the video view is visible, so a
        // completion arriving after a retake has hidden the player does not bring it back.
        viewBinding.mVideoView.setOnCompletionListener(mediaPlayer -> {
            if (isFinishing())
                return;
            if (viewBinding.mVideoView.getVisibility() == View.VISIBLE) {
                viewBinding.play.setVisibility(View.VISIBLE);
            }
        });
        viewBinding.play.setOnClickListener(view -> {
            viewBinding.play.setVisibility(View.GONE);
            viewBinding.mVideoView.start();
        });
    }

    @Override
    protected void obtainData() {
        isRegister = getIntent().getBooleanExtra("isRegister", false);
        viewBinding.percent.setEnabled(false);
        viewBinding.percent.setMaxTime(maxTime);
    }

    @Override
    protected void initEvent() {

        // Retake clears the path and recorded sections, restores the recording controls and camera
        // preview, stops playback, and resumes the preview that onSaveVideoSuccess paused.
        finishDialog.addItem("重新拍摄", getResourceColor(R.color.color_txt_main), view -> {
            videoPath = null;
            mShortVideoRecorder.deleteAllSections();
            viewBinding.finish.setVisibility(View.INVISIBLE);
            viewBinding.percent.setVisibility(View.VISIBLE);
            // 切换回预览界面
            viewBinding.mVideoView.setVisibility(View.INVISIBLE);
            viewBinding.play.setVisibility(View.GONE);
            // 开始预览界面
            viewBinding.preview.setVisibility(View.VISIBLE);
            viewBinding.switchCamera.setVisibility(View.VISIBLE);
            viewBinding.longVideo.setVisibility(View.VISIBLE);

            if (viewBinding.mVideoView.isPlaying()) {
                viewBinding.mVideoView.stopPlayback();
            }
            // 继续预览
            mShortVideoRecorder.resume();
        }).addItem("退出", v -> finish());

        // With no saved take there is nothing to lose, so the activity closes directly; otherwise
        // the user chooses between retaking and exiting.
        viewBinding.close.setOnClickListener(view -> {
            if (TextUtils.isEmpty(videoPath)) {
                finish();
            } else {
                finishDialog.show();
            }
        });

        viewBinding.finish.setOnClickListener(view -> {
            // The progress shown here is dismissed by onUploadLocalFail, by onUploadLocalSuc in
            // the register case, or by onSaveVideoAuth.
            showProgress("", false, false);
            sysModel.uploadFile(videoPath, RECORD, this);
        });

        viewBinding.percent.setOnStatusChangeListener(new CircleButtonView.OnButtonStatusChangeListener() {
            @Override
            public void onStart() {
                if (!isInit && mShortVideoRecorder == null) {
                    return;
                }
                // 开始录制
                mShortVideoRecorder.deleteAllSections();
                // Sections are cleared first so each press yields one fresh take; the button
                // animation starts only if the recorder accepted beginSection.
                if (mShortVideoRecorder.beginSection()) {
                    viewBinding.percent.start();
                }
            }

            @Override
            public void onStop() {
                if (!isInit && mShortVideoRecorder == null) {
                    return;
                }
                // 结束录制
                mShortVideoRecorder.endSection();
                // For example, a progress of 6200 exceeds 5000, so the sections are concatenated
                // and the finish button replaces the record button; a progress of 4000 discards
                // the take and shows the minimum-length toast. Concatenation reports back through
                // onSaveVideoSuccess or onSaveVideoFailed, which dismiss the progress.
                if (minTime * 1000f < viewBinding.percent.getCurrentProgress()) {
                    showProgress("", false, false);
                    mShortVideoRecorder.concatSections(VideoAuthActivity.this);
                    viewBinding.finish.setVisibility(View.VISIBLE);
                    viewBinding.percent.setVisibility(View.INVISIBLE);
                } else {
                    mShortVideoRecorder.deleteAllSections();
                    ToastUtils.show("真人认证最短录制 " + minTime + "s");
                }
                // The button is reset whether the take was kept or discarded.
                viewBinding.percent.stop(true);
            }
        });
    }

    /**
     * Configures the front camera at 16:9 and 720P, hardware video and audio encoding, beauty
     * settings, and a 10 s limit, then prepares the recorder on the preview view and starts the
     * preview.
     */
    private void initVideo() {
        mShortVideoRecorder = new PLShortVideoRecorder();
        PLCameraSetting cameraSetting = new PLCameraSetting();
        cameraSetting.setCameraId(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT);
        // 16 : 9 预览尺寸比例
        cameraSetting.setCameraPreviewSizeRatio(PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO.RATIO_16_9);
        // 当前预览的分辨率级别
        cameraSetting.setCameraPreviewSizeLevel(PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_720P);

        /**
         * 麦克风录音的相关设置
         */
        PLMicrophoneSetting microphoneSetting = new PLMicrophoneSetting();

        /**
         * 录制视频的相关设置
         */
        PLVideoEncodeSetting videoEncodeSetting = new PLVideoEncodeSetting(this);
        videoEncodeSetting.setEncodingSizeLevel(PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_720P_3);
        // 2500 * 1000 = 2,500,000 bits per second.
        videoEncodeSetting.setEncodingBitrate(2500 * 1000);
        videoEncodeSetting.setHWCodecEnabled(true);
        /**
         * 录音的设置
         */
        PLAudioEncodeSetting audioEncodeSetting = new PLAudioEncodeSetting();
        audioEncodeSetting.setHWCodecEnabled(true);
        /**
         * 美颜滤镜的相关设置
         */
        PLFaceBeautySetting beautySetting = new PLFaceBeautySetting(
                0.8f,
                0.6f,
                0.5f);

        /**
         * 设置录制视频总时长
         */
        PLRecordSetting recordSetting = new PLRecordSetting();
        recordSetting.setMaxRecordDuration(maxTime * 1000L);
        File file = FileUtils.getDownloadFiles();
        recordSetting.setVideoCacheDir(file);
        // Every concatenation is written to the same record.mp4 path inside the downloads
        // directory, which is also the cache directory.
        recordSetting.setVideoFilepath(new File(file, "record.mp4").getPath());

        mShortVideoRecorder.prepare(viewBinding.preview, cameraSetting, microphoneSetting, videoEncodeSetting,
                audioEncodeSetting, beautySetting, recordSetting);

        // 开始预览
        mShortVideoRecorder.resume();
        // The UI changes in these callbacks are posted with runOnUiThread. The record button only
        // becomes usable once onReady enables it, and onError resets the button.
        mShortVideoRecorder.setRecordStateListener(new OnPLRecordStateListener() {
            @Override
            public void onReady() {
                if (isFinishing())
                    return;
                runOnUiThread(() -> viewBinding.percent.setEnabled(true));
            }

            @Override
            public void onError(int errorCode) {
                if (isFinishing())
                    return;
                Log.e("VideoAuthActivity", "onError: " + errorCode);
                ToastUtils.show("录制失败");
                runOnUiThread(() -> viewBinding.percent.stop(true));
            }
        });
        // The preview listener returns false for every frame without reading the data.
        mShortVideoRecorder.setCameraPreviewListener((data, width, height, rotation, format, timestamp) -> false);

        // The filter listener hands each frame's texture back unchanged, so no custom drawing is
        // applied.
        mShortVideoRecorder.setVideoFilterListener(new PLVideoFilterListener() {
            @Override
            public void onSurfaceCreated() {

            }

            @Override
            public void onSurfaceChanged(int width, int height) {

            }

            @Override
            public void onSurfaceDestroy() {

            }

            @Override
            public int onDrawFrame(int texId, int texWidth, int texHeight, long timestamp, float[] transformMatrix) {
                return texId;
            }
        });

        // Set only after prepare and every listener are in place, so the lifecycle overrides never
        // act on a half-configured recorder.
        isInit = true;
        mCameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
        mInputProp = getCameraOrientation(mCameraId);
    }

    private int getCameraOrientation(int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        return info.orientation;
    }

    public int getCameraType(int cameraId) {
        // 获取摄像头信息
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);

        Log.d("VideoAuthActivity", "facing: " + info.facing);
        return info.facing;
    }

    /**
     * Ignored while recording; otherwise it toggles mCameraId between the back and front facing
     * constants and re-reads the orientation for the new value.
     */
    public void onClickSwitchCamera(View v) {
        // 切换摄像头，不能在录制的过程中进行
        if (viewBinding.percent.isRecording()) {
            return;
        }
        mShortVideoRecorder.switchCamera();

        if (mCameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
            mCameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
        } else {
            mCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
        }
        // 重新获取相机方向
        mInputProp = getCameraOrientation(mCameraId);
        Log.d("VideoAuthActivity", "mInputProp: " + mInputProp);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Resumes the recorder whenever it is initialized, and restarts playback only when a saved
        // take exists and is not already playing.
        if (isInit) {
            // 恢复录制
            if (null != mShortVideoRecorder) {
                mShortVideoRecorder.resume();
            }
            // 恢复播放
            if (null != viewBinding && !viewBinding.mVideoView.isPlaying()
                    && !TextUtils.isEmpty(videoPath)) {
                viewBinding.play.setVisibility(View.GONE);
                viewBinding.mVideoView.start();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The recorder is paused, and if playback is running it is paused with the play button
        // shown so the user can continue it.
        if (isInit && mShortVideoRecorder != null) {
            // 暂停录制
            mShortVideoRecorder.pause();
        }

        // 暂停播放
        if (null != viewBinding && viewBinding.mVideoView.isPlaying()) {
            viewBinding.play.setVisibility(View.VISIBLE);
            viewBinding.mVideoView.pause();
        }
    }

    /**
     * Playback is stopped before the recorder is destroyed, and the recorder is released only if
     * initVideo finished.
     */
    @Override
    public void destroy() {
        // 停止播放
        if (null != viewBinding && viewBinding.mVideoView.isPlaying()) {
            viewBinding.mVideoView.stopPlayback();
        }
        // 销毁录制
        if (isInit && mShortVideoRecorder != null) {
            mShortVideoRecorder.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With a saved take, back opens the retake/exit sheet and skips super, so default back
        // handling does not close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && !TextUtils.isEmpty(videoPath)) {
            finishDialog.show();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSaveVideoSuccess(String filePath) {
        // Runs on the UI thread; it stores the path, hides the camera controls, pauses the
        // recorder preview and starts playing the new file.
        runOnUiThread(() -> {
            videoPath = filePath;
            Log.d("VideoAuthActivity", "保存成功时触发: " + filePath);
            dismissProgress();
            // 切换到播放界面
            viewBinding.mVideoView.setVisibility(View.VISIBLE);
            // 关闭预览界面
            viewBinding.preview.setVisibility(View.GONE);
            viewBinding.switchCamera.setVisibility(View.GONE);
            viewBinding.longVideo.setVisibility(View.GONE);

            // 暂停录制预览
            mShortVideoRecorder.pause();
            // 开始播放
            viewBinding.mVideoView.setVideoPath(filePath);
            viewBinding.mVideoView.start();
            viewBinding.play.setVisibility(View.GONE);
        });
    }

    @Override
    public void onSaveVideoFailed(int errorCode) {
        // A failed save discards the sections and brings back the record button so the user can
        // try again.
        runOnUiThread(() -> {

            Log.e("VideoAuthActivity", "保存失败时触发: " + errorCode);
            dismissProgress();
            ToastUtils.show("保存失败");
            mShortVideoRecorder.deleteAllSections();
            viewBinding.finish.setVisibility(View.INVISIBLE);
            viewBinding.percent.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onProgressUpdate(float percentage) {
    }

    @Override
    public void onSaveVideoCanceled() {

    }

    // 上传本地成功回执
    @Override
    public void onUploadLocalSuc(String url, int type) {
        // In register mode the URL is returned with RESULT_OK and the activity finishes; otherwise
        // the progress stays up until onSaveVideoAuth reports the profile save.
        if (isRegister) {
            dismissProgress();
            Intent intent = new Intent();
            intent.putExtra("videoImage", url);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            userModel.saveVideoAuthUrl(url, this);
        }
    }

    // 上传本地失败回执
    @Override
    public void onUploadLocalFail(int type) {
        // Only the progress is dismissed; videoPath is kept, so tapping finish again retries the
        // upload.
        dismissProgress();
    }

    @Override
    public void onSaveVideoAuth(boolean isOK) {
        dismissProgress();
        if (isOK) {
            // On success, RefreshHome is posted only when the VIP status is not 1 and the stored
            // info percent equals "100%". The video-auth flag is then stored as 0, and a
            // non-cancelable dialog's button sets RESULT_OK and finishes. On failure only the
            // progress is dismissed.
            if (UserSp.getSingleton().readVIPStatus() != 1) {
                if ("100%".equals(UserSp.getSingleton().readInfoPercent())) {
                    EventBusUtils.postEvent(new RefreshHome("视频认证"));
                }
            }
            UserSp.getSingleton().saveVideoAuth(0);
            Alert2Dialog dialog = new Alert2Dialog(getContext());
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setTitle("已完成验证，正在审核中，请耐心等待")
                    .setPositiveButton(getString(R.string.mSure), v -> {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }).show();
        }
    }

    @Override
    public void onUploading(double percent) {

    }

    @Override
    protected void dealBaseHandlerMsg(Message msg) {

    }
}
