/*
 * Gives view-binding fragments a fixed start-up order, one reusable loading dialog, a message
 * handler tied to the view's life and resource lookups that check attachment. onCreateView()
 * inflates the binding and creates a new handler. onActivityCreated() then calls initView(),
 * obtainData() and initEvent() in that order. Messages sent through the handler reach the
 * subclass's dealBaseHandlerMsg(). When the view is destroyed, or when the fragment pauses while
 * its activity is finishing, checkDestroy() drops pending messages, releases the handler and calls
 * destroy().
 */
package com.mitabex.jia.honey.base.fragment;

import android.content.Intent;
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

public abstract class BaseFragment<T extends ViewBinding> extends PermissionsFragment implements IBaseFragment {

    /**
     * Holds a value only from onCreateView() until cleanup; while it is null, every send, post and
     * remove method does nothing.
     */
    private BaseHandler baseHandler;

    /**
     * Created on the first showProgress() and reused by later calls.
     */
    private LoadingDialog progressDialog;

    protected T viewBinding;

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
        initView();
        obtainData();
        initEvent();
    }

    protected void setStatusBarPadding(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            v.setPadding(0, StatusBarUtils.getStatusHeight(getContext()), 0, 0);
        }
    }

    /**
     * Reuses one dialog across calls: its text and cancel flags are replaced each time, and if it
     * is already visible it is dismissed before show() is called again.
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
     * Does nothing if no progress dialog was ever created or if it is hidden; any exception from
     * dismiss() is printed and swallowed.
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
        // Runs cleanup early when the activity is finishing, before onDestroyView(); the
        // isDestroyed guard keeps it from running a second time.
        if (isFinishing()) {
            checkDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        checkDestroy();
        super.onDestroyView();
    }

    /**
     * Guards checkDestroy() against running twice, from onPause() and again from onDestroyView().
     * It is reset in onCreateView(), so cleanup runs once per created view.
     */
    private boolean isDestroyed = false;

    private void checkDestroy() {
        try {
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
     * True when the fragment is detached, has no activity, or its activity is finishing.
     */
    public boolean isFinishing() {
        return !isAdded() || getActivity() == null || getActivity().isFinishing();
    }

    /**
     * When the fragment is not added, a color lookup returns 0 and a string or drawable lookup
     * returns null, without calling getResources().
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

    /**
     * Starts the given activity class, using the fragment's context as the source.
     */
    protected void startActivity(Class activity) {
        Intent intent = new Intent(getContext(), activity);
        startActivity(intent);
    }

    public void sendBaseHandlerMessage(int what) {
        if (baseHandler != null)
            baseHandler.sendEmptyMessage(what);
    }

    public void sendBaseHandlerMessage(int what, long delay) {
        if (baseHandler != null)
            baseHandler.sendEmptyMessageDelayed(what, delay);
    }

    /**
     * Wraps the string in a new Message with the given what code and passes it to the delayed
     * Message overload, which drops it if the handler is gone.
     */
    public void sendBaseHandlerMessage(int what, String obj, long delay) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = obj;
        sendBaseHandlerMessage(msg, delay);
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
     * Clears the queue before dropping the reference, so no delayed message reaches a fragment
     * whose view is gone.
     */
    private void destroyHandler() {
        if (baseHandler != null) {
            baseHandler.removeCallbacksAndMessages(null);
            baseHandler = null;
        }
    }

    /**
     * Static and holding a weak reference, so queued messages do not keep the fragment alive.
     * Messages for a collected fragment are dropped, and exceptions thrown by dealBaseHandlerMsg()
     * are printed, not rethrown.
     */
    private static class BaseHandler extends Handler {
        WeakReference<BaseFragment> weakReference;

        private BaseHandler(BaseFragment baseFragment) {
            weakReference = new WeakReference<BaseFragment>(baseFragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg == null)
                return;
            try {
                BaseFragment baseFragment = weakReference.get();
                if (baseFragment != null)
                    baseFragment.dealBaseHandlerMsg(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
