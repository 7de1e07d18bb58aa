/*
 * Shows an update prompt for an AppBean, downloads the package into the app's cache downloads
 * folder and starts the system installer for it. setAppBean must be called after initView has
 * bound the views, because it writes straight into them and uses the force flag to decide whether
 * the close button and the reminder checkbox appear. The download button has two states, keyed on
 * apkPath: while it is null a tap downloads, and once it is set a tap installs. Download callbacks
 * are posted to the main thread before they touch any view, and a successful download starts the
 * installer right away.
 */
package com.mitabex.jia.honey.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.app.App;
import com.mitabex.jia.honey.base.dialog.BaseDialog;
import com.mitabex.jia.honey.commot.bean.AppBean;
import com.mitabex.jia.honey.commot.dp.SysSp;
import com.mitabex.jia.honey.commot.utils.DownloadUtil;
import com.mitabex.jia.honey.commot.utils.FileUtils;
import com.mitabex.jia.honey.commot.utils.ThreadUtils;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.databinding.DialogAppUpdateBinding;
import com.mitabex.jia.honey.widget.ProgressView;
import com.orhanobut.logger.Logger;

import java.io.File;

public class AppUpdateDialog extends BaseDialog<DialogAppUpdateBinding> {

    /**
     * Holds the update being offered; while it is null, download() dismisses the dialog instead of
     * downloading.
     */
    private AppBean appBean;
    /**
     * Set only by a successful download, and read by the download button to choose between
     * installing and downloading.
     */
    private File apkPath;
    /**
     * True only when the bean's force value is exactly 1; while it is set, every path that
     * restores the buttons keeps the close button hidden.
     */
    private boolean isForce; // 是否强制更新

    private AppCompatTextView update_tv;
    private AppCompatTextView update_version;
    private AppCompatTextView update_content;
    private AppCompatCheckBox update_prompt;
    private AppCompatTextView update_download;
    private AppCompatImageView update_close;
    private ProgressView update_progress;

    private NestedScrollView au_scroll;

    public AppUpdateDialog(Context context) {
        super(context, R.style.NoDialogStyle);
    }

    @Override
    protected DialogAppUpdateBinding getLayoutView() {
        return DialogAppUpdateBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {

        update_tv = findViewById(R.id.update_tv);
        update_version = findViewById(R.id.update_version);

        au_scroll = findViewById(R.id.au_scroll);

        update_content = findViewById(R.id.update_content);
        update_prompt = findViewById(R.id.update_prompt);
        update_download = findViewById(R.id.update_download);
        update_close = findViewById(R.id.update_close);

        update_progress = findViewById(R.id.update_progress);

    }

    @Override
    protected void initData() {

        // Restores the saved state of the checkbox; the state is written back only when the close
        // button is tapped.
        update_prompt.setChecked(SysSp.readIsPrompt());

    }

    @Override
    protected void initEvent() {
        // After a failed download apkPath stays null, so tapping again retries the download.
        update_download.setOnClickListener(view -> {
            if (apkPath != null) {
                installApk(getContext());
            } else {
                download();
            }
        });

        update_close.setOnClickListener(view -> {
            SysSp.saveIsPrompt(update_prompt.isChecked());
            dismiss();
        });

    }

    public AppUpdateDialog setAppBean(AppBean appBean) {
        this.appBean = appBean;
        isForce = appBean.getIsForce() == 1;
        update_tv.setText("发现新版本！");
        update_prompt.setVisibility(isForce ? View.GONE : View.VISIBLE);
        update_close.setVisibility(isForce ? View.GONE : View.VISIBLE);
        update_version.setText("V" + appBean.getAppVersion());
        String updateInfo = appBean.getUpdateInfo();
        // Turns literal backslash-n pairs in the server text into real line breaks; a null update
        // text would make this call throw.
        updateInfo = updateInfo.replace("\\n", "\n");
        update_content.setText(updateInfo);
        // Posting waits until the text view has been laid out, so its measured height reflects the
        // new text. Example: at density 3, 250dp is 750px, so content measuring 900px fixes the
        // scroll container at 750px and makes it scroll, while 600px leaves the container's height
        // unchanged.
        update_content.post(() -> {
            int measuredHeight = update_content.getMeasuredHeight();
            float dip2px = UIUtil.dip2px(250);
            if (measuredHeight > dip2px) {
                ViewGroup.LayoutParams layoutParams = au_scroll.getLayoutParams();
                layoutParams.height = (int) dip2px;
                au_scroll.setLayoutParams(layoutParams);
            }
        });
        return this;
    }

    public void download() {

        if (appBean == null) {
            dismiss();
            return;
        }
        update_progress.setMaxCount(100f);
        update_progress.setVisibility(View.VISIBLE);
        // Both buttons stay hidden for the whole transfer; only the success and failure callbacks
        // bring them back.
        update_close.setVisibility(View.GONE);
        update_download.setVisibility(View.GONE);

        String cachePath = FileUtils.getCacheDirectory(App.getContext(), Environment.DIRECTORY_DOWNLOADS).getPath();

        DownloadUtil.get().download(appBean.getDownloadUrl(), cachePath, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                apkPath = file;

                // The listener is not assumed to call back on the UI thread, so every view change
                // is posted to the main thread.
                ThreadUtils.executeMainThread(() -> {
                    update_progress.setVisibility(View.GONE);
                    // The label switches to install, so any later tap installs the kept file;
                    // close comes back only for optional updates.
                    update_download.setText("安裝");
                    update_download.setVisibility(View.VISIBLE);
                    update_close.setVisibility(isForce ? View.GONE : View.VISIBLE);
                    installApk(getContext());
                });
            }

            @Override
            public void onDownloading(long progress, long total) {
                // Only progress is passed on and total is ignored, so the bar reads progress
                // against the maximum of 100 set above.
                ThreadUtils.executeMainThread(() ->
                        update_progress.setCurrentCount(progress));

            }

            @Override
            public void onDownloadFailed() {
                ThreadUtils.executeMainThread(() -> {
                    update_progress.setVisibility(View.GONE);
                    update_download.setVisibility(View.VISIBLE);
                    update_close.setVisibility(isForce ? View.GONE : View.VISIBLE);
                });
            }
        });

    }

    public void installApk(Context context) {
        // A null or deleted file brings back the buttons and launches nothing; apkPath itself is
        // not cleared, so the next tap calls installApk again.
        if (apkPath == null || !apkPath.exists()) {
            update_progress.setVisibility(View.GONE);
            update_close.setVisibility(isForce ? View.GONE : View.VISIBLE);
            update_download.setVisibility(View.VISIBLE);
            return;
        }
        Logger.d("根据apk路径进行安装: " + apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the installer start from whatever context is passed, including one that is
        // not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri fileUri;
        // From Android 7 (API 24) file URIs cannot be shared with other apps, so a FileProvider
        // content URI is used and read permission is granted to the installer. The authority
        // string must match the provider declared for this package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", apkPath);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        } else {
            fileUri = Uri.fromFile(apkPath);
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        // Tapping outside never closes the dialog, which matters for forced updates, where the
        // close button is hidden.
        return false;
    }
}
