/*
 * Shows an optional opening image fetched from the server with a skip countdown, then moves on to
 * LoginModeActivity. Several paths lead to start(): a queued message handled before the image is
 * shown, a failed request or image load, the skip button, a tap on the image, or the end of the
 * countdown; the isStart flag lets only the first of them launch the next screen. The string
 * passed to start() is logged, and forwarded as toUrl only when it begins with http.
 */
package com.mitabex.jia.honey.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.commot.network.OkHttpUtils;
import com.mitabex.jia.honey.commot.utils.UIUtil;
import com.mitabex.jia.honey.commot.utils.conversion.StringUtils;
import com.mitabex.jia.honey.databinding.ActivitySplashBinding;
import com.mitabex.jia.honey.ui.activity.login.LoginModeActivity;
import com.orhanobut.logger.Logger;

public class SplashActivity extends ToolbarBaseActivity<ActivitySplashBinding> {

    /**
     * Set once the image is on screen; dealBaseHandlerMsg() checks it to decide whether to stop
     * waiting.
     */
    private boolean imgLoadSuccess=false;
    /**
     * Seconds left on the skip countdown, set to 3 when the image appears.
     */
    private int sumTime=0;
    /**
     * Guards start() so that the competing paths launch the next screen only once.
     */
    private boolean isStart=false;

    @Override
    protected ActivitySplashBinding setContentLayout() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        UIUtil.setDarkStatusIcon(this,false);
        // Queues message 1 to the base handler; this one and the one from obtainData() both reach
        // dealBaseHandlerMsg(), and the first handled before the image is shown ends the splash.
        sendBaseHandlerMessage(1,1000);
    }

    @Override
    protected void obtainData(){
        sendBaseHandlerMessage(1,2000);
        OkHttpUtils.get("base/getOpenScreen", null, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                if(isFinishing())
                    return;
                // Empty, "{}" or non-object bodies skip the image and move on at once.
                if(TextUtils.isEmpty(response)||response.equals("{}")||!response.startsWith("{")){
                    start("数据格式有误");
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(response);
                if(!jsonObject.containsKey("photoUrl")){
                    start("没有 photoUrl 字段");
                    return;
                }
                String toUrl = jsonObject.getString("to");
                String photoUrl = jsonObject.getString("photoUrl");
                jsonObject.getString("type");
                RequestOptions options=new RequestOptions().centerCrop();
                Glide.with(getContext()).asDrawable().load(photoUrl).apply(options).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        start("图片加载失败");
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // The activity may be closing by the time Glide delivers, so nothing is
                        // drawn then.
                        if(resource==null||isFinishing())
                            return;
                        imgLoadSuccess=true;
                        viewBinding.sScreenImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        viewBinding.sScreenImg.setImageDrawable(resource);
                        viewBinding.sSkip.setVisibility(View.VISIBLE);
                        sumTime=3;
                        startCountDown();
                        viewBinding.sScreenImg.setOnClickListener(v -> {
                            // Taps do nothing without a target or when the target looks like a
                            // JSON object; otherwise it goes to start(), which forwards it only if
                            // it begins with http.
                            if(StringUtils.isEmpty(toUrl)||toUrl.startsWith("{"))
                                return;
                            start(toUrl);
                        });

                    }
                });

            }

            @Override
            public void onFailure(int resultCode, String errorMessage) {
                start("接口请求失败");
            }
        });
    }


    @Override
    protected void initEvent() {
        viewBinding.sSkip.setOnClickListener(v -> start("跳过"));
    }

    @Override
    protected void dealBaseHandlerMsg(Message msg) {
        if(msg.what==1){
            if(!imgLoadSuccess){
                start("两秒之内  没有显示图片");
            }
        }
    }

    public void startCountDown() {
        viewBinding.sSkip.setText("跳过"+sumTime);
        // Trace from 3: shows 3 and drops to 2, the next tick shows 2 (to 1), then 1 (to 0), and
        // the following tick sees 0 and calls start().
        sumTime--;
        postRunnable(() -> {
            if(isFinishing())
                return;
            if (sumTime <= 0) {
                start("倒计时结束");
            } else {
                startCountDown();
            }
        }, 1000);
    }

    private void start(String toUrl) {
        if(isStart)
            return;
        isStart=true;
        Intent intent = new Intent(getContext(), LoginModeActivity.class);
        boolean isGoConversation = getIntent().getBooleanExtra("isGoConversation", false);
        Logger.e("toUrl: "+toUrl+"    isGoConversation: "+isGoConversation);
        // Conversation extras are copied only when the incoming intent asks for them, while
        // SugarJG is passed through in every case.
        if(isGoConversation){
            String senderId=getIntent().getStringExtra("senderId");
            String senderName=getIntent().getStringExtra("senderName");
            intent.putExtra("isGoConversation",true);
            intent.putExtra("senderId",senderId);
            intent.putExtra("senderName",senderName);
        }
        intent.putExtra("SugarJG",getIntent().getStringExtra("SugarJG"));
        if(!TextUtils.isEmpty(toUrl)&&toUrl.startsWith("http")){
            intent.putExtra("toUrl",toUrl);
        }
        startActivity(intent);
        finish();

    }
}
