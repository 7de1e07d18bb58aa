/*
 * Final registration step. It lets the user record an authentication video and then submits
 * Const.registerInfo through LoginModel.register. The main button first runs the permission chain
 * that ends in VideoAuthActivity. Once a request-153 result brings back a non-empty videoImage,
 * the same button submits with that value as authVideoUrl. The toolbar's right-hand text submits
 * with an empty authVideoUrl instead. On success the session is flagged as newly registered and
 * LoginModeActivity.startMain opens the main screen.
 */
package com.mitabex.jia.honey.ui.activity.login;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.commot.bean.LoginBean;
import com.mitabex.jia.honey.databinding.ActivityRegisterInfo4Binding;
import com.mitabex.jia.honey.model.LoginModel;
import com.mitabex.jia.honey.model.callback.login.RegisterCallBack;
import com.mitabex.jia.honey.model.impl.LoginModelImpl;
import com.mitabex.jia.honey.ui.activity.mine.VideoAuthActivity;
import com.mitabex.jia.honey.ui.listener.OnClickListenerEx;

public class RegisterInfo4Activity extends ToolbarBaseActivity<ActivityRegisterInfo4Binding> implements RegisterCallBack {

    private LoginModel loginModel;
    /**
     * Filled from the request-153 result. While it is empty, the main button starts recording
     * instead of submitting.
     */
    private String videoImage;

    @Override
    protected ActivityRegisterInfo4Binding setContentLayout() {
        return ActivityRegisterInfo4Binding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        setBaseTitle("");
        // The right-hand toolbar text submits the registration without a video.
        baseBinding.baseRightTv.setText("跳过");
        loginModel = new LoginModelImpl();
    }

    @Override
    protected void obtainData() {
        if (Const.registerInfo == null) {
            startActivity(LoginModeActivity.class);
        }
    }

    @Override
    protected void initEvent() {

        baseBinding.baseRightTv.setOnClickListener(v -> {
            if (Const.registerInfo != null) {
                // Submits with an empty video URL. The progress shown next is closed in
                // registerSuc or registerFail.
                Const.registerInfo.authVideoUrl = "";
                JSONObject userJsonObject = Const.registerInfo.getUser();
                JSONObject userPrivateJsonObject = Const.registerInfo.getUserPrivate();
                showProgress("", false, false);
                loginModel.register(userJsonObject, userPrivateJsonObject, this);
            }
        });


        viewBinding.btn.setOnClickListener(v -> {
            // With no video yet, the button starts the permission chain handled in
            // authorizationSuccess. Once a video exists, it submits.
            if (TextUtils.isEmpty(videoImage)) {
                requestPermissions(camera, cameras);
            } else {
                if (Const.registerInfo != null) {
                    Const.registerInfo.authVideoUrl = videoImage;
                    JSONObject userJsonObject = Const.registerInfo.getUser();
                    JSONObject userPrivateJsonObject = Const.registerInfo.getUserPrivate();
                    showProgress("", false, false);
                    loginModel.register(userJsonObject, userPrivateJsonObject, this);
                }
            }

        });

        viewBinding.reBtn.setOnClickListener(new OnClickListenerEx() {
            @Override
            public void onOverClick(View v) {
                // Re-recording runs the same permission chain, and a new result replaces
                // videoImage.
                requestPermissions(camera, cameras);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 153 && data != null) {

            videoImage = data.getStringExtra("videoImage");
            // Only a non-empty value shows the notice and the re-record button and changes the
            // main button's label. An empty one leaves the screen as it was.
            if(!TextUtils.isEmpty(videoImage)){
                viewBinding.tv.setVisibility(View.VISIBLE);
                viewBinding.btn.setText("完成注册");
                viewBinding.reBtn.setVisibility(View.VISIBLE);
            }
        }

    }

    // camera, then storage, then audio permission before recording the auth video
    @Override
    protected void authorizationSuccess(int requestCode) {
        // Each granted request asks for the next, so the video screen opens only after camera,
        // external and recordAudio all succeed.
        if (requestCode == camera) {
            requestPermissions(external, externals);
        } else if (external == requestCode) {
            requestPermissions(recordAudio, recordAudios);
        } else if (recordAudio == requestCode) {
            VideoAuthActivity.startThis(this);
        }
    }

    @Override
    protected void dealBaseHandlerMsg(Message msg) {

    }

    @Override
    public void registerSuc(LoginBean loginBean) {
        // Sets the shared flag that this session came from a new registration before moving to the
        // main screen.
        Const.isRegisterUser = true;
        dismissProgress();
        LoginModeActivity.startMain(getContext());
    }

    @Override
    public void registerFail() {
        // Only the progress is closed. The user stays on this screen and can press the button
        // again to retry.
        dismissProgress();
    }
}
