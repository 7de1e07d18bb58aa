package com.mitabex.jia.honey.host;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.ui.activity.MainActivity;

import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** A seed user's way into MainActivity, and another person using the backend at the same time. */
public final class Session {

    private Session() {
    }

    /** From the app's start: consent, "login", phone and password, to MainActivity. */
    public static MainActivity login(String phone) {
        Activity shown = Host.follow(Host.launch(), 6000);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        shown.findViewById(R.id.login).performClick();
        shown = Host.follow(shown, 500);
        Host.pauseBeforeTap();
        ((EditText) shown.findViewById(R.id.phone)).setText(phone);
        ((EditText) shown.findViewById(R.id.password)).setText("pass1234");
        shown.findViewById(R.id.btn).performClick();
        shown = Host.follow(shown, 3000);
        assertTrue(String.valueOf(shown), shown instanceof MainActivity);
        return (MainActivity) shown;
    }

    /** Another seed user's POST to the backend (JSON body), as their own app would send it; returns data. */
    public static Object other(String phone, String path, Object... kv) {
        String token = JSON.parseObject(String.valueOf(post(null, "honey/user/login",
                "userPhone", phone, "loginPassWord", "pass1234"))).getString("token");
        return post(token, path, kv);
    }

    private static Object post(String token, String path, Object... kv) {
        try {
            JSONObject body = new JSONObject(true);
            for (int i = 0; i < kv.length; i += 2) body.put((String) kv[i], kv[i + 1]);
            HttpURLConnection c = (HttpURLConnection) new URL(HostApp.server().baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            if (token != null) c.setRequestProperty("token", token);
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                JSONObject out = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                if (out.getIntValue("code") != 200) throw new IllegalStateException(path + ": " + out);
                return out.get("data");
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
