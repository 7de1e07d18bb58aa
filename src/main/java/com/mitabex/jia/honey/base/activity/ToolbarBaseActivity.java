/*
 * Adds a shared page frame to the permission base: a title bar, a content container for the
 * subclass's view binding, a reusable loading dialog and a full-screen image viewer.
 * setContentView is overridden, so BaseActivity's call in onCreate builds the ActivityBaseBinding
 * frame. The same call registers the activity with App and inserts the binding from
 * setContentLayout, all before initView runs. App is told the current activity on each resume, and
 * the activity is removed from App in destroy(). The image viewer is created lazily on the first
 * showPhoto call.
 */
package com.mitabex.jia.honey.base.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.app.App;
import com.mitabex.jia.honey.commot.utils.StatusBarUtils;
import com.mitabex.jia.honey.databinding.ActivityBaseBinding;
import com.mitabex.jia.honey.ui.dialog.LoadingDialog;
import com.mitabex.jia.honey.widget.imagewatcher.ImageWatcher;
import com.mitabex.jia.honey.widget.imagewatcher.ImageWatcherHelper;
import com.mitabex.jia.honey.widget.imagewatcher.helper.DecorationLayout;
import com.mitabex.jia.honey.widget.imagewatcher.helper.DotIndexProvider;
import com.mitabex.jia.honey.widget.imagewatcher.helper.GlideSimpleLoader;
import com.mitabex.jia.honey.widget.imagewatcher.helper.LoadingUIProvider;

import java.util.List;

public abstract class ToolbarBaseActivity<T extends ViewBinding> extends PermissionsActivity {

    protected ActivityBaseBinding baseBinding;
    protected T viewBinding;
    private LoadingDialog progressDialog;

    @Override
    public void setContentView(int layoutResID) {
        // layoutResID is ignored; the frame comes from ActivityBaseBinding. The subclass binding
        // is inflated here, so viewBinding is set before initView. A null from setContentLayout
        // leaves the content area empty.
        baseBinding = ActivityBaseBinding.inflate(this.getLayoutInflater());
        super.setContentView(baseBinding.getRoot());
        App.addActivity(this);
        //设置内容视图
        viewBinding = setContentLayout();
        if (viewBinding != null)
            baseBinding.baseContentRl.addView(viewBinding.getRoot());
    }

    /**
     * 是否设置 CommonTitleLayout
     * 显示 CommonTitleLayout
     */
    public void setBaseTitle(String text) {
        // The title bar stays hidden until this is called. The top padding keeps it below the
        // translucent status bar that BaseActivity sets.
        baseBinding.baseTitleLayout.setVisibility(View.VISIBLE);
        setStatusBarPadding(baseBinding.baseTitleLayout);//为视图设置padding边距
        baseBinding.baseTitle.setText(text);
        baseBinding.baseBack.setOnClickListener(v -> finish());
    }

    /**
     * 接收CommonTitleLayout的父布局
     */
    protected void setStatusBarPadding(View viewGroup) {
        // Replaces all existing padding, setting only the top to the status bar height.
        if (Build.VERSION.SDK_INT >= 19)
            viewGroup.setPadding(0, StatusBarUtils.getStatusHeight(getContext()), 0, 0);
    }

    /**
     * 显示进度
     */
    public void showProgress() {
        showProgress("", false, false);
    }

