package com.mitabex.jia.honey.ui.activity.chat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mitabex.jia.honey.app.App;
import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.commot.dp.UserSp;
import com.mitabex.jia.honey.model.callback.user.ConnectRongIMCallBack;
import com.mitabex.jia.honey.model.impl.UserModelImpl;
import com.mitabex.jia.honey.host.HostApp;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** Session steps the chat tests share, on the host's backend replacement (HostApp). */
public class ChatTestApp {

    /** Logs in on the backend replacement and keeps the session as the app's login does (no IM token yet). */
    public static JSONObject login(String phone, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(HostApp.server().baseUrl() + "honey/user/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream os = c.getOutputStream()) {
            os.write(("{\"userPhone\":\"" + phone + "\",\"loginPassWord\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        JSONObject data = JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data");
        UserSp.getSingleton().saveToken(data.getString("token"));
        UserSp.getSingleton().saveUserId(data.getString("userId"));
        UserSp.getSingleton().saveRyToken(null);
        Const.USER_TOKEN = data.getString("token");
        Const.USER_USERID = data.getString("userId");
        return data;
    }

    /** Connects RongIM through the app: it fetches the IM token from getRyInfo. */
    public static void connect() throws Exception {
        boolean[] connected = {false};
        new UserModelImpl().connectRongIM(new ConnectRongIMCallBack() {
            @Override
            public void onConnectSuc() {
                connected[0] = true;
            }

            @Override
            public void onConnectFail() {
            }
        });
        waitFor(() -> connected[0]);
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }
}
