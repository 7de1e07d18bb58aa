/*
 * Handles a push notification click by optionally logging the push payload and reporting the click
 * to the Rong push service. It then forwards to SplashActivity when it is the only activity alive,
 * or to MainActivity otherwise, and finishes itself. The forwarded intent carries isGoConversation
 * without a sender, which MainActivity turns into selecting its conversation list page.
 */
package com.mitabex.jia.honey.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;

import androidx.viewbinding.ViewBinding;

import com.mitabex.jia.honey.app.App;
import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.orhanobut.logger.Logger;

import io.rong.push.RongPushClient;

import org.json.JSONException;
import org.json.JSONObject;

public class NullActivity extends ToolbarBaseActivity<ViewBinding> {

    @Override
    protected void dealBaseHandlerMsg(Message msg) {

    }

    @Override
    protected void initView() {
        // Builds a view intent for this activity's own URI, with isFromPush=true, and logs its
        // intent-scheme form.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri geoLocation = Uri.parse("huawei://" + getPackageName()).buildUpon().appendPath("nullActivity")
                .appendQueryParameter("isFromPush", "true")
                .build();
        intent.setData(geoLocation);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Logger.e("intentUri: "+intent.toUri(Intent.URI_INTENT_SCHEME));
    }

    @Override
    protected void obtainData() {
        try {
            Intent intent = getIntent();
            if (intent.getData() != null && intent.getData().getScheme().equals("rong") && intent.getData().getQueryParameter("isFromPush") != null && intent.getData().getQueryParameter("isFromPush").equals("true")) {
                String options = getIntent().getStringExtra("options");
                Logger.d("options:", options);
                // A malformed "options" extra, or a missing "tId" or "id" inside "rc", throws
                // JSONException. The catch then abandons the rest of the parsing, but the activity
                // still forwards below.
                JSONObject json = new JSONObject(options);
                if (json.has("appData")) {
                    String appData = json.getString("appData");
                    Logger.d("pushData:", appData);
                }
                if (json.has("rc")) {
                    JSONObject jsonObject = json.getJSONObject("rc");
                    Logger.d("rc:", jsonObject);
                    jsonObject.getString("tId");
                    // 上传点击事件到融云服务器
                    String pushId = jsonObject.getString("id");
                    if (!TextUtils.isEmpty(pushId)) {
                        //上报华为点击事件到融云服务
                        RongPushClient.recordNotificationEvent(pushId);
                        Logger.d("pushId:", pushId);
                    }
                    if (jsonObject.has("ext")) {
                        JSONObject jsonObject2 = jsonObject.getJSONObject("ext");
                        if (jsonObject2 != null) {
                            String text = jsonObject2.toString();
                            Logger.d("ext:", text);
                        }
                    }
                }
            }
        } catch (JSONException e) {

        }

        // A count of 1 means this is the only activity alive, so startup goes through
        // SplashActivity; otherwise it goes straight to MainActivity.
        int stackSize = App.getActivityCount();
        Logger.e("stackSize: " + stackSize);
        Intent intent;
        if (stackSize == 1) intent = new Intent(this, SplashActivity.class);
        else intent = new Intent(this, MainActivity.class);
        intent.putExtra("isGoConversation", true);
        startActivity(intent);
        finish();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected ViewBinding setContentLayout() {
        return null;
    }
}
