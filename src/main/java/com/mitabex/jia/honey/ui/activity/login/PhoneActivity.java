/*
 * Drives a phone-number screen that serves four flows chosen by the integer type extra: password
 * login, password reset by verification code, password entry before registration, and code-checked
 * registration. initView reads type and shapes the layout, obtainData prefills the phone, and
 * initEvent wires the button, whose branch starts a chain of asynchronous model calls that report
 * back through the LoginCallBack, VerCodeCallBack and ForgetPasswordCallBack methods here. One
 * text watcher enables the button only when every visible field is valid, and a handler message
 * loop runs the resend countdown on the code button. The progress dialog is shown once and stays
 * up across chained callbacks until the last step finishes or one fails.
 */
package com.mitabex.jia.honey.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.commot.bean.LoginBean;
import com.mitabex.jia.honey.commot.bean.info.RegisterInfo;
import com.mitabex.jia.honey.commot.dp.SysSp;
import com.mitabex.jia.honey.commot.utils.ToastUtils;
import com.mitabex.jia.honey.commot.utils.conversion.StringUtils;
import com.mitabex.jia.honey.databinding.ActivityPhoneBinding;
import com.mitabex.jia.honey.model.LoginModel;
import com.mitabex.jia.honey.model.SysModel;
import com.mitabex.jia.honey.model.callback.login.ForgetPasswordCallBack;
import com.mitabex.jia.honey.model.callback.login.LoginCallBack;
import com.mitabex.jia.honey.model.callback.login.VerCodeCallBack;
import com.mitabex.jia.honey.model.impl.LoginModelImpl;
import com.mitabex.jia.honey.model.impl.SysModelImpl;
import com.mitabex.jia.honey.ui.adapter.OnTextWatcherAdapter;
import com.mitabex.jia.honey.ui.listener.OnClickListenerEx;

/**
 * 输入手机号界面
 * 此界面根据不同的type，又细分成四种不同的功能界面
 * type = 1 | 手机号 + 密码登陆 |
 * type = 2 | 忘记密码：校验验证码，设置新密码后登陆 |
 * type = 3 | 输入密码，进入注册信息填写 |
 * type = 4 | 手机号 + 验证码注册 |
 */

public class PhoneActivity extends ToolbarBaseActivity<ActivityPhoneBinding> implements LoginCallBack, VerCodeCallBack, ForgetPasswordCallBack {

    private SysModel sysModel;
    private LoginModel loginModel;
    /**
     * Seconds left before a new code may be requested; set to 60 in getCode and decremented once
     * per handler tick.
     */
    private int countdown;
    /**
     * Flow selector read from the intent, defaulting to 1 when absent; the click handler and
     * mathCode branch on it.
     */
    private int type;

    public static void startThis(Context context, int type) {
        startThis(context, type, null);
    }

    /**
     * The phone extra is put even when null; obtainData writes it into the phone field for every
     * type except 1.
     */
    public static void startThis(Context context, int type, String phone) {
        Intent intent = new Intent(context, PhoneActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected ActivityPhoneBinding setContentLayout() {
        return ActivityPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        setBaseTitle("");

        // A value outside 1 to 4 leaves the layout unchanged, and the button click then does
        // nothing.
        type = getIntent().getIntExtra("type", 1);

        if (type == 1) {
            viewBinding.title.setText("输入手机号");
            viewBinding.codeLayout.setVisibility(View.GONE);
            viewBinding.btn.setText("登陆");
        } else if (type == 2) {
            viewBinding.title.setText("忘记密码");
            viewBinding.forgetPsd.setVisibility(View.GONE);
            viewBinding.password.setHint("设置新的密码");
            viewBinding.btn.setText("登陆");
        } else if (type == 3) {
            viewBinding.title.setText("输入密码");
            viewBinding.phoneLayout.setVisibility(View.GONE);
            viewBinding.codeLayout.setVisibility(View.GONE);
            viewBinding.forgetPsd.setVisibility(View.INVISIBLE);
            viewBinding.btn.setText("下一步");
        } else if (type == 4) {
            viewBinding.title.setText("输入手机号");
            viewBinding.forgetPsd.setVisibility(View.GONE);
            viewBinding.btn.setText("下一步");
        }

        sysModel = new SysModelImpl();
        loginModel = new LoginModelImpl();
    }

    @Override
    protected void obtainData() {
        // Type 1 ignores the phone extra and prefills from the last stored login phone.
        if (type == 1) {
            String lastLoginPhone = SysSp.readLastLoginPhone();
            viewBinding.phone.setText(lastLoginPhone);
        } else {
            viewBinding.phone.setText(getIntent().getStringExtra("phone"));
        }
    }

    @Override
    protected void initEvent() {
        // All three fields share one watcher, so any edit re-evaluates the whole form.
        viewBinding.phone.addTextChangedListener(textWatcher);
        viewBinding.code.addTextChangedListener(textWatcher);
        viewBinding.password.addTextChangedListener(textWatcher);

        viewBinding.forgetPsd.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                PhoneActivity.startThis(getContext(), 2);
            }
        });
        viewBinding.getCode.setOnClickListener(v -> {
            String phone = StringUtils.getTextStringTrim(viewBinding.phone);
            // Only the length is checked, so any 11-character trimmed text is sent; the button is
            // disabled first so another tap cannot fire a second request before getCode re-enables
            // it or starts the countdown.
            if (phone.length() == 11) {
                viewBinding.getCode.setEnabled(false);
                loginModel.sendVerCode(phone, PhoneActivity.this);
            } else {
                ToastUtils.show("请输入正确的手机号");
            }
        });
        viewBinding.btn.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                String phone = StringUtils.getTextStringTrim(viewBinding.phone);
                String code = StringUtils.getTextStringTrim(viewBinding.code);
                String password = StringUtils.getTextStringTrim(viewBinding.password);

