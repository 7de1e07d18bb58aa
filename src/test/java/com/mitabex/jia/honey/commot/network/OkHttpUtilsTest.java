/*
 * Runs OkHttpUtils against a local HttpServer on the loopback address, which setUp points it at by
 * writing the server base URL into SP. Each matching request has its raw query and headers put
 * into blocking queues that the test thread polls. The handler then waits on hold before replying
 * with the current answer. Callbacks store into result, which awaitResult polls while idling the
 * main looper. Tests set answer or hold before sending. setUp resets the static token and
 * tokenFailureLogin so one test's 401 cannot leak into the next.
 */
package com.mitabex.jia.honey.commot.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.app.App;
import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.commot.bean.event.TokeFailure;
import com.mitabex.jia.honey.commot.dp.SP;
import com.mitabex.jia.honey.commot.utils.EventBusUtils;
import com.mitabex.jia.honey.commot.utils.ToastUtils;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** The request rules every server call rests on: signed headers, the 401 event, the duplicate guard. */
@RunWith(RobolectricTestRunner.class)
public class OkHttpUtilsTest {
    private HttpServer server;
    private final LinkedBlockingQueue<Headers> received = new LinkedBlockingQueue<>();
    private final LinkedBlockingQueue<String> queries = new LinkedBlockingQueue<>();
    /**
     * The default body is code 200 with data "done", so a success callback yields "ok:done"; a
     * test replaces it before sending to get an error reply.
     */
    private volatile String answer = "{\"code\":200,\"message\":\"ok\",\"data\":\"done\"}";
    /**
     * A zero count makes await return at once; a test installs a count of one to keep a request
     * pending until it counts down.
     */
    private volatile CountDownLatch hold = new CountDownLatch(0);
    /**
     * Stays null until a callback fires; awaitResult uses that null to know it must keep waiting.
     */
    private String result;

