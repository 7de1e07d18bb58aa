/*
 * Entry screen for signing in or registering. On start it goes straight to MainActivity when a
 * stored token exists. Otherwise it plays a looping background video, shows the agreement text and
 * the first-run agreement dialog, and checks for updates. The login and register buttons only act
 * while the agreement line is selected. Register launches the QPOneLogin one-click flow, whose
 * token is parsed and passed to loginModel, which answers through getRealPhone to open
 * PhoneActivity with the number. The isResume and privacyIsChecked fields carry state from the
 * lifecycle and check-box callbacks into the one-click callbacks.
 */
package com.mitabex.jia.honey.ui.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cmic.sso.sdk.AuthRegisterViewConfig;
import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.app.App;
import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.app.task.InitUMengTask;
import com.mitabex.jia.honey.app.task.InitYunPianTask;
import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.commot.dp.SysSp;
import com.mitabex.jia.honey.commot.dp.UserSp;
import com.mitabex.jia.honey.commot.utils.ToastUtils;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.commot.utils.conversion.StringUtils;
import com.mitabex.jia.honey.commot.utils.net.NetWorkMonitorManager;
import com.mitabex.jia.honey.databinding.ActivityLoginModeBinding;
import com.mitabex.jia.honey.model.LoginModel;
import com.mitabex.jia.honey.model.SysModel;
import com.mitabex.jia.honey.model.callback.login.RealPhoneCallBack;
import com.mitabex.jia.honey.model.impl.LoginModelImpl;
import com.mitabex.jia.honey.model.impl.SysModelImpl;
import com.mitabex.jia.honey.ui.activity.MainActivity;
import com.mitabex.jia.honey.ui.activity.WebActivity;
import com.mitabex.jia.honey.ui.dialog.UseAppTipDialog;
import com.mitabex.jia.honey.ui.listener.OnClickListenerEx;
import com.mitabex.jia.honey.widget.systemView.MyTextView;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.orhanobut.logger.Logger;
import com.qipeng.yp.onelogin.QPOneLogin;
import com.qipeng.yp.onelogin.callback.AbsQPResultCallback;

import org.jay.launchstarter.TaskDispatcher;

public class LoginModeActivity extends ToolbarBaseActivity<ActivityLoginModeBinding> implements RealPhoneCallBack {

    public static void startMain(Context context) {
        Intent intent = new Intent(context, LoginModeActivity.class);
        intent.putExtra("type", 1);
        context.startActivity(intent);
    }

    public static void startRegister(Context context) {
        Intent intent = new Intent(context, LoginModeActivity.class);
        intent.putExtra("type", 2);
        context.startActivity(intent);
    }

