/*
 * Drives the app's UI through the Host helpers one screen at a time: launch, consent, login
 * screen, phone screen, submit, main screen, then a profile. Each step asserts the expected
 * activity type, and the failure message names the activity actually shown. Separately, it talks
 * to the same server over raw HTTP POSTs, acting as a second user. signIn logs that user in, other
 * reuses the returned token, and post builds an ordered JSON body from alternating key/value
 * arguments and unwraps the response's data field.
 */
package com.mitabex.jia.honey.host;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.ui.activity.MainActivity;
import com.mitabex.jia.honey.ui.activity.PersonalActivity;
import com.mitabex.jia.honey.ui.activity.login.LoginModeActivity;
import com.mitabex.jia.honey.ui.activity.login.PhoneActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** A seed user's way into the app from its start, and another person using the backend at the same time. */
public final class Session {

    private Session() {
    }

    /** From the app's start: the login screen once the consent dialog is agreed to. */
    public static Activity loginScreen() {
        Activity shown = Host.follow(Host.launch(), 6000);
        // String.valueOf puts the shown activity, or "null", into the failure message, so a wrong
        // screen is named.
        assertTrue(String.valueOf(shown), shown instanceof LoginModeActivity);
        // The consent button is found by its label rather than by a view. The next assertion
        // checks that agreeing selected the agreement view on the login screen.
        Host.tap(null, "同意");
        assertTrue(shown.findViewById(R.id.agreement).isSelected());
        return shown;
    }

    /** The phone screen that the login screen's button showing word opens. */
    public static Activity phoneScreen(Activity login, String word) {
        // The button is searched for by its text in the login window's whole view tree.
        Host.tap(login.getWindow().getDecorView(), word);
        Activity phone = Host.follow(login, 500);
        assertTrue(String.valueOf(phone), phone instanceof PhoneActivity);
        return phone;
    }

    /** Types a phone and a password on the password-login screen and taps its button; the screen that shows next. */
    public static Activity submit(Activity phone, String number, String password) {
        ((EditText) phone.findViewById(R.id.phone)).setText(number);
        ((EditText) phone.findViewById(R.id.password)).setText(password);
        Host.tap(phone.findViewById(R.id.btn));
        // Returns whatever screen Host.follow settles on, not necessarily MainActivity. Callers
        // such as login assert the type themselves.
        return Host.follow(phone, 3000);
    }

    /** From the app's start: consent, "登录", phone and password, to MainActivity. */
    public static MainActivity login(String phone) {
        // Uses the same fixed password that signIn sends, so UI logins and backend logins act as
        // the same seed user.
        Activity shown = submit(phoneScreen(loginScreen(), "登录"), phone, "pass1234");
        assertTrue(String.valueOf(shown), shown instanceof MainActivity);
        return (MainActivity) shown;
    }

    /** The profile of the user named name, opened as a person does: from their row in the "热门" list. */
    public static PersonalActivity profile(MainActivity main, String name) {
        // Switching tabs loads the list, so the looper runs for a while before the row is searched
        // for.
        Host.tap(main.findViewById(R.id.tab2));
        Host.run(1000);
        // The row is matched by its visible text inside the view pager. On failure, the message
        // lists every text on the main screen.
        View row = Host.find(main.findViewById(R.id.viewPager), name);
        assertTrue(name + " not in " + Host.texts(main), row != null);
        Host.tap(row);
        Activity shown = Host.follow(main, 2000);
        assertTrue(String.valueOf(shown), shown instanceof PersonalActivity);
        return (PersonalActivity) shown;
    }

    /** A seed user's login on the backend (what their own app sends): its data (token, userId, ...). */
    public static JSONObject signIn(String phone) {
        // Sends no token header and casts the returned data to JSONObject, whose token field
        // other() then reads.
        return (JSONObject) post(null, "honey/user/login", "userPhone", phone, "loginPassWord", "pass1234");
    }

    /** Another seed user's POST to the backend (JSON body), as their own app would send it; returns data. */
    public static Object other(String phone, String path, Object... kv) {
        // Logs in again on every call, so each request carries a freshly issued token.
        return post(signIn(phone).getString("token"), path, kv);
    }

    private static Object post(String token, String path, Object... kv) {
        try {
            // The ordered flag keeps keys in insertion order, so fields are sent in the order they
            // were given.
            JSONObject body = new JSONObject(true);
            // kv alternates key and value, and keys must be Strings. For example ("userPhone",
            // phone, "loginPassWord", "pass1234") becomes
            // {"userPhone":phone,"loginPassWord":"pass1234"}. An odd length throws
            // ArrayIndexOutOfBoundsException.
            for (int i = 0; i < kv.length; i += 2) body.put((String) kv[i], kv[i + 1]);
            // The path is appended to baseUrl with no separator added.
            HttpURLConnection c = (HttpURLConnection) new URL(HostApp.server().baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            // The token travels in a request header named "token"; login sends none.
            if (token != null) c.setRequestProperty("token", token);
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
            }
            // getInputStream throws IOException for HTTP error statuses, which the catch turns
            // into IllegalStateException. An HTTP 200 reply still fails when the body's code field
            // is not 200.
            try (InputStream in = c.getInputStream()) {
                JSONObject out = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                // getIntValue yields 0 when code is absent, so a reply without a code also fails.
                if (out.getIntValue("code") != 200) throw new IllegalStateException(path + ": " + out);
                return out.get("data");
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