    @Before
    public void setUp() throws Exception {
        ToastUtils.init(App.getApp());

        // Port 0 lets the system pick a free port, which is read back below to build the base URL;
        // a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A pool, so that a handler blocked on hold does not stall other requests, such as the
        // app's own ones that get a 404.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/web/honey/user/", exchange -> {
            // App's own start-up requests (configuration switches) may still arrive here; only this test's are kept
            if (!exchange.getRequestURI().getPath().matches(".*/(getUserInfo|login|getUserSimInfo|like)")) {
                // A length of -1 sends the status with no body.
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            // String.valueOf turns a missing query into the text "null", since LinkedBlockingQueue
            // refuses null elements.
            queries.add(String.valueOf(exchange.getRequestURI().getRawQuery()));
            received.add(exchange.getRequestHeaders());
            try {
                // Waits at most five seconds, so a latch that is never released only delays the
                // reply.
                hold.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        // the app's own server-address setting (written by InternalActivity)
        SP.putString(App.getContext(), "baseUrlSugar", "http://127.0.0.1:" + server.getAddress().getPort() + "/web/");
        Const.USER_TOKEN = "tok-1";
        // Reset because the 401 test leaves this static flag false.
        OkHttpUtils.tokenFailureLogin = true;
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private OkHttpUtils.ResultCallback<String> callback() {
        return new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                result = "ok:" + data;
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                result = code + ":" + errorMessage;
            }
        };
    }

    private void awaitResult() throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds. Idling the main looper runs any callback
        // posted there. On timeout result stays null and the caller's assert fails.
        for (int i = 0; i < 500 && result == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String md5(String s) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
            // b & 0xff maps the signed byte to 0 to 255 so that %02x gives two hex digits, e.g. -1
            // becomes "ff".
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    @Test
    public void getSendsSignedHeadersAndDeliversData() throws Exception {
        // Insertion order is kept, so the query is expected as userId then page, while the
        // signature uses sorted order.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("userId", "u7");
        params.put("page", 2);
        OkHttpUtils.get("honey/user/getUserInfo", params, callback());

        Headers h = received.poll(5, TimeUnit.SECONDS);
        assertNotNull(h);
        assertEquals("userId=u7&page=2", queries.poll());
        assertEquals("tok-1", h.getFirst("token"));
        assertEquals("android", h.getFirst("appType"));
        assertEquals("{}", h.getFirst("mobileInfo"));
        assertEquals("13", h.getFirst("versionCode"));
        assertEquals("0.2.2", h.getFirst("version"));
        String notice = h.getFirst("notice");
        // The nonce is expected to be exactly six characters.
        assertEquals(6, notice.length());
        long ts = Long.parseLong(h.getFirst("timestamp"));
        // The timestamp is in seconds and must lie within 60 of the test's clock.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - ts) < 60);
        // what the server recomputes: sorted query params + appType/mobileInfo/timestamp, then the nonce
        TreeMap<String, String> signed = new TreeMap<>();
        signed.put("userId", "u7");
        signed.put("page", "2");
        signed.put("appType", "android");
        signed.put("mobileInfo", "{}");
        signed.put("timestamp", String.valueOf(ts));
        StringBuilder sb = new StringBuilder();
        // Sorted keys give "appType=android&mobileInfo={}&page=2&timestamp=<ts>&userId=u7&", with
        // a trailing ampersand before "notice=<nonce>" is appended and the whole is hashed.
        for (String k : signed.keySet()) sb.append(k).append('=').append(signed.get(k)).append('&');
        assertEquals(md5(sb + "notice=" + notice), h.getFirst("sign"));

        awaitResult();
        assertEquals("ok:done", result);
    }

    @Test
    public void withNoServerSettingTheFormalServerIsAskedOverHttps() {
        SP.putString(App.getContext(), "baseUrlSugar", "");
        assertTrue(OkHttpUtils.getBaseUrl("honey/user/login").startsWith("https://"));
    }

    @Test
    public void loginCarriesTheDeviceInfo() throws Exception {
        OkHttpUtils.postJson("honey/user/login", null, callback());
        Headers h = received.poll(5, TimeUnit.SECONDS);
        String info = h.getFirst("mobileInfo");
        // The device info must be compact JSON and must hold a model field.
        assertFalse(info.contains(" "));
        assertNotNull(JSON.parseObject(info).getString("model"));
    }

    /**
     * The latch lets the test wait for the first TokeFailure; the counter shows whether a second
     * one arrives.
     */
    public static class TokenWatcher {
        final CountDownLatch seen = new CountDownLatch(1);
        final AtomicInteger count = new AtomicInteger();

        @Subscribe
        public void onToke(TokeFailure e) {
            count.incrementAndGet();
            seen.countDown();
        }
    }

    @Test
    public void unauthorizedPostsTokeFailureOnce() throws Exception {
        // The 401 is in the body's code field; the HTTP status stays 200.
        answer = "{\"code\":401,\"message\":\"login again\"}";
        TokenWatcher watcher = new TokenWatcher();
        EventBusUtils.register(watcher);
        try {
            OkHttpUtils.get("honey/user/getUserSimInfo", null, callback());
            assertTrue(watcher.seen.await(5, TimeUnit.SECONDS));
            awaitResult();
            assertEquals("401:login again", result);
            assertFalse(OkHttpUtils.tokenFailureLogin);
            // Cleared so that awaitResult waits for the second request's own callback.
            result = null;
            OkHttpUtils.get("honey/user/getUserSimInfo", null, callback());
            awaitResult();
            assertEquals(1, watcher.count.get()); // the app is sent to login only once
        } finally {
            EventBusUtils.unregister(watcher);
        }
    }

    @Test
    public void samePostWhileOneIsPendingIsRefused() throws Exception {
        hold = new CountDownLatch(1);
        // A non-null return means the request was sent; the server then holds it open.
        assertNotNull(OkHttpUtils.postJson("honey/user/like", null, callback()));
        assertNotNull(received.poll(5, TimeUnit.SECONDS));

        // A matching post while the first is pending returns null and shows the "frequent" toast.
        assertNull(OkHttpUtils.postJson("honey/user/like", null, callback()));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.frequent), ShadowToast.getTextOfLatestToast());

        // Releasing the held reply ends the pending post, after which the same post is accepted
        // again.
        hold.countDown();
        awaitResult();
        assertEquals("ok:done", result);
        assertNotNull(OkHttpUtils.postJson("honey/user/like", null, callback()));
    }
}
