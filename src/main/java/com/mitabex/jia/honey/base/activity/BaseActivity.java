/*
 * Base activity that fixes the order of the abstract hooks and owns one main-thread Handler for
 * them. onCreate creates the handler, sets the base layout and makes the status bar translucent
 * with dark icons. It then calls initView, obtainData and initEvent in that order. The send, post
 * and remove helpers all go through that one handler and do nothing once it is cleared. Teardown
 * runs once, at onPause when finishing or else at onDestroy, and clears queued work before calling
 * destroy(). A tap outside a focused EditText hides the soft keyboard.
 */
package com.mitabex.jia.honey.base.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.res.ResourcesCompat;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.commot.utils.CommonUtils;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.orhanobut.logger.Logger;

import java.lang.ref.WeakReference;

public abstract class BaseActivity extends AbstractActivity {

    /**
     * Created in onCreate before any hook runs, and set to null by destroyHandler. Every helper
     * below checks for null, so messages sent after teardown are dropped silently.
     */
    private BaseHandler baseHandler;
    /**
     * Guards checkDestroy so teardown happens once, although both onPause (when finishing) and
     * onDestroy reach it.
     */
    private boolean isDestroyed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView and the hooks, so initView, obtainData and initEvent can
        // already send or post through the handler.
        init();
        // A subclass that overrides setContentView(int) receives this call and may build its own
        // layout instead of this resource.
        setContentView(R.layout.activity_base);
        initBarColor();
        initView();
        obtainData();
        initEvent();
    }

    private void init() {
        //初始化handler引用对象,避免内存泄漏
        baseHandler = new BaseHandler(this);
    }

    private void initBarColor() {
        //将状态栏设置成透明色
        UIUtil.translucentStatusBar(this, true);
        //设置亮色的状态栏
        UIUtil.setDarkStatusIcon(this, true);
    }

    /**
     * 点击当前获得焦点的输入框以外的区域时隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, event)) {
                CommonUtils.hideSoftInput(this, v);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && v instanceof EditText) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int right = left + v.getWidth();
            int bottom = top + v.getHeight();
            // The bounds are window coordinates, as getLocationInWindow gives, and the strict
            // tests count the edges as outside. Example: a field at (100,200) sized 300x50 spans x
            // 100..400 and y 200..250, so a tap at (150,220) returns false and the keyboard stays.
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 低内存时释放资源
     */
    @Override
    public void onLowMemory() {
        Logger.e("内存不足");
        System.gc();
        super.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Teardown runs as soon as the activity is finishing, so queued messages stop before
        // onDestroy. The flag in checkDestroy turns the later call into a no-op.
        if (isFinishing()) {
            checkDestroy();
        }
    }

    @Override
    public void onDestroy() {
        checkDestroy();
        super.onDestroy();
    }

    private void checkDestroy() {
        try {
            // The handler is cleared first, so no pending message reaches dealBaseHandlerMsg while
            // the subclass's destroy() releases resources. An exception from either step is
            // printed and swallowed.
            if (!isDestroyed) {
                isDestroyed = true;
                destroyHandler();
                destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取颜色
     */
    public int getResourceColor(int id) {
        return ResourcesCompat.getColor(getResources(), id, null);
    }

    /**
     * 获取字符串
     */
    public String getResourceString(int id) {
        return getResources().getString(id);
    }

    /**
     * 获取Drawable
     */
    public Drawable getResourceDrawable(int id) {
        return ResourcesCompat.getDrawable(getResources(), id, null);
    }


    /**
     * 获取配置项
     */
    protected float getDimension(int resId) {
        return getResources().getDimension(resId);
    }


    public BaseHandler getBaseHandler() {
        return baseHandler;
    }

    public void sendBaseHandlerMessage(int what) {
        // Like every send, post and remove helper here, this returns silently once destroyHandler
        // has cleared the field.
        if (baseHandler == null) return;
        baseHandler.sendEmptyMessage(what);
    }

    public void sendBaseHandlerMessage(int what, long delayMillis) {
        if (baseHandler == null) return;
        baseHandler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public void sendBaseHandlerMessage(int what, String text) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = text;
        sendBaseHandlerMessage(msg);
    }

    public void sendBaseHandlerMessage(int what, String text, long delayMillis) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = text;
        sendBaseHandlerMessage(msg, delayMillis);
    }

    public void sendBaseHandlerMessage(Message msg) {
        if (baseHandler == null) return;
        baseHandler.sendMessage(msg);
    }

    public void sendBaseHandlerMessage(Message msg, long delayMillis) {
        if (baseHandler == null) return;
        baseHandler.sendMessageDelayed(msg, delayMillis);
    }

    public void postRunnable(Runnable runnable) {
        if (baseHandler == null) return;
        baseHandler.post(runnable);
    }

    public void postRunnable(Runnable runnable, long delayMillis) {
        if (baseHandler == null) return;
        baseHandler.postDelayed(runnable, delayMillis);
    }

    public void removeRunnable(Runnable runnable) {
        if (baseHandler == null) return;
        baseHandler.removeCallbacks(runnable);
    }

    public void removeHandlerMessage(int what) {
        if (baseHandler == null) return;
        baseHandler.removeMessages(what);
    }

    public void removeAllHandlerMsg() {
        if (baseHandler == null) return;
        baseHandler.removeCallbacksAndMessages(null);
    }

    private void destroyHandler() {
        if (baseHandler != null) {
            baseHandler.removeCallbacksAndMessages(null);
            baseHandler = null;
        }
    }

    /**
     * Static, with a weak reference, so queued messages don't keep a finished activity reachable.
     * Because it is created in onCreate, it uses that thread's looper.
     */
    private static class BaseHandler extends Handler {
        WeakReference<BaseActivity> weakReference;

        private BaseHandler(BaseActivity baseInterface) {
            weakReference = new WeakReference<>(baseInterface);
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                if (msg != null) {
                    BaseActivity activity = weakReference.get();
                    // Messages that arrive while the activity is finishing, or after it was
                    // collected, are dropped. Exceptions from the hook are printed instead of
                    // propagating out of the handler.
                    if (activity != null && !activity.isFinishing()) {
                        activity.dealBaseHandlerMsg(msg);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public Context getContext() {
        return this;
    }

}