    private LoginModel loginModel;
    private SysModel sysModel;
    /**
     * True between onResume and onPause; onFail uses it to choose between falling back to
     * PhoneActivity and only showing a toast.
     */
    private boolean isResume = false;
    /**
     * Mirrors the check box on the one-click page through onPrivacyCheckBoxClick. It starts true,
     * so the custom register link works before any toggle.
     */
    private boolean privacyIsChecked = true;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // The "type" extra is read only here, so it takes effect only when the intent reaches
            // an instance that is already running; a new instance goes through obtainData instead
            // and ignores it.
            int type = intent.getIntExtra("type", -1);
            if (type == 1) {
                Const.registerInfo = null;
                startActivity(MainActivity.class);
                finish();
            } else if (type == 2) {
                InitYunPianTask.init();
                startOneRegister();
            }
        }
    }

    @Override
    protected ActivityLoginModeBinding setContentLayout() {
        return ActivityLoginModeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        UIUtil.setDarkStatusIcon(this, false);
        loginModel = new LoginModelImpl();
        sysModel = new SysModelImpl();
    }

    @Override
    protected void obtainData() {
        Const.registerInfo = null;
        // A stored token means the user is already signed in, so control goes to MainActivity and
        // this screen closes. The conversation extras are copied only when isGoConversation is
        // set, while SugarJG and toUrl are always copied, possibly as null.
        if (!StringUtils.isEmpty(UserSp.getSingleton().readToken())) {
            Intent intent = new Intent(getContext(), MainActivity.class);
            if (getIntent().getBooleanExtra("isGoConversation", false)) {
                String senderId = getIntent().getStringExtra("senderId");
                String senderName = getIntent().getStringExtra("senderName");
                intent.putExtra("isGoConversation", true);
                intent.putExtra("senderId", senderId);
                intent.putExtra("senderName", senderName);
            }
            intent.putExtra("SugarJG", getIntent().getStringExtra("SugarJG"));
            intent.putExtra("toUrl", getIntent().getStringExtra("toUrl"));
            startActivity(intent);
            finish();
        } else {
            // The background video plays only when Const.isCanChat is false; otherwise the view is
            // hidden. The completion, resume and pause handlers all check visibility, so they
            // leave a hidden view alone.
            if (!Const.isCanChat) {
                viewBinding.videoView.setVisibility(View.VISIBLE);
                viewBinding.videoView.setVideoURI(UIUtil.res2Uri(R.raw.video));
                viewBinding.videoView.start();
            } else {
                viewBinding.videoView.setVisibility(View.GONE);
            }
            // Shown until the agreement has been accepted once. Its answer preselects the
            // agreement line, and declining closes the screen.
            if (!SysSp.readShowAgreement()) {
                new UseAppTipDialog(getContext(), isPass -> {
                    viewBinding.agreement.setSelected(isPass);
                    if (!isPass) {
                        finish();
                    }
                }).show();
            }
            sysModel.checkAppUpdate(null);

            // Span offsets index this 20-character text. 0–7 is the lead-in sentence, which
            // toggles the agreement selection when tapped. 7–13 is the first bracketed title and
            // 14–20 the second, each coloured and opening its page in WebActivity. Offset 13, the
            // joining character, has no span.
            SpannableString checkAgreementProtocolTxt = new SpannableString("我已阅读并同意《用户协议》和《隐私政策》");
            checkAgreementProtocolTxt.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    viewBinding.agreement.setSelected(!viewBinding.agreement.isSelected());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    //不加链接默认的颜色和下划线
                }
            }, 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            checkAgreementProtocolTxt.setSpan(new ForegroundColorSpan(getResourceColor(R.color.color_txt_link)), 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            checkAgreementProtocolTxt.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    WebActivity.startThis(getContext(), "用户协议", "http://agreement.app.example/h5/userAgreement/index.html");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    //不加链接默认的颜色和下划线
                }
            }, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            checkAgreementProtocolTxt.setSpan(new ForegroundColorSpan(getResourceColor(R.color.color_txt_link)), 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            checkAgreementProtocolTxt.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    WebActivity.startThis(getContext(), "隐私政策", "http://agreement.app.example/h5/privacyAgreement/index.html");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    //不加链接默认的颜色和下划线
                }
            }, 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is what lets the ClickableSpans receive taps. The selected state
            // of this view is the consent flag that onClick checks.
            viewBinding.agreement.setMovementMethod(LinkMovementMethod.getInstance());
            viewBinding.agreement.setText(checkAgreementProtocolTxt);
        }
    }

    @Override
    protected void initEvent() {
        viewBinding.login.setOnClickListener(onClick);
        viewBinding.register.setOnClickListener(onClick);
        // Restarting on completion makes the video loop, unless the screen is closing or the view
        // has been hidden.
        viewBinding.videoView.setOnCompletionListener(mp -> {
            if (!isFinishing() && viewBinding.videoView.getVisibility() == View.VISIBLE) {
                viewBinding.videoView.start();
            }
        });
    }

    @Override
    public void destroy() {
        if (viewBinding != null) {
            // Stopping playback makes the VideoView release its media player when the screen is
            // torn down.
            viewBinding.videoView.stopPlayback();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
        // Restarts only a visible video that is not already playing, pairing with the pause in
        // onPause.
        if (viewBinding != null && viewBinding.videoView.getVisibility() == View.VISIBLE && !viewBinding.videoView.isPlaying()) {
            viewBinding.videoView.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
        if (viewBinding != null && viewBinding.videoView.getVisibility() == View.VISIBLE && viewBinding.videoView.isPlaying()) {
            viewBinding.videoView.pause();
        }
    }

    @Override
    protected void dealBaseHandlerMsg(Message msg) {

    }

    private final OnClickListenerEx onClick = new OnClickListenerEx() {
        @Override
        public void onOverClick(View v) {
            //如果同意协议，可以操作
            if (!viewBinding.agreement.isSelected()) {
                ToastUtils.show("请同意用户协议");
            } else {
                //初始化网络监听和友盟
                NetWorkMonitorManager.getInstance().init(App.getApp());
                // This runs on every accepted click, with a fresh dispatcher each time, so
                // repeated taps repeat the setup.
                TaskDispatcher.createInstance().addTask(new InitUMengTask(false)).start();
                switch (v.getId()) {
                    case R.id.login:
                        // Login goes straight to PhoneActivity in mode 1. Register tries the
                        // one-click flow first, which can fall back to mode 4.
                        PhoneActivity.startThis(getContext(), 1);
                        break;
                    case R.id.register:
                        InitYunPianTask.init();
                        startOneRegister();
                        break;
                }
            }
        }
    };

    private void startOneRegister() {
        // Reachable from onNewIntent or from a click after the screen began finishing; in that
        // case the auth page is not built.
        if (isFinishing()) {
            return;
        }

        // A text link 122dp above the bottom edge, added to the one-click page under the key
        // "title_btn". Tapping it opens manual registration (PhoneActivity mode 4), but only while
        // privacyIsChecked is true.
        MyTextView customText = new MyTextView(getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, UIUtil.dip2px(122));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        customText.setLayoutParams(layoutParams);
        customText.setText("其他注册方式");
        customText.setGravity(Gravity.CENTER);
        customText.setTextSize(18);
        customText.setTextColor(getResourceColor(R.color.color_txt_title));

        QPOneLogin.getInstance().addOneLoginRegisterViewConfig("title_btn",
                new AuthRegisterViewConfig.Builder().setCustomInterface(context -> {
                    if (!privacyIsChecked) {
                        ToastUtils.show("请同意用户协议");
                    } else {
                        //注册
                        PhoneActivity.startThis(getContext(), 4);
                    }
                })
                        .setView(customText).setRootViewId(0).build()
        );

        OneLoginThemeConfig config = new OneLoginThemeConfig.Builder()
                .setStatusBar(Color.WHITE, Color.WHITE, true)
                .setAuthNavReturnImgView("ic_back", 14, 23, false, 15)
                .setLogoImgView("ic_yijiandenglu", 190, 23, false, 95, 0, 0)
                .setNumberView(getResourceColor(R.color.color_txt_title), 24, 110, 0, 0)
                .setSloganView(getResourceColor(R.color.color_txt_content), 14, 150, 0, 0)
                .setSwitchView("切换账号", 0xFF3973FF, 14, true, 249, 0, 0)
                .setLogBtnLayout("round_black", 260, 44, 0, 174, 0)
                .setLogBtnTextView("一键注册", Color.WHITE, 18)
                .setPrivacyLayout(260, 0, 11, 0, false)
                .setPrivacyTextView("登录即同意", "和", ",", "并授权旦旦获取本机号码").setPrivacyTextGravity(Gravity.CENTER_HORIZONTAL)
                .setPrivacyUnCheckedToastText("请同意服务条款")
                .setPrivacyCheckBox("ic_zhuce_yonghuxieyi", "ic_zhuce_yonghuxieyi_s", true, 11, 11)
                .setPrivacyClauseView(getResourceColor(R.color.color_txt_content), getResourceColor(R.color.color_txt_link), 12)
                .build();

        // The progress dialog stays up across both the token request and the getRealPhone call. It
        // is dismissed in onFail, in the onSuccess catch, or in getRealPhone.
        showProgress("", false, false);
        QPOneLogin.getInstance().requestToken(config, new AbsQPResultCallback() {
            @Override
            public void onSuccess(String s) {
                try {
                    // The auth page is closed and the request cancelled before any parsing, so the
                    // page does not stay over this screen whatever the outcome.
                    QPOneLogin.getInstance().dismissAuthActivity();
                    QPOneLogin.getInstance().cancel();
                    Logger.i("onSuccess");
                    JSONObject jsonObject = JSON.parseObject(s);
                    // The "cid" field of the success JSON goes to loginModel, which answers
                    // through getRealPhone. If parsing throws, the catch hides the progress and
                    // toasts the exception message.
                    String realPhone = jsonObject.getString("cid");
                    loginModel.getRealPhone(realPhone, LoginModeActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissProgress();
                    ToastUtils.show(e.getMessage());
                }

            }

            @Override
            public void onFail(String msg) {
                dismissProgress();
                Logger.i("onFail:" + msg);
                try {
                    QPOneLogin.getInstance().dismissAuthActivity();
                    QPOneLogin.getInstance().cancel();
                    JSONObject jsonObject = JSON.parseObject(msg);
                    // Known codes replace msg. -20301 and -20302 blank it so nothing is toasted,
                    // -20202 and -20201 ask the user to turn on mobile data, and -20205 reports a
                    // timeout. Any other code, or text that fails to parse, leaves the raw failure
                    // text in msg.
                    int errorCode = jsonObject.getIntValue("errorCode");
                    if (errorCode == -20301 || errorCode == -20302) {
                        msg = "";
                    } else if (errorCode == -20202 || errorCode == -20201) {
                        msg = "请确保数据流量开关已开启，然后重试";
                    } else if (errorCode == -20205) {
                        msg = "连接超时";
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // When this screen is in the foreground, the user is sent to manual registration
                // (mode 4) whatever the code was; only otherwise is a non-empty message toasted.
                if (isResume) {
                    PhoneActivity.startThis(getContext(), 4);
                } else {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils.show(msg);
                    }
                }
            }

            @Override
            public void onPrivacyCheckBoxClick(boolean b) {
                // Keeps the check made by the custom register link in step with the check box on
                // the page.
                privacyIsChecked = b;
            }

            @Override
            public void onPrivacyClick(String privacyName, String privacyUrl) {
                WebActivity.startThis(getContext(), privacyName, privacyUrl);
            }

            @Override
            public void onAuthActivityCreate(Activity activity) {

            }

            @Override
            public void onAuthWebActivityCreate(Activity activity) {

            }

            @Override
            public void onLoginButtonClick() {

            }
        });
    }

    @Override
    public void getRealPhone(boolean isSuccess, String realPhone) {
        // Called by loginModel after onSuccess. It always hides the progress, and on success it
        // opens PhoneActivity in mode 3 with the resolved number. On failure this screen stays as
        // it is.
        dismissProgress();
        if (isSuccess) {
            PhoneActivity.startThis(getContext(), 3, realPhone);
        }
    }
}
