/*
 * Floating quick-match badge that shows a suggested user's avatar at the screen edge. On
 * construction it registers for events, hides itself and asks LiaoModel for a user. getTeaseUser
 * then shows the avatar and starts a three-second countdown driven by a weakly referenced Handler,
 * and a new user is requested when the countdown runs out. The countdown only runs while
 * setUserVisible has marked the page visible. Tapping the badge checks permission and asks the
 * model whether chatting is allowed; onHeadPower then opens the chat dialog or explains the avatar
 * state, and animator slides the badge mostly off-screen and back.
 */
package com.mitabex.jia.honey.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.app.App;
import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.commot.bean.TeaseUserBean;
import com.mitabex.jia.honey.commot.bean.event.LiaoLiao;
import com.mitabex.jia.honey.commot.dp.SP;
import com.mitabex.jia.honey.commot.dp.UserSp;
import com.mitabex.jia.honey.commot.help.PowerHelp;
import com.mitabex.jia.honey.commot.utils.EventBusUtils;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.commot.utils.glide.GlideUtil;
import com.mitabex.jia.honey.databinding.LayoutLiaoBinding;
import com.mitabex.jia.honey.model.LiaoModel;
import com.mitabex.jia.honey.model.callback.liao.TeasePowerCallBack;
import com.mitabex.jia.honey.model.callback.liao.TeaseUserCallBack;
import com.mitabex.jia.honey.model.impl.LiaoModelImpl;
import com.mitabex.jia.honey.ui.activity.mine.EditDataActivity;
import com.mitabex.jia.honey.ui.dialog.Alert2Dialog;
import com.mitabex.jia.honey.ui.dialog.LiaoLiaoDialog;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiaoView extends RelativeLayout implements TeaseUserCallBack, TeasePowerCallBack {

    private static final int TIME = 1;
    /**
     * Countdown length in one-second ticks.
     */
    private static final int maxTime = 3;
    private int time = maxTime;
    private RefHandler handler;
    private LayoutLiaoBinding binding;
    private ObjectAnimator translationX;
    private int width;
    /**
     * Distance the badge slides right when hidden: its width minus 50dp, so a 50dp strip stays on
     * screen.
     */
    private int needMobileX;
    /**
     * Set by setUserVisible; countdown ticks are only posted while this is true.
     */
    private boolean pageIsVis = false;
    private boolean isAttached = false;
    /**
     * Starts true because the badge begins at translationX 0.
     */
    private boolean isShow = true;
    /**
     * Prevents overlapping user requests; only getTeaseUser clears it.
     */
    private boolean isRequesting = false;
    private LiaoModel liaoModel;
    private LiaoLiaoDialog liaoLiaoDialog;

    public LiaoView(Context context) {
        this(context, null);
    }

    public LiaoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiaoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Registers with EventBus and creates the handler at construction, so the handler exists
        // before getTeaseUser first calls sendTimer.
        setAttachedToWindow(true);
        liaoModel = new LiaoModelImpl();
        binding = LayoutLiaoBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());
        // Stays hidden until getTeaseUser delivers a user.
        setVisibility(GONE);

        requestTease();
    }

    public void animator(boolean isShow) {
        // Ignored while the badge is hidden, when it is already in the requested state, or before
        // layout has given it a width; a nonzero width is cached after the first read.
        if (getVisibility() != VISIBLE) return;
        if (this.isShow == isShow) return;
        if (width == 0) width = getWidth();
        if (width == 0) return;
        this.isShow = isShow;
        if (needMobileX == 0) {
            needMobileX = width - getResources().getDimensionPixelOffset(R.dimen.dp50);
        }
        // Cancels any running slide so two animators don't compete over translationX; the new
        // slide starts from the current translation.
        if (translationX != null) {
            translationX.cancel();
            translationX = null;
        }
        float end;
        float start;
        if (isShow) {//展示
            start = getTranslationX();
            end = 0;
        } else {
            start = getTranslationX();
            end = needMobileX;
        }
        // Duration scales with distance so a full slide takes 500 ms. For example, needMobileX
        // 300, start 150 and end 0 give 500/300*150 = 250 ms.
        int duration = (int) (500f / needMobileX * Math.abs(start - end));
        translationX = ObjectAnimator.ofFloat(this, "translationX", start, end);
        translationX.setDuration(duration);
        translationX.start();
    }

    private void requestTease() {
        if (isRequesting) return;
        isRequesting = true;
        if (liaoModel != null) {
            liaoModel.getTeaseUser(this);
        }
    }

    @Override
    public void getTeaseUser(TeaseUserBean bean) {
        Log.i("极速配对", "获取用户：" + bean);
        isRequesting = false;
        // A null user hides and disables the badge, and no countdown is started.
        if (binding == null) return;
        if (bean == null) {
            setVisibility(GONE);
            binding.getRoot().setEnabled(false);
        } else {
            setVisibility(VISIBLE);
            // The tag marks that the rounded background has been built, so it is created once per
            // view.
            if (binding.getRoot().getTag() == null) {//设置背景属性
                binding.getRoot().setTag(1);
                GradientDrawable gradientDrawable = UIUtil.getRoundLeftDrawable(getResources().getDimension(R.dimen.dp30), null, 0xffff4d75);
                binding.getRoot().setBackground(gradientDrawable);
            }
            GlideUtil.loadCircle(getContext(), bean.getHeadPortrait(), getResources().getDimensionPixelOffset(R.dimen.dp32), binding.head);
            //点击后查询是否可以聊聊
            binding.getRoot().setOnClickListener(v -> {
                if (PowerHelp.getPowerManager().isLiaoLiao(true)) {
                    // Stays disabled during the permission check so a second tap can't start
                    // another; onHeadPower re-enables it.
                    binding.getRoot().setEnabled(false);//防止连续点击 互相影响
                    liaoModel.getTeasePower(bean, this);
                }
            });
            binding.getRoot().setEnabled(true);
            // Restarts the countdown: with maxTime 3, ticks at 1 s and 2 s leave time at 2 and 1,
            // and the tick at 3 s brings it to 0 and requests a new user.
            time = maxTime;
            setTime();
            sendTimer();
        }
    }

    @Override
    public void onHeadPower(Object data, int type) {
        Log.i("极速配对", "头像状态：" + type + " " + data);
        if (binding == null) return;
        binding.getRoot().setEnabled(true);
        // Type 2 opens the chat dialog, 1 and 3 show the avatar-review and avatar-upload notices,
        // and any other type only re-enables the badge.
        if (type == 2) {//可以聊聊
            TeaseUserBean bean = (TeaseUserBean) data;
            if (bean != null) {
                // Users whose VIP status isn't 1 get a per-user counter keyed by "liaoLiaoCount"
                // plus the user ID lowered by one; a stored 3 becomes 2, and a missing key reads
                // as 0.
                if (UserSp.getSingleton().readVIPStatus() != 1) {
                    String key = "liaoLiaoCount" + Const.USER_USERID;
                    int count = SP.getInt(App.getContext(), key, 0);
                    count--;
                    SP.putInt(App.getContext(), key, count);
                }
                // The dialog is created once and reused for later matches.
                if (liaoLiaoDialog == null) liaoLiaoDialog = new LiaoLiaoDialog(getContext());
                liaoLiaoDialog.setTeaseUserBean(bean);
            }
        } else if (type == 1) {
            Alert2Dialog alert2Dialog = new Alert2Dialog(getContext());
            alert2Dialog.setTitle("头像通过审核的用户才可以使用“极速配对”功能，请耐心等待审核");
            alert2Dialog.setPositiveButton("知道了", null);
            alert2Dialog.show();
        } else if (type == 3) {
            Alert2Dialog alert2Dialog = new Alert2Dialog(getContext());
            alert2Dialog.setTitle("头像通过审核的用户才可以使用“极速配对”功能，快去上传你的头像吧~");
            alert2Dialog.setNegativeButton("考虑一下", null);
            alert2Dialog.setPositiveButton("马上上传", getResources().getColor(R.color.color_txt_warning), v -> EditDataActivity.startThis(getContext()));
            alert2Dialog.show();
        }
    }

    private void setTime() {
        Log.i("极速配对", "倒计时：" + time);
    }

    public void setAttachedToWindow(boolean isAttached) {
        // Acts only on a real change, so repeated calls don't register twice. Detaching drops
        // pending ticks and the handler, so sendTimer does nothing until the view is attached
        // again.
        if (this.isAttached != isAttached) {
            this.isAttached = isAttached;
            if (isAttached) {
                EventBusUtils.register(this);
                if (handler == null) handler = new RefHandler(this);
            } else {
                EventBusUtils.unregister(this);
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                    handler = null;
                }
            }
        }
    }

    /**
     * 是否对用户可见，关系到是否发送请求
     */
    public void setUserVisible(boolean visible) {
        // The timer starts or stops only when page visibility actually changes and the badge is
        // shown. If the page becomes visible while the badge is hidden, a user is requested, and
        // isRequesting prevents a duplicate request.
        boolean isVisible = getVisibility() == VISIBLE;
        if (pageIsVis != visible) {
            pageIsVis = visible;
            if (isVisible) {
                if (visible) {
                    sendTimer();
                } else {
                    stopTimer();
                }
            }
        }
        if (visible && !isVisible) {
            requestTease();
        }
    }

    public void stopTimer() {
        if (handler != null) {
            handler.removeMessages(TIME);
        }
    }

    public void sendTimer() {
        // Needs both a handler and a visible page. Removing pending messages first keeps at most
        // one tick queued.
        if (handler != null && pageIsVis) {
            handler.removeMessages(TIME);
            handler.sendEmptyMessageDelayed(TIME, 1000);
        }
    }


    /**
     * After a quick match succeeds, the badge hides, its countdown stops and a fresh user is
     * fetched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendLiaoLiaoSuc(LiaoLiao liaoLiao) {
        //重新获取
        setVisibility(GONE);
        stopTimer();
        requestTease();
    }

    /**
     * Holds the view weakly so queued delayed ticks don't keep it alive; ticks arriving after the
     * view is collected are dropped.
     */
    private static class RefHandler extends Handler {
        WeakReference<LiaoView> mRef;

        RefHandler(LiaoView view) {
            mRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            LiaoView view = mRef.get();
            if (view == null) return;
            if (msg.what == TIME) {
                view.time--;
                if (view.time <= 0) {
                    // No new tick is posted here; the countdown resumes when getTeaseUser receives
                    // the next user.
                    view.requestTease();
                } else {
                    view.setTime();
                    view.sendTimer();
                }
            }
        }
    }
}