    public void showProgress(String text, boolean canceledOnTouchOutside, boolean cancelable) {
        // A finishing activity gets no new dialog. The single dialog is reused, so repeat calls
        // only update the text and cancel flags and never show it twice.
        if (isFinishing()) return;
        if (progressDialog == null)
            progressDialog = new LoadingDialog(getContext());
        progressDialog.setText(text);
        progressDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        progressDialog.setCancelable(cancelable);
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * 关闭进度条
     */
    public void dismissProgress() {
        try {
            // Exceptions from dismiss are printed and ignored, and a null dialog is skipped, so
            // this can be called at any time.
            if (progressDialog != null) progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置布局--让子类来设置布局
     */
    protected abstract T setContentLayout();

    /**
     * 跳转 startActivity
     */
    protected void startActivity(Class activity) {
        startActivity(new Intent(this, activity));
    }

    /**
     * 显示图片
     */
    private ImageWatcherHelper iwHelper;
    private DecorationLayout layDecoration;


    /**
     * 由图片查看器处理返回键,已处理时返回true
     */
    public boolean handleBackPressedPhoto() {
        // Returns false when the viewer was never opened, so callers can fall back to normal back
        // handling.
        return iwHelper != null && iwHelper.handleBackPressed();
    }

    public void showPhoto(int position, List<Uri> uriList) {
        showPhoto(position, uriList, null, null);
    }

    public void showPhoto(int position, List<Uri> uriList, SparseArray<ImageView> sparseArray) {
        showPhoto(position, uriList, sparseArray, null);
    }

    public void showPhoto(int position, List<Uri> uriList, ImageWatcher.Loader loader) {
        showPhoto(position, uriList, null, loader);
    }

    public void showPhoto(int position, List<Uri> uriList, SparseArray<ImageView> sparseArray, ImageWatcher.Loader loader) {
        if (uriList == null) return;
        // Clamps the start page: with five uris, 7 becomes 4 and -3 becomes 0.
        if (position < 0)
            position = 0;
        else if (position >= uriList.size()) {
            position = uriList.size() - 1;
        }
        // The loader is used only on this first creation; later calls keep the one chosen then.
        if (layDecoration == null || iwHelper == null)
            initImageWatcher(loader);
        // When thumbnail views are given, the helper gets them by position; otherwise only the
        // uris are passed.
        if (sparseArray == null || sparseArray.size() == 0) {
            iwHelper.show(position, uriList);
        } else {
            iwHelper.show(position, sparseArray, uriList);
        }
        fitsSystemWindow();//适配系统窗口边距
    }

    private void initImageWatcher(ImageWatcher.Loader loader) {
        layDecoration = new DecorationLayout(this);
        iwHelper = ImageWatcherHelper.with(this, loader == null ? new GlideSimpleLoader() : loader)
                .setTranslucentStatus(0)
                .setErrorImageRes(R.drawable.a_moren_fang)
                .setOnPictureLongPressListener((parent, uri, position) -> {
                    //TODO 可以实现点击或长按图片 进行操作，保存等等
                })
                .setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
                    @Override
                    public void onStateChangeUpdate(ImageWatcher watcher, ImageView clicked, int position, Uri uri, float animatedValue, int actionTag) {
                    }

                    @Override
                    public void onStateChanged(ImageWatcher watcher, int position, Uri uri, int actionTag) {
                        if (actionTag == 3) {
                            Log.d("查看大图", "点击了图片 [" + position + "]" + uri);
                        }
                    }
                })
                .setOtherView(layDecoration)
                .addOnPageChangeListener(layDecoration)
                .setIndexProvider(new DotIndexProvider())
                .setLoadingUIProvider(new LoadingUIProvider());
        // The decoration layer is attached only after the helper exists, since it is also
        // registered as the helper's other view and page listener.
        layDecoration.attachImageWatcher(iwHelper);
    }

    private void fitsSystemWindow() {
        View decorView = findViewById(android.R.id.content);
        boolean fitsSystemWindowSelf = false;
        if (decorView instanceof ViewGroup) {
            View child = ((ViewGroup) decorView).getChildAt(0);
            // If the content root fits system windows, its padding is copied to the decoration
            // layer. Otherwise insets are requested so the layer applies them itself.
            if (child != null && ViewCompat.getFitsSystemWindows(child)) {
                fitsSystemWindowSelf = true;
                layDecoration.setPadding(child.getPaddingLeft(), child.getPaddingTop(), child.getPaddingRight(), child.getPaddingBottom());
            }
        }
        if (!fitsSystemWindowSelf) {
            ViewCompat.requestApplyInsets(layDecoration);
        }
    }

    /**
     * 资源销毁
     */
    @Override
    public void destroy() {
        // Runs once through BaseActivity's teardown, pairing with the App.addActivity call in
        // setContentView.
        App.removeActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume marks this activity as App's current one.
        App.setCurActivity(this);
    }

}
