/*
 * Plays a video full screen after growing a placeholder view from the screen bounds of a tapped
 * view to the whole root, and shrinks it back before finishing. startThis packs those bounds with
 * the cover and url into the intent, and obtainData reads them, loads the cover image and starts
 * the opening animation. Only when that animation ends is the video path set and playback begun,
 * and isInit then lets onResume, onPause and destroy act on the player. Close requests from the
 * close button or back key go through setAnim, which ignores them during the first second and once
 * a close has begun.
 */
package com.mitabex.jia.honey.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.mitabex.jia.honey.app.App;
import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.commot.utils.conversion.NumberUtils;
import com.mitabex.jia.honey.databinding.ActivityVideoPlayBinding;

public class VideoPlayActivity extends ToolbarBaseActivity<ActivityVideoPlayBinding> {
    private int[] location;
    private int w, h;
    private String cover, url;
    private boolean isInit = false, isOnTouch = false;
    private int mWidth, mHeight;

    private long intoTime;

    /**
     * Becomes true once 1000 ms have passed since initView stored intoTime; a true result is
     * latched in the field, so later calls skip the clock check.
     */
    public boolean isOnTouch() {
        if (isOnTouch) return true;
        isOnTouch = System.currentTimeMillis() - intoTime >= 1000;
        return isOnTouch;
    }

    public static void startThis(Context context, String cover, String url, View view) {
        Intent intent = new Intent(context, VideoPlayActivity.class);

        // With a null view no bounds extras are written, so obtainData reads 0 for all four and
        // the placeholder grows from a zero-size box at the top-left corner.
        if (view != null) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            intent.putExtra("x", location[0]);
            intent.putExtra("y", location[1]);
            intent.putExtra("w", view.getWidth());
            intent.putExtra("h", view.getHeight());
        }
        intent.putExtra("cover", cover);
        intent.putExtra("url", url);