                if (type == 1) {
                    showProgress("", false, false);
                    loginModel.login(phone, password, PhoneActivity.this);
                } else if (type == 2) {
                    showProgress("", false, false);
                    loginModel.mathVerCode(phone, code, PhoneActivity.this);
                } else if (type == 3) {
                    // Type 3 makes no network call: it stores the entered values in
                    // Const.registerInfo, which RegisterInfo1Activity reads.
                    Const.registerInfo = new RegisterInfo(phone, password, code);
                    startActivity(RegisterInfo1Activity.class);
                } else if (type == 4) {
                    showProgress("", false, false);
                    // Registration first asks whether the number is available; only when isCan is
                    // true does it verify the code, and mathCode then opens the registration
                    // screen.
                    sysModel.checkPhoneIsCan(phone, (isCan) -> {
                        if (isCan) {
                            loginModel.mathVerCode(phone, code, PhoneActivity.this);
                        } else {
                            dismissProgress();
                            ToastUtils.show("该手机号已注册，请前往登陆");
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void dealBaseHandlerMsg(Message msg) {
        // Countdown tick: starting from 60, each message 1000 ms apart lowers the value, so the
        // label reads 59s, 58s down to 1s; on reaching 0 the button gets its original label and is
        // enabled again, about 60 seconds after the code was sent.
        if (msg.what == 1) {
            countdown--;
            if (countdown > 0) {
                String txt = "重新发送 (" + countdown + "s)";
                viewBinding.getCode.setText(txt);
                viewBinding.getCode.setEnabled(false);
                sendBaseHandlerMessage(1, 1000);
            } else {
                viewBinding.getCode.setText("获取验证码");
                viewBinding.getCode.setEnabled(true);
            }
        }
    }

    @Override
    public void loginSuc(LoginBean bean) {
        dismissProgress();
        LoginModeActivity.startMain(this);
    }

    @Override
    public void loginFail(int code) {
        dismissProgress();
        // Any failure dismisses progress; a code of 400 also routes to registration, and other
        // codes leave the screen as it is.
        if (code == 400) {
            LoginModeActivity.startRegister(getContext());
        }
    }

    @Override
    public void getCode(boolean isOk) {
        // On success the button stays disabled while the countdown runs; on failure it is
        // re-enabled so the user can retry.
        if (isOk) {
            countdown = 60;
            String txt = "重新发送 (" + countdown + "s)";
            viewBinding.getCode.setText(txt);
            sendBaseHandlerMessage(1, 1000);
        } else {
            viewBinding.getCode.setText("获取验证码");
            viewBinding.getCode.setEnabled(true);
        }
    }

    @Override
    public void mathCode(boolean isOk) {
        // Type 2 keeps progress shown and chains forgetPassword with the new password, answered in
        // onForgetPassword; type 4 stops here and moves to the registration info screen.
        if (isOk) {
            if (type == 2) {
                String phone = StringUtils.getTextStringTrim(viewBinding.phone);
                String password = StringUtils.getTextStringTrim(viewBinding.password);
                loginModel.forgetPassword(phone, password, PhoneActivity.this);
            } else if (type == 4) {
                dismissProgress();
                String phone = StringUtils.getTextStringTrim(viewBinding.phone);
                String code = StringUtils.getTextStringTrim(viewBinding.code);
                String password = StringUtils.getTextStringTrim(viewBinding.password);

                Const.registerInfo = new RegisterInfo(phone, password, code);
                startActivity(RegisterInfo1Activity.class);
            }
        } else dismissProgress();
    }

    @Override
    public void onForgetPassword(boolean isOk) {
        // After a successful reset, logs in with the same phone and the new password, so loginSuc
        // or loginFail ends the chain and dismisses progress.
        if (isOk) {
            String phone = StringUtils.getTextStringTrim(viewBinding.phone);
            String password = StringUtils.getTextStringTrim(viewBinding.password);
            loginModel.login(phone, password, PhoneActivity.this);
        } else dismissProgress();
    }

    private final OnTextWatcherAdapter textWatcher = new OnTextWatcherAdapter() {
        @Override
        public void onTextChanged(CharSequence s, int count) {
            // Each check applies only while its container is not GONE: the phone needs 11 trimmed
            // characters, the code exactly 4, the password at least 1. With type 1 the code layout
            // is GONE, so b2 is false and an 11-character phone plus any password text enables the
            // button, as long as til is visible.
            boolean b1 = viewBinding.phoneLayout.getVisibility() != View.GONE && StringUtils.getTextStringTrim(viewBinding.phone).length() != 11;
            boolean b2 = viewBinding.codeLayout.getVisibility() != View.GONE && StringUtils.getTextStringTrim(viewBinding.code).length() != 4;
            boolean b3 = viewBinding.til.getVisibility() != View.GONE && StringUtils.getTextStringTrim(viewBinding.password).length() <= 0;

            viewBinding.btn.setEnabled(!b1 && !b2 && !b3);
        }
    };
}
