/*
 * Plays a video from a URL inside a dialog that is 74% of the screen width and does not close on
 * outside touches. The video frame is sized from that width. show starts playback once the dialog
 * is visible, and dismiss stops it. When a clip ends a play button appears, and tapping it hides
 * the button and starts the video again.
 */
package com.mitabex.jia.honey.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.mitabex.jia.honey.base.dialog.BaseDialog;
import com.mitabex.jia.honey.commot.utils.StatusBarUtils;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.databinding.DialogVideoBinding;

public class VideoDialog extends BaseDialog<DialogVideoBinding> {
    private String url;

    public VideoDialog(@NonNull Context context, String url) {
        super(context);
        this.url = url;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected DialogVideoBinding getLayoutView() {
        return DialogVideoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Example: a 1080 px screen gives a 799 px dialog; at density 3, 15 dp is 45 px, so the
        // frame is 754 px wide and 754 × 1.7777778 ≈ 1340 px tall.
        int w = getDialogWight() - UIUtil.dip2px(15);
        ViewGroup.LayoutParams params = viewBinding.cv.getLayoutParams();
        params.width = w;
        // portrait 9:16 video frame
        params.height = (int) (w * 1.7777778f);
        viewBinding.cv.setLayoutParams(params);
    }

    @Override
    protected void initEvent() {
        viewBinding.close.setOnClickListener(v -> dismiss());
        viewBinding.mVideoView.setOnCompletionListener(mp -> viewBinding.play.setVisibility(View.VISIBLE));
        viewBinding.play.setOnClickListener(v -> {
            viewBinding.play.setVisibility(View.GONE);
            viewBinding.mVideoView.start();
        });
    }

    @Override
    public void show() {
        super.show();
        // The path is set and playback started on each show, after super.show(), so the video runs
        // as soon as the dialog appears.
        viewBinding.mVideoView.setVideoPath(url);
        viewBinding.mVideoView.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stopping after super.dismiss() keeps the video from playing on once the dialog is
        // closed.
        if (viewBinding != null) viewBinding.mVideoView.stopPlayback();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getDialogWight() {
        return (int) (StatusBarUtils.getScreenWidth(getContext()) * 0.74);
    }
}