        context.startActivity(intent);
    }

    @Override
    protected ActivityVideoPlayBinding setContentLayout() {
        return ActivityVideoPlayBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void obtainData() {
        Intent intent = getIntent();
        location = new int[2];
        location[0] = intent.getIntExtra("x", 0);
        location[1] = intent.getIntExtra("y", 0);
        w = intent.getIntExtra("w", 0);
        h = intent.getIntExtra("h", 0);

        url = getIntent().getStringExtra("url");

        cover = intent.getStringExtra("cover");
        // An empty cover falls back to the url, so Glide is given the video source itself as the
        // cover image.
        if (TextUtils.isEmpty(cover)) cover = url;

        Log.i("VideoPlayActivity", "x: " + location[0] + "   y: " + location[1]);
        Log.i("VideoPlayActivity", "w: " + w + "   h: " + h);

        Glide.with(getContext()).load(TextUtils.isEmpty(cover) ? url : cover).into(viewBinding.cover);
        setAnim(false);
    }

    @Override
    protected void initEvent() {
        viewBinding.finish.setOnClickListener(v -> setAnim(true));
        viewBinding.play.setOnClickListener(v -> {
            viewBinding.mVideoView.setVisibility(View.VISIBLE);
            viewBinding.play.setVisibility(View.GONE);
            viewBinding.mVideoView.start();
        });
        // Restores the play button and an opaque cover when playback ends, hiding the video view
        // 100 ms later; once the activity is finishing this is skipped.
        viewBinding.mVideoView.setOnCompletionListener(mp -> {
            if (isFinishing()) return;
            viewBinding.play.setVisibility(View.VISIBLE);
            viewBinding.cover.setAlpha(1f);
            postRunnable(() -> viewBinding.mVideoView.setVisibility(View.INVISIBLE), 100);
        });
        viewBinding.mVideoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    // The cover fades only while fully opaque, so whichever of this and onPrepared
                    // fires second does not restart the fade from 1.
                    if (viewBinding.cover.getAlpha() == 1f) {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(viewBinding.cover, "alpha", 1f, 0f);
                        animator.setDuration(300);
                        animator.start();
                    }
                }
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    viewBinding.mVideoView.setBackgroundColor(Color.TRANSPARENT);
                }
                return false;
            }
        });
        viewBinding.mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (viewBinding.cover.getAlpha() == 1f) {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(viewBinding.cover, "alpha", 1f, 0f);
                    animator.setDuration(300);
                    animator.start();
                }
            }
        });
    }

    @Override
    protected void initView() {
        intoTime = System.currentTimeMillis();
        UIUtil.setDarkStatusIcon(this, false);
        viewBinding.mVideoView.setZOrderOnTop(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback resumes only after the opening animation has finished and only while the player
        // is visible, so a completed video, whose view was hidden, stays stopped.
        if (isInit && viewBinding != null && !viewBinding.mVideoView.isPlaying() && !TextUtils.isEmpty(url)
                && viewBinding.mVideoView.getVisibility() == View.VISIBLE) {
            viewBinding.play.setVisibility(View.GONE);
            viewBinding.mVideoView.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isInit && viewBinding != null && viewBinding.mVideoView.isPlaying()) {
            viewBinding.play.setVisibility(View.VISIBLE);
            viewBinding.mVideoView.pause();
        }
    }

    @Override
    public void destroy() {
        if (isInit && viewBinding != null && viewBinding.mVideoView.isPlaying()) viewBinding.mVideoView.stopPlayback();
    }

    @Override
    protected void dealBaseHandlerMsg(Message msg) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setAnim(true);
            // Not calling super keeps the default back handling from closing the activity at once;
            // finish comes from the last frame of the shrink animation.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Set when a close animation starts; from then on setAnim returns at once, so a second back
     * press or close tap cannot start another shrink.
     */
    private boolean isFinishing = false;

    /**
     * Opening always proceeds, closing only once isOnTouch() allows it. Root size is cached in
     * mWidth and mHeight; while either is 0, as before the first layout, it is read in a posted
     * runnable so the animation gets real target dimensions.
     */
    private void setAnim(boolean close) {
        if (isFinishing) return;
        if (isOnTouch() || !close) {
            isFinishing = close;
            if (isFinishing) viewBinding.mVideoView.pause();
            if (mHeight == 0 || mWidth == 0) viewBinding.getRoot().post(() -> {
                mHeight = viewBinding.getRoot().getHeight();
                mWidth = viewBinding.getRoot().getWidth();
                startAnim(close);
            });
            else startAnim(close);
        }
    }

    private void startAnim(boolean close) {
        viewBinding.touchView.setVisibility(View.VISIBLE);
        // The opening sets the placeholder to the source bounds before the animator's first frame,
        // so it is not drawn at its layout size in the meantime.
        if (!close) {
            viewBinding.touchView.setTranslationX(location[0]);
            viewBinding.touchView.setTranslationY(location[1]);
            ViewGroup.LayoutParams params = viewBinding.touchView.getLayoutParams();
            params.width = w;
            params.height = h;
            viewBinding.touchView.setLayoutParams(params);
        }

        // The animated value runs 1 to 0. Closing uses progress = value and fraction = 1 - value;
        // opening swaps them. Example opening with w 200 and root width 1000: halfway, progress
        // 0.5 gives width 200 + 800 * 0.5 = 600, backdrop alpha 127, and translation half the
        // source offset.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 0f);
        int deltaWidth = mWidth - w, deltaHeight = mHeight - h;
        valueAnimator.addUpdateListener(animation -> {
            float fraction = NumberUtils.toFloat(animation.getAnimatedValue());
            float progress = close ? fraction : 1 - fraction;
            fraction = close ? 1 - fraction : fraction;
            viewBinding.getRoot().setBackgroundColor(Color.argb((int) (255 * progress), 0, 0, 0));
            viewBinding.touchView.setTranslationX(location[0] * fraction);
            viewBinding.touchView.setTranslationY(location[1] * fraction);

            ViewGroup.LayoutParams viewGroupParams = viewBinding.touchView.getLayoutParams();
            viewGroupParams.width = (int) (w + deltaWidth * progress);
            viewGroupParams.height = (int) (h + deltaHeight * progress);
            viewBinding.touchView.setLayoutParams(viewGroupParams);

            // The last frame of a close lands on the end value 0, so progress is exactly 0 there.
            // overridePendingTransition(0, 0) suppresses the system exit transition so only the
            // shrink is seen.
            if (progress == 0 && close) {
                finish();
                overridePendingTransition(0, 0);
            }
        });
        valueAnimator.setDuration(300);
        valueAnimator.start();

        // The listener is added after start() yet still called, because the animation ends on a
        // later frame.
        if (!close) {
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    valueAnimator.removeAllListeners();

                    isInit = true;
                    viewBinding.mVideoView.setVisibility(View.VISIBLE);
                    String netUrl = url;
                    // URLs starting with http, which includes https, are rewritten through
                    // App.getProxy before playback; any other path is played as given.
                    if (url != null && url.startsWith("http")) {
                        netUrl = App.getProxy(getContext()).getProxyUrl(url);
                    }
                    viewBinding.mVideoView.setVideoPath(netUrl);
                    viewBinding.mVideoView.start();
                }
            });
        }
    }

}
