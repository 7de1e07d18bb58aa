/*
 * A translucent overlay that shows two gesture hints: a square icon that fades in above an image
 * sliding sideways, with a caption laid over that image. The constructor builds the three child
 * views once, and start and start2 reuse them, each swapping in its own images and caption when
 * its animation begins. When the 1040 ms animation ends, each method posts a delayed message to
 * the caller's Handler (2 for start, 3 for start2) so the caller can chain the next step.
 */
package com.mitabex.jia.honey.widget.guide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.commot.utils.UIUtil;

public class StackGuideView extends LinearLayout {
    /**
     * Pixel width of the sliding image (240dp); also the slide distance in both animations, so the
     * image travels exactly its own width.
     */
    private int icon2W;
    private final AppCompatImageView icon;
    private final AppCompatTextView textView;
    private final AppCompatImageView icon2;
    private final RelativeLayout relativeLayout;

    public StackGuideView(Context context) {
        super(context);
        icon2W = UIUtil.dip2px(240);
        // An empty listener still makes the overlay clickable, so taps are consumed here instead
        // of reaching views underneath.
        setOnClickListener(view -> {
        });
        // Alpha byte 0x4D is 77/255, roughly a 30% opaque dark scrim.
        setBackgroundColor(0x4D1A1A1A);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        icon = new AppCompatImageView(getContext());
        LayoutParams params = new LayoutParams(UIUtil.dip2px(80), UIUtil.dip2px(80));
        params.gravity = Gravity.CENTER_HORIZONTAL;
        addView(icon, params);
        relativeLayout = new RelativeLayout(getContext());
        icon2 = new AppCompatImageView(getContext());
        icon2.setAdjustViewBounds(true);
        // The id is required so the caption's RelativeLayout rules below can align to this image.
        icon2.setId(R.id.stackGuideIv);
        relativeLayout.addView(icon2, new RelativeLayout.LayoutParams(icon2W, LayoutParams.WRAP_CONTENT));

        textView = new AppCompatTextView(getContext());
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(19);
        textView.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams LayoutParams3 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // With all four edges aligned to the image, the caption covers exactly the image's bounds,
        // inset 50dp at each side, so the gravity set in start/start2 positions the text within
        // the image.
        LayoutParams3.addRule(RelativeLayout.ALIGN_TOP, R.id.stackGuideIv);
        LayoutParams3.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.stackGuideIv);
        LayoutParams3.addRule(RelativeLayout.ALIGN_END, R.id.stackGuideIv);
        LayoutParams3.addRule(RelativeLayout.ALIGN_START, R.id.stackGuideIv);
        LayoutParams3.setMarginEnd(UIUtil.dip2px(50));
        LayoutParams3.setMarginStart(UIUtil.dip2px(50));
        relativeLayout.addView(textView, LayoutParams3);
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = UIUtil.dip2px(30);
        addView(relativeLayout, params);
    }

    public void start(Handler baseHandler) {
        AnimatorSet animatorSet = new AnimatorSet();
        // The icon fades in while the row slides from -icon2W to 0, i.e. in from the left by its
        // own width; at density 3 that is -720px to 0.
        animatorSet.playTogether(ObjectAnimator.ofFloat(icon, "alpha", 0, 1),
                ObjectAnimator.ofFloat(relativeLayout, "translationX", -icon2W, 0));
        animatorSet.setDuration(1040);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Content is set here rather than in the constructor because start2 puts different
                // images and text into the same views.
                icon.setImageResource(R.mipmap.ic_shouye_youhuatishi1);
                icon2.setImageResource(R.mipmap.ic_shouye_youhuatishi);
                textView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                textView.setText("右滑喜欢");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animatorSet.removeAllListeners();
                if (baseHandler != null) {
                    // A null handler just means the animation runs with no follow-up message.
                    baseHandler.sendEmptyMessageDelayed(2, 1000);
                }
            }
        });
        animatorSet.start();
    }

    public void start2(Handler baseHandler) {
        // The row sits at the left edge, so translating by the screen width starts it just off the
        // right side.
        int screenWidth = UIUtil.getScreenWidth(getContext());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(icon, "alpha", 0, 1),
                ObjectAnimator.ofFloat(relativeLayout, "translationX", screenWidth, screenWidth - icon2W));
        animatorSet.setDuration(1040);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                icon.setImageResource(R.mipmap.ic_shouye_zuohuawugan1);
                icon2.setImageResource(R.mipmap.ic_shouye_zuohuawugan);
                // START here versus END in start pushes the caption toward the opposite side of
                // the image.
                textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                textView.setText("左滑无感");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animatorSet.removeAllListeners();
                if (baseHandler != null) {
                    baseHandler.sendEmptyMessageDelayed(3, 1000);
                }
            }
        });
        animatorSet.start();
    }
}
