/*
 * Settings screen that shows the cache size and notification state, sends two privacy switches to
 * the server, and opens the agreement, blacklist and about screens. It also clears caches, cancels
 * the account or logs out, and checks for app updates. All switch listeners share the
 * ignoreSwitchChange flag: code that sets a switch itself raises the flag around setChecked, so
 * the listener does not treat the change as a user action. Buttons that start a network request
 * are disabled first, and their callbacks check isFinishing before enabling them again.
 */
package com.mitabex.jia.honey.ui.activity.mine;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.Glide;
import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.commot.dp.UserSp;
import com.mitabex.jia.honey.commot.network.OkHttpUtils;
import com.mitabex.jia.honey.commot.utils.FileUtils;
import com.mitabex.jia.honey.commot.utils.SettingUtils;
import com.mitabex.jia.honey.commot.utils.ToastUtils;
import com.mitabex.jia.honey.databinding.ActivitySettingBinding;
import com.mitabex.jia.honey.model.SysModel;
import com.mitabex.jia.honey.model.callback.sys.CheckAppUpdateCallBack;
import com.mitabex.jia.honey.model.impl.SysModelImpl;
import com.mitabex.jia.honey.ui.activity.WebActivity;
import com.mitabex.jia.honey.ui.dialog.Alert2Dialog;
import com.mitabex.jia.honey.ui.listener.OnClickListenerEx;
import com.mitabex.jia.honey.widget.SwitchButton;

import java.util.LinkedHashMap;

public class SettingActivity extends ToolbarBaseActivity<ActivitySettingBinding> implements CheckAppUpdateCallBack {
    
    /**
     * Request code that links the system notification settings screen to onActivityResult.
     */
    private static final int NOTIFICATION_ACTIVITY = 66;
    private NotificationManagerCompat notificationManager;
    private boolean notificationIsOpened;
    /**
     * True only while code, not the user, is changing a switch; the listeners return early while
     * it is set.
     */
    private boolean ignoreSwitchChange;
    
    private SysModel sysModel;
    
    @Override
    protected ActivitySettingBinding setContentLayout() {
        return ActivitySettingBinding.inflate(getLayoutInflater());
    }
    
    @Override
    protected void initView() {
        setBaseTitle("设置");
        sysModel = new SysModelImpl();
    }
    
    @Override
    protected void obtainData() {
        viewBinding.sCacheNumber.setText(FileUtils.getTotalCacheSize(getContext()));
        
        notificationManager = NotificationManagerCompat.from(getContext());
        notificationIsOpened = notificationManager.areNotificationsEnabled();
        viewBinding.switchNotify.setChecked(notificationIsOpened);
        // When notifications are already on, the switch is hidden and the on-label is shown
        // instead, so the switch can only be reached while they are off.
        viewBinding.switchNotify.setVisibility(notificationIsOpened ? View.GONE : View.VISIBLE);
        viewBinding.sNotifyOn.setVisibility(notificationIsOpened ? View.VISIBLE : View.GONE);
        
        // The stored states use type 2 for the account switch and type 1 for the auth switch, the
        // same codes that changeSetting sends.
        viewBinding.switchAccount.setChecked(UserSp.getSingleton().readSettingSwitchIsOpenHide(2));
        viewBinding.switchAuth.setChecked(UserSp.getSingleton().readSettingSwitchIsOpenHide(1));
    }
    
