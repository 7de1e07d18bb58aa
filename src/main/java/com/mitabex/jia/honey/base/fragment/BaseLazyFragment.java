/*
 * Defers initView(), obtainData() and initEvent() until the fragment's view is ready and the
 * fragment is visible, which suits pager pages and fragments toggled with show and hide. Three
 * flags decide when loading happens. onActivityCreated() marks the view ready, while
 * setUserVisibleHint() and onHiddenChanged() record visibility. Each of these calls
 * onFragmentVisiable(), which loads at most once per view. Cleanup runs on view destruction, or on
 * pause while the activity finishes; it also clears readiness and the loaded flag, so a rebuilt
 * view loads again.
 */
package com.mitabex.jia.honey.base.fragment;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.commot.utils.StatusBarUtils;
import com.mitabex.jia.honey.ui.dialog.LoadingDialog;

import java.lang.ref.WeakReference;

public abstract class BaseLazyFragment<T extends ViewBinding> extends PermissionsFragment implements IBaseFragment {

    /**
     * Null before onCreateView() and after cleanup; every send, post and remove method checks it
     * and does nothing while it is null.
     */
    private BaseHandler baseHandler;

    /**
     * Created on the first showProgress() and kept for later calls.
     */
    private LoadingDialog progressDialog;

    protected T viewBinding;

    /**
     * Whether the fragment is currently visible to the user. It starts true, as a fragment's
     * user-visible hint does; a pager sets it false before the view exists.
     */
    protected boolean isFragmentVisible = true;
    /**
     * Whether the view has been created and the activity is ready.
     */
    protected boolean isViewReady = false;
    /**
     * Whether the view and data have already been loaded once.
     */
    protected boolean isLoaded = false;

    protected abstract T setContentLayout(LayoutInflater inflater, @Nullable ViewGroup container);


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewBinding = setContentLayout(inflater, container);
        baseHandler = new BaseHandler(this);
        isDestroyed = false;
        return viewBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view is ready; loading runs now unless the fragment was marked invisible.
        isViewReady = true;
        onFragmentVisiable();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isFragmentVisible = !hidden;
        // Hiding and then showing the fragment again does not reload it, because isLoaded stays
        // true until the view is destroyed.
        onFragmentVisiable();
    }

    /**
     * A pager may call this before onCreateView(), while isViewReady is still false, so only the
     * visibility is recorded. Trace: the hint is false before creation, onActivityCreated() then
     * loads nothing, and a later hint of true triggers the load.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isFragmentVisible = isVisibleToUser;
        onFragmentVisiable();
    }

    /**
     * Loads the view and data once, the first time the view is ready and visible.
     */
    private void onFragmentVisiable() {
        // All three checks are needed: readiness keeps loading from running before onCreateView()
        // has built the binding, and !isLoaded stops repeated visibility changes from reloading.
        if (isViewReady && isFragmentVisible && !isLoaded) {
            isLoaded = true;
            initView();
            obtainData();
            initEvent();
        }
    }


    protected void setStatusBarPadding(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            v.setPadding(0, StatusBarUtils.getStatusHeight(getContext()), 0, 0);
        }
    }

    /**
     * Reuses one dialog: its text and cancel flags are replaced each time, and if it is visible it
     * is dismissed before being shown again.
     */
    public void showProgress(String msg, boolean canceledOnTouchOutside, boolean canceled) {
        if (progressDialog == null)
            progressDialog = new LoadingDialog(getContext());
        progressDialog.setText(msg);
        progressDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        progressDialog.setCancelable(canceled);
        if (progressDialog.isShowing())
            progressDialog.dismiss();
        progressDialog.show();
    }

    /**
     * Does nothing without a visible dialog; any exception from dismiss() is printed and
     * swallowed.
     */
    public void dismissProgress() {
        try {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleanup runs here, before onDestroyView(), when the activity is finishing; the guard
        // prevents a second run.
        if (isFinishing()) {
            checkDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        checkDestroy();
        super.onDestroyView();
    }

    private boolean isDestroyed = false;

    private void checkDestroy() {
        try {
            if (!isDestroyed) {
                isDestroyed = true;
                // The flags are reset so that a rebuilt view loads again. isDestroyed itself is
                // reset in onCreateView(), so this block runs once per created view.
                isViewReady = false;
                // isFragmentVisible is left as it was, so a rebuilt view that was last visible
                // loads as soon as onActivityCreated() marks it ready.
                isLoaded = false;
                destroyHandler();
                destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when the fragment is detached, has no activity, or its activity is finishing.
     */
    public boolean isFinishing() {
        return !isAdded() || getActivity() == null || getActivity().isFinishing();
    }

    /**
     * A detached fragment gets 0 for a color and null for a string or drawable, without calling
     * getResources().
     */
    @Override
    public int getResourceColor(int resId) {
        return isAdded() ? ResourcesCompat.getColor(getResources(), resId, null) : 0;
    }

    @Override
    public String getResourceString(int resId) {
        return isAdded() ? getResources().getString(resId) : null;
    }

    @Override
    public Drawable getResourceDrawable(int resId) {
        return isAdded() ? ResourcesCompat.getDrawable(getResources(), resId, null) : null;
    }

    public void sendBaseHandlerMessage(int what) {
        if (baseHandler != null)
            baseHandler.sendEmptyMessage(what);
    }

    public void sendBaseHandlerMessage(int what, long delay) {
        if (baseHandler != null)
            baseHandler.sendEmptyMessageDelayed(what, delay);
    }

    public void sendBaseHandlerMessage(Message msg) {
        if (baseHandler != null)
            baseHandler.sendMessage(msg);
    }

    public void sendBaseHandlerMessage(Message msg, long delay) {
        if (baseHandler != null)
            baseHandler.sendMessageDelayed(msg, delay);
    }

    public void postRunnable(Runnable runnable) {
        if (baseHandler != null)
            baseHandler.post(runnable);
    }

    public void removeRunnable(Runnable runnable) {
        if (baseHandler != null) {
            baseHandler.removeCallbacks(runnable);
        }
    }

    public void removeHandlerMessage(int what) {
        if (baseHandler != null) {
            baseHandler.removeMessages(what);
        }
    }

    /**
     * Passing null removes every pending message and runnable on this handler.
     */
    public void removeAllHandlerMsg() {
        if (baseHandler != null) {
            baseHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Empties the queue before releasing the handler, so delayed messages never reach a destroyed
     * view.
     */
    private void destroyHandler() {
        if (baseHandler != null) {
            baseHandler.removeCallbacksAndMessages(null);
            baseHandler = null;
        }
    }

    /**
     * The weak reference keeps queued messages from holding the fragment; messages for a collected
     * fragment are dropped, and handler exceptions are printed.
     */
    private static class BaseHandler extends Handler {
        WeakReference<BaseLazyFragment> weakReference;

        private BaseHandler(BaseLazyFragment baseFragment) {
            weakReference = new WeakReference<BaseLazyFragment>(baseFragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg == null)
                return;
            try {
                BaseLazyFragment baseFragment = weakReference.get();
                if (baseFragment != null)
                    baseFragment.dealBaseHandlerMsg(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
