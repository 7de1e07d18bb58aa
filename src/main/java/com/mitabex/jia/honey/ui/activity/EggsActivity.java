/*
 * Runs a smash-the-egg screen in which the egg wobbles while idle, a tap checks the remaining
 * count, and a hit plays a hammer and cracks the egg in three stages before fading in a random
 * user's avatar. Timing is driven by the what codes EGG_BEGIN, EGG_RUPTURE and EGG_CLICK, which
 * the activity sends itself and handles in dealBaseHandlerMsg. isHitEgg and randomUserBean are the
 * shared state: the first blocks taps, wobbling and leaving during a hit, and the second holds a
 * revealed user until it is viewed. The model's callbacks arrive through randomCount, then
 * getRandomUser.
 */
package com.mitabex.jia.honey.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.commot.bean.RandomUserBean;
import com.mitabex.jia.honey.commot.help.AlertHelp;
import com.mitabex.jia.honey.commot.utils.ToastUtils;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.commot.utils.glide.GlideUtil;
import com.mitabex.jia.honey.databinding.ActivityEggsBinding;
import com.mitabex.jia.honey.model.EggModel;
import com.mitabex.jia.honey.model.callback.egg.RandomUserCallBack;
import com.mitabex.jia.honey.model.impl.EggModelImpl;
import com.mitabex.jia.honey.ui.dialog.HitEggDialog;
import com.mitabex.jia.honey.ui.listener.OnClickListenerEx;

public class EggsActivity extends ToolbarBaseActivity<ActivityEggsBinding> implements RandomUserCallBack {
    private EggModel eggModel;
    /**
     * Split by hammerCount into one rupture tick: 1200 / 3 = 400 ms between crack stages.
     */
    private int hammerTime = 1200; // 总锤蛋的时间
    private int hammerCount = 3;// 总锤蛋次数
    private ObjectAnimator eggRotation; // 蛋摇头动画
    private boolean isHitEgg = false;   // 是否正在砸蛋
    private HitEggDialog hitEggDialog;

    private static final int EGG_BEGIN = 1; // 蛋摇头
    private static final int EGG_RUPTURE = 2; // 锤蛋碎裂
    private static final int EGG_CLICK = 3; // 查看用户后重置蛋
    private RandomUserBean randomUserBean;  // 随机用户

    /**
     * Reset to 0 when a user arrives, so the three crack stages count only ticks after the user is
     * known.
     */
    private int curRuptureCount = 0;// 记录爆裂次数

    @Override
    protected ActivityEggsBinding setContentLayout() {
        return ActivityEggsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        setBaseTitle("");
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) baseBinding.baseContentRl.getLayoutParams();
        // Drops the BELOW rule so the content is no longer placed under the anchor view the base
        // layout set.
        layoutParams.removeRule(RelativeLayout.BELOW);