    @Override
    protected void initEvent() {
        viewBinding.userAgreement.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                WebActivity.startThis(getContext(), "用户协议", "http://agreement.app.example/h5/userAgreement/index.html");
            }
        });
        viewBinding.privacyAgreement.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                WebActivity.startThis(getContext(), "隐私政策", "http://agreement.app.example/h5/privacyAgreement/index.html");
            }
        });
        
        viewBinding.switchAccount.setOnCheckedChangeListener((button, isChecked) -> changeSetting(button, 2, isChecked));
        viewBinding.switchAuth.setOnCheckedChangeListener((button, isChecked) -> changeSetting(button, 1, isChecked));
        
        viewBinding.switchNotify.setOnCheckedChangeListener((button, isChecked) -> {
            // Any user toggle while notifications are off sends the user to the system settings.
            // The switch position itself is not acted on here, and onActivityResult later resets
            // the switch to the real state.
            if (!notificationIsOpened && !ignoreSwitchChange) {
                SettingUtils.goNotify(this, NOTIFICATION_ACTIVITY, null);
            }
        });
        
        viewBinding.blacklist.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                startActivity(BlacklistActivity.class);
            }
        });
        
        viewBinding.sClearCache.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                // Glide requires clearDiskCache to run off the main thread, so the deletions run
                // on a plain background thread.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        FileUtils.getFileObj().deleteFolderFile(FileUtils.getImgFiles().getPath(), false);
                        FileUtils.clearAllCache(getContext());
                        Glide.get(getContext()).clearDiskCache();
                        FileUtils.getFileObj().deleteFolderFile(FileUtils.getImgFiles().getPath(), false);
                    }
                }.start();
                // The label is reset at once, without waiting for the thread to finish.
                viewBinding.sCacheNumber.setText("0k");
            }
        });
        
        viewBinding.sCancellationAccount.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                Alert2Dialog dialog = new Alert2Dialog(getContext());
                dialog.setEdit(0);
                dialog.setTitle("请输入你的用户名，\n作为最后确认");
                dialog.setNegativeButton("继续使用", null);
                dialog.setPositiveButton("确认注销", getResources().getColor(R.color.color_txt_warning), view -> {
                    String key = dialog.getEditString();
                    // Cancellation goes ahead only when the typed text exactly equals the stored
                    // user name; any difference, including case or spaces, shows an error toast
                    // instead.
                    if (UserSp.getSingleton().readName().equals(key)) {
                        showProgress("", false, false);
                        // On success the local session is ended through Const.quit before the
                        // toast is shown; on failure only the progress indicator is cleared.
                        OkHttpUtils.get(true, "honey/user/logOffUser", null, new OkHttpUtils.ResultCallback<String>() {
                            @Override
                            public void onSuccess(String response) {
                                dismissProgress();
                                Const.quit(getContext());
                                ToastUtils.show("账号已注销");
                            }
                            
                            @Override
                            public void onFailure(int code, String msg) {
                                dismissProgress();
                            }
                        });
                    } else {
                        ToastUtils.show("用户名输入错误");
                    }
                }).show();
            }
        });
        
        viewBinding.sAbout.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                startActivity(AboutActivity.class);
            }
        });
        
        viewBinding.logout.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                // The positive slot carries the cancel label in the warning color and has no
                // action, while the negative slot runs Const.quit.
                new Alert2Dialog(getContext()).setTitle("\n是否退出当前账号")
                        .setPositiveButton(getString(R.string.mCancel), getResources().getColor(R.color.color_txt_warning), null)
                        .setNegativeButton("确认退出", view -> Const.quit(getContext())).show();
            }
        });
        
        viewBinding.appUpdate.setOnClickListener(view -> {
            // The button stays disabled until onCheckApp answers, which blocks repeated checks
            // while one is in progress.
            viewBinding.appUpdate.setEnabled(false);
            sysModel.checkAppUpdate(this);
        });
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == NOTIFICATION_ACTIVITY) {
            // Reads the real notification state again, since the user may have left the settings
            // screen without changing anything.
            notificationIsOpened = notificationManager.areNotificationsEnabled();
            // Setting the switch here would otherwise fire its listener and, if notifications are
            // still off, reopen the settings screen.
            ignoreSwitchChange = true;
            viewBinding.switchNotify.setChecked(notificationIsOpened);
            ignoreSwitchChange = false;
            viewBinding.switchNotify.setVisibility(notificationIsOpened ? View.GONE : View.VISIBLE);
            viewBinding.sNotifyOn.setVisibility(notificationIsOpened ? View.VISIBLE : View.GONE);
        }
    }
    
    /**
     * Sends one privacy switch change to the server as type plus hideStatus. For example, turning
     * the auth switch on posts type 1 with hideStatus 1. The same pair is saved locally only after
     * the server accepts it.
     */
    private void changeSetting(SwitchButton button, int type, boolean isChecked) {
        if (ignoreSwitchChange) return;
        // The switch stays disabled until the request returns, so a second toggle cannot overlap
        // the first.
        button.setEnabled(false);
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("type", type);
        map.put("hideStatus", isChecked ? 1 : 0);
        OkHttpUtils.postJson(true, "honey/user/modifyPrivateInformation", map, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // Skips all work once the screen is finishing, so the views of a closing screen
                // are not touched.
                if (isFinishing()) return;
                button.setEnabled(true);
                ToastUtils.show("修改成功");
                UserSp.getSingleton().saveSettingSwitch(type, isChecked ? 1 : 0);
            }
            
            @Override
            public void onFailure(int code, String msg) {
                if (isFinishing()) return;
                button.setEnabled(true);
                // Flipping back does not trigger another request with the old value.
                ignoreSwitchChange = true;
                button.setChecked(!isChecked);
                ignoreSwitchChange = false;
            }
        });
    }
    
    @Override
    protected void dealBaseHandlerMsg(Message msg) {
    
    }
    
    @Override
    public void onCheckApp(String json) {
        if (isFinishing()) return;
        viewBinding.appUpdate.setEnabled(true);
        // An empty body and an empty JSON object both mean no update is available.
        if (TextUtils.isEmpty(json) || "{}".equals(json)) {
            ToastUtils.show("已是最新版本");
            return;
        }
        // Any other body is passed, with this activity and true, to Const.checkAppUpdate.
        Const.checkAppUpdate(this, json, true);
    }
}
