/*
 * Builds a dialog whose content is a view binding supplied by a subclass, then sizes and places
 * its window from getters that subclasses can override. Each constructor calls init(), which binds
 * the layout, applies gravity, width and height, sets the cancel rules and runs initView() then
 * initEvent(). initData() waits until the first show().
 */
package com.mitabex.jia.honey.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.commot.utils.UIUtil;

public abstract class BaseDialog<T extends ViewBinding> extends Dialog {

    protected T viewBinding;

    protected abstract void initView();

    protected abstract void initEvent();

    protected abstract void initData();

    protected abstract T getLayoutView();

    /**
     * Runs from each constructor, so a subclass's getLayoutView(), initView() and initEvent()
     * execute before that subclass's own field initializers have run.
     */
    private void init() {
        viewBinding = getLayoutView();
        setContentView(viewBinding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = getDialogGravity();
        lp.width = getDialogWight();
        lp.height = getDialogHeight();
        window.setAttributes(lp);
        setCanceledOnTouchOutside(getCanceledOnTouchOutside());
        // One flag drives both outside-touch and back-key cancellation, so overriding
        // getCanceledOnTouchOutside() to return false leaves dismiss() as the only way to close
        // the dialog.
        setCancelable(getCanceledOnTouchOutside());
        initView();
        initEvent();
    }

    /**
     * Set by the first show() so that initData() runs once per dialog instance, not on every
     * reshow.
     */
    private boolean isLoad = false;

    public BaseDialog(Context context) {
        this(context, R.style.NoDialogStyle);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    /**
     * Unlike the other two constructors, this one does not apply the NoDialogStyle theme.
     */
    public BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    protected boolean getCanceledOnTouchOutside() {
        return true;
    }

    protected int getDialogGravity() {
        return Gravity.CENTER;
    }

    /**
     * Defaults to 73% of the screen width, truncated: a screen 1080 px wide gives 788 px.
     */
    protected int getDialogWight() {
        return (int) (UIUtil.getScreenWidth(getContext()) * 0.73);
    }

    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public void setDialogHeight(int height) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = height;
        window.setAttributes(lp);
    }

    protected float getDimension(int resId) {
        return getContext().getResources().getDimension(resId);
    }

    protected int getResourceColor(int resId) {
        return ResourcesCompat.getColor(getContext().getResources(), resId, null);
    }

    protected String getResourceString(int resId) {
        return getContext().getResources().getString(resId);
    }

    protected Drawable getResourceDrawable(int resId) {
        return ResourcesCompat.getDrawable(getContext().getResources(), resId, null);
    }

    /**
     * Acts only when the dialog is not already showing; the first such call loads data before the
     * window appears.
     */
    @Override
    public void show() {
        if (!isShowing()) {
            if (!isLoad) {
                isLoad = true;
                initData();
            }
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }
}