        eggModel = new EggModelImpl();
        setEggW(UIUtil.dip2px(146));
    }

    @Override
    protected void initEvent() {
        baseBinding.baseBack.setOnClickListener(v -> {
            if (isBack())
                finish();
        });
        viewBinding.hitEgg.setOnClickListener(hitEggClick);
        viewBinding.egg.setOnClickListener(hitEggClick);
    }

    /**
     * Returns true only when leaving needs no confirmation; otherwise it shows a toast, or a
     * dialog whose confirm button finishes the activity itself.
     */
    private boolean isBack() {
        if (isHitEgg) {
            ToastUtils.show("正在砸蛋中，请稍后退出");
            return false;
        } else if (randomUserBean != null) {
            AlertHelp.showTitleDialogNeg("当前有未查看的用户，退出将错过查看ta的机会哟～", "退出", "取消", v -> finish());
            return false;
        } else
            return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isBack())
                finish();
            // Consumes the back key in every case, so the system never finishes the activity on
            // its own.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sendBaseHandlerMessage(EGG_BEGIN);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the wobble loop so it does not keep rescheduling while the screen is hidden.
        eggVibrationEnd();
    }

    @Override
    protected void obtainData() {

    }


    private OnClickListenerEx hitEggClick = new OnClickListenerEx() {

        @Override
        public void onOverClick(View v) {
            if (!isHitEgg) {
                if (randomUserBean != null) {
                    // A second tap after the reveal opens that user's profile, clears the user
                    // and, 800 ms later, resets the egg through EGG_CLICK.
                    PersonalActivity.startThis(getContext(), randomUserBean.getUserId());
                    randomUserBean = null;
                    sendBaseHandlerMessage(EGG_CLICK, 800);
                } else {
                    showProgress("", false, false);
                    // The answer arrives in randomCount, which dismisses this progress indicator.
                    eggModel.getRandomCount(EggsActivity.this);
                }
            }
        }
    };

    @Override
    protected void dealBaseHandlerMsg(Message msg) {
        switch (msg.what) {
            case EGG_BEGIN:
                if (viewBinding == null || isHitEgg) return;
                // An alpha of 0 means no avatar is showing, so the wobble only restarts while the
                // egg is whole.
                if (viewBinding.randomHead.getAlpha() == 0) {   // 当前没在动画中
                    if (viewBinding.egg.getWidth() == 0) {
                        // Waits for layout so eggVibrationBegin can use the egg's real size for
                        // its pivot.
                        viewBinding.egg.post(this::eggVibrationBegin);
                    } else {
                        eggVibrationBegin();
                    }
                }
                break;
            case EGG_CLICK:
                viewBinding.randomHead.setImageResource(R.mipmap.ic_morentouxiang);
                viewBinding.randomHead.setAlpha(0f);
                viewBinding.randomTip.setAlpha(0f);
                viewBinding.hitEgg.setVisibility(View.VISIBLE);
                setEggW(UIUtil.dip2px(146));
                viewBinding.egg.setImageResource(R.mipmap.ic_jindan);
                sendBaseHandlerMessage(EGG_BEGIN);
                break;
            case EGG_RUPTURE:
                if (randomUserBean != null) {
                    // Ticks before the user arrives skip this block and simply reschedule, so
                    // cracking starts only once getRandomUser has stored a user.
                    curRuptureCount++;
                    if (curRuptureCount <= 1)
                        viewBinding.egg.setImageResource(R.mipmap.ic_zajindan_2);
                    else if (curRuptureCount == 2) {
                        viewBinding.egg.setImageResource(R.mipmap.ic_zajindan_3);
                    } else {
                        // Third tick: the egg is shown fully broken, the hammer is hidden and the
                        // avatar and tip fade in over 500 ms. Returning here ends the tick chain.
                        viewBinding.egg.setImageResource(R.mipmap.ic_zajindan_4);
                        viewBinding.hammer.setImageResource(0);
                        viewBinding.hammer.setVisibility(View.GONE);
                        // 蛋碎后才显示头像
                        setEggW(UIUtil.dip2px(234));
                        GlideUtil.loadCircle(getContext(), randomUserBean.getHeadPortrait(), UIUtil.dip2px(106),
                                viewBinding.randomHead);
                        ObjectAnimator.ofFloat(viewBinding.randomHead, "alpha", 0, 1f).setDuration(500).start();
                        ObjectAnimator.ofFloat(viewBinding.randomTip, "alpha", 0, 1f).setDuration(500).start();
                        isHitEgg = false;
                        return;
                    }
                }
                sendBaseHandlerMessage(EGG_RUPTURE, hammerTime / hammerCount);
                break;
        }
    }

    private void setEggW(int width) {
        ViewGroup.LayoutParams layoutParams = viewBinding.egg.getLayoutParams();
        layoutParams.width = width;
        viewBinding.egg.setLayoutParams(layoutParams);
    }

    /**
     * 蛋摇头动画
     */
    private void eggVibrationBegin() {
        // The tag marks that the pivot has already been set, so the pivot (bottom centre, for a
        // rocking motion) is computed only once.
        if (viewBinding.egg.getTag() == null) {
            viewBinding.egg.setTag("1");
            int width = viewBinding.egg.getWidth();
            int height = viewBinding.egg.getHeight();
            viewBinding.egg.setPivotX(width / 2f);
            viewBinding.egg.setPivotY(height);
        }
        // Rocks between +4 and -4 degrees six times within 1000 ms; when it ends, the next wobble
        // is scheduled 1500 ms later.
        eggRotation = ObjectAnimator.ofFloat(viewBinding.egg, "rotation", 0.0f, 4, -4, 0f, 4, -4, 0f, 4, -4,
                0f, 4, -4, 0f, 4, -4, 0f, 4, -4, 0f);
        eggRotation.setDuration(1000);
        eggRotation.start();
        eggRotation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (eggRotation != null)
                    eggRotation.removeAllListeners();
                sendBaseHandlerMessage(EGG_BEGIN, 1500);
            }
        });
    }

    /**
     * 销毁蛋摇头动画
     */
    private void eggVibrationEnd() {
        if (eggRotation != null) {
            // Listeners are removed before end() so onAnimationEnd does not schedule another
            // EGG_BEGIN.
            eggRotation.removeAllListeners();
            eggRotation.end();
            eggRotation = null;
        }
        removeHandlerMessage(EGG_BEGIN);
    }

    //******************砸蛋次数-------------------**************

    @Override
    public void getRandomUser(RandomUserBean randomUserBean) {
        if (isFinishing()) return;
        // No user came back, so the hit is cancelled: ticks stop, the wobble resumes and the hit
        // button returns.
        if (randomUserBean == null) {
            removeHandlerMessage(EGG_RUPTURE);
            sendBaseHandlerMessage(EGG_BEGIN);
            isHitEgg = false;
            viewBinding.hammer.setImageResource(0);
            viewBinding.hammer.setVisibility(View.GONE);
            viewBinding.hitEgg.setVisibility(View.VISIBLE);
        } else {
            curRuptureCount = 0;
            this.randomUserBean = randomUserBean;
        }
    }

    @Override
    public void randomCount(int num) {
        dismissProgress();
        // Negative counts are ignored, so only exactly 0 opens the out-of-hits dialog. The dialog
        // is created once and reused.
        if (isFinishing() || num < 0) return;
        if (num <= 0) {
            if (hitEggDialog == null) {
                hitEggDialog = new HitEggDialog(getContext());
            }
            hitEggDialog.setCount();
            hitEggDialog.show();
        } else {
            egg();
        }
    }

    /**
     * 砸蛋
     */
    private void egg() {
        // Starts the hit: the wobble stops, ticks begin every 400 ms and the user request goes
        // out, whose result later lets the ticks crack the egg.
        viewBinding.hitEgg.setVisibility(View.GONE);
        eggVibrationEnd();
        isHitEgg = true;
        sendBaseHandlerMessage(EGG_RUPTURE, hammerTime / hammerCount);
        viewBinding.hammer.setVisibility(View.VISIBLE);
        GlideUtil.loadGif(getContext(), R.drawable.chuizi_kuai, viewBinding.hammer);
        eggModel.getRandomUser(EggsActivity.this);
    }
}
