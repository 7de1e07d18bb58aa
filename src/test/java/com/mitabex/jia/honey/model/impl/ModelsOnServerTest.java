/*
 * Calls the app's model classes directly against a fresh server started for each test, with a
 * plain Application installed so App's startup never runs. setUp builds an App by reflection,
 * attaches it to the Robolectric application and installs it as App's static context. It then
 * points the server-address setting at the new server. Each callback is a dynamic proxy that
 * appends the invoked method and its arguments to calls; next() pumps the main looper until one
 * arrives and removes the oldest. resetSession clears the static login state before and after
 * every test.
 */
package com.mitabex.jia.honey.model.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mitabex.jia.honey.app.App;
import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.commot.bean.EditUserInfoBean;
import com.mitabex.jia.honey.commot.bean.LoginBean;
import com.mitabex.jia.honey.commot.bean.MessageTopBean;
import com.mitabex.jia.honey.commot.bean.MyCoinBean;
import com.mitabex.jia.honey.commot.bean.RandomUserBean;
import com.mitabex.jia.honey.commot.bean.SecretBannerBean;
import com.mitabex.jia.honey.commot.bean.StackBean;
import com.mitabex.jia.honey.commot.bean.UserDetailsBean;
import com.mitabex.jia.honey.commot.bean.UserListBean;
import com.mitabex.jia.honey.commot.bean.VipBean;
import com.mitabex.jia.honey.commot.bean.dynamic.DynamicBean;
import com.mitabex.jia.honey.commot.bean.dynamic.DynamicCommentBean;
import com.mitabex.jia.honey.commot.bean.event.TokeFailure;
import com.mitabex.jia.honey.commot.bean.info.RegisterInfo;
import com.mitabex.jia.honey.commot.dp.SP;
import com.mitabex.jia.honey.commot.dp.UserSp;
import com.mitabex.jia.honey.commot.network.OkHttpUtils;
import com.mitabex.jia.honey.commot.utils.ToastUtils;
import com.mitabex.jia.honey.model.callback.banner.SecretBannerCallBack;
import com.mitabex.jia.honey.model.callback.dynamic.CommentCallBack;
import com.mitabex.jia.honey.model.callback.dynamic.DynamicListCallBack;
import com.mitabex.jia.honey.model.callback.dynamic.ReleaseDynamicCallBack;
import com.mitabex.jia.honey.model.callback.egg.RandomUserCallBack;
import com.mitabex.jia.honey.model.callback.home.RoundUserListCallBack;
import com.mitabex.jia.honey.model.callback.home.StrokeUserCallBack;
import com.mitabex.jia.honey.model.callback.home.UserListCallBack;
import com.mitabex.jia.honey.model.callback.home.WithdrawCallBack;
import com.mitabex.jia.honey.model.callback.login.LoginCallBack;
import com.mitabex.jia.honey.model.callback.login.RegisterCallBack;
import com.mitabex.jia.honey.model.callback.login.VerCodeCallBack;
import com.mitabex.jia.honey.model.callback.sys.CoinListCallBack;
import com.mitabex.jia.honey.model.callback.sys.ProductListCallBack;
import com.mitabex.jia.honey.model.callback.user.ConnectRongIMCallBack;
import com.mitabex.jia.honey.model.callback.user.EditUserInfoCallBack;
import com.mitabex.jia.honey.model.callback.user.FastSaveUserInfoCallBack;
import com.mitabex.jia.honey.model.callback.user.GetUserInfoCallBack;
import com.mitabex.jia.honey.model.callback.user.MessageTopCallBack;
import com.mitabex.jia.honey.model.callback.user.PeopleApproveCallBack;
import com.mitabex.jia.honey.model.callback.user.UserSimInfoCallBack;
import com.mitabex.jia.honey.model.callback.user.WalletCoinNumCallBack;
import com.mitabex.jia.honey.server.HoneyServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** The app's model classes against the backend replacement: its answers parse into the app's beans, refusals reach the callbacks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // App.onCreate would start its tasks before the server address is set
public class ModelsOnServerTest {
    private HoneyServer server;
    private final List<Object[]> calls = new ArrayList<>(); // {method name, args...} as the callbacks were invoked
    /**
     * volatile, so a write made on any thread is visible to the assertion in
     * unknownTokenReachesTokeFailure.
     */
    private volatile boolean tokeFailure;

    @Before
    public void setUp() throws Exception {
        // Resetting first means a login left by an earlier test class is not inherited either.
        resetSession();
        App app = new App();
        // attachBaseContext is protected on ContextWrapper, so it is invoked reflectively. This
        // gives the new App the Robolectric application as its base context; without a base, the
        // App's Context methods would have nothing to delegate to.
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, RuntimeEnvironment.getApplication());
        // App's context field is static, hence the null receiver. It is set directly because
        // App.onCreate never runs under this configuration, and App.getContext() is used right
        // after.
        Field context = App.class.getDeclaredField("context");
        context.setAccessible(true);
        context.set(null, app);
        // Initialised here because App's own initialisation is not run in these tests.
        ToastUtils.init(app);
        // A new server per test, so server-side changes such as registrations, likes, VIP flags
        // and coin spending never carry over to the next test.
        server = HoneyServer.start();
        SP.putString(App.getContext(), "baseUrlSugar", server.baseUrl()); // the app's server-address setting
    }

    @After
    public void tearDown() throws Exception {
        // Stopped before the session reset, so no request is still using the old token when it is
        // cleared.
        server.stop();
        resetSession();
    }

    /** The session the app keeps in static fields, so that no test (here or elsewhere) inherits another's login. */
    private static void resetSession() throws Exception {
        // Clears UserSp's static singleton field, so the next test cannot reuse the instance that
        // held this test's login.
        Field singleton = UserSp.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        // Restored to true because unknownTokenReachesTokeFailure shows that a token failure
        // leaves this flag false.
        OkHttpUtils.tokenFailureLogin = true;
        // The static request token and the cached VIP list are also static state that would
        // otherwise leak between tests.
        Const.USER_TOKEN = "";
        Const.vipBeanList = null;
    }

    /** A callback of any of the app's callback interfaces that records each call. */
    @SuppressWarnings("unchecked")
    private <T> T rec(Class<T> type) {
        // Object methods such as equals, hashCode and toString are answered by the test instance.
        // Every other method is recorded and returns null, so this only suits callback methods
        // that return void or a reference type.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, m, args) -> {
            if (m.getDeclaringClass() == Object.class) return m.invoke(this, args);
            // For example, loginSuc(bean) is stored as {"loginSuc", bean}, so a callback's first
            // argument is at index 1.
            Object[] call = new Object[(args == null ? 0 : args.length) + 1];
            call[0] = m.getName();
            if (args != null) System.arraycopy(args, 0, call, 1, args.length);
            calls.add(call);
            return null;
        });
    }

    /** Runs the main looper until the next recorded callback arrives, and returns it. */
    private Object[] next() throws InterruptedException {
        // Up to 500 rounds of a 10 ms sleep plus an idle of the main looper, about five seconds in
        // all. This lets background requests finish and any callbacks posted to the main thread
        // run.
        for (int i = 0; i < 500 && calls.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse("no callback", calls.isEmpty());
        // Removes the oldest call, so callbacks are consumed in the order they were recorded. A
        // request that produces two callbacks needs two next() calls.
        return calls.remove(0);
    }

    /**
     * Also fails when the next callback is a different method, for example loginFail where
     * loginSuc was expected.
     */
    private Object[] next(String method) throws InterruptedException {
        Object[] call = next();
        assertEquals(method, call[0]);
        return call;
    }

    private LoginBean login(String phone, String password) throws InterruptedException {
        new LoginModelImpl().login(phone, password, rec(LoginCallBack.class));
        LoginBean bean = (LoginBean) next("loginSuc")[1];
        // Copied from UserSp into Const.USER_TOKEN so the following model calls in the test run as
        // this user, the way unknownTokenReachesTokeFailure shows that field being used.
        Const.USER_TOKEN = UserSp.getSingleton().readToken(); // as MainActivity.initView does
        return bean;
    }

    @Subscribe
    public void onTokeFailure(TokeFailure event) {
        tokeFailure = true;
    }

    @Test
    public void registrationNeedsTheSmsCodeAndRefusesARegisteredPhone() throws Exception {
        LoginModelImpl model = new LoginModelImpl();
        VerCodeCallBack codes = rec(VerCodeCallBack.class);
        model.sendVerCode("13700000001", codes);
        // getCode's first argument reports whether a code was sent.
        assertEquals(true, next("getCode")[1]);
        // A wrong code must give mathCode(false) first. The real code, read from the server's
        // state, must then give true.
        model.mathVerCode("13700000001", "000000x", codes);
        assertEquals(false, next("mathCode")[1]);
        model.mathVerCode("13700000001", server.state().codeFor("13700000001"), codes);
        assertEquals(true, next("mathCode")[1]);
        RegisterInfo info = new RegisterInfo("13700000001", "pw1", "");
        model.register(info.getUser(), new JSONObject(), rec(RegisterCallBack.class));
        LoginBean bean = (LoginBean) next("registerSuc")[1];
        // Registering also logs the user in: the userId is the server's own, the IM token has the
        // form "rytoken-" plus the userId, and the login token is saved in UserSp.
        assertEquals(server.state().userIdOf("13700000001"), bean.getUserId());
        assertEquals("rytoken-" + bean.getUserId(), bean.getRyToken());
        assertEquals(bean.getToken(), UserSp.getSingleton().readToken());

        // The same phone registers again after a freshly verified code and must reach
        // registerFail.
        model.sendVerCode("13700000001", codes);
        next("getCode");
        model.mathVerCode("13700000001", server.state().codeFor("13700000001"), codes);
        next("mathCode");
        model.register(info.getUser(), new JSONObject(), rec(RegisterCallBack.class));
        next("registerFail");

        model.login("13700000001", "wrong", rec(LoginCallBack.class));
        // loginFail carries a numeric status: 403 for a wrong password, 400 for a phone that is
        // not registered.
        assertEquals(403, next("loginFail")[1]);
        model.login("13600000000", "pw1", rec(LoginCallBack.class));
        assertEquals(400, next("loginFail")[1]); // not registered: the app opens registration
        // With the right password, the login resolves to the user created above.
        assertEquals(bean.getUserId(), login("13700000001", "pw1").getUserId());
    }

    @Test
    public void unknownTokenReachesTokeFailure() throws Exception {
        // Registered for this test only and always unregistered in finally, so the subscriber
        // never outlives the test.
        EventBus.getDefault().register(this);
        try {
            Const.USER_TOKEN = "stale-token";
            new UserModelImpl().getUserSimInfo(rec(UserSimInfoCallBack.class));
            // The model still calls back, with null, and posts TokeFailure.
            // OkHttpUtils.tokenFailureLogin ends up false, which resetSession undoes.
            assertNull(next("getUserSimInfo")[1]);
            assertTrue(tokeFailure);
            assertFalse(OkHttpUtils.tokenFailureLogin);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void imTokenOfGetRyInfoConnectsTheImClient() throws Exception {
        String me = login("13900000001", "pass1234").getUserId();
        io.rong.imkit.RongIM.init(App.getContext(), "RY_KEY_PLACEHOLDER", false);
        UserSp.getSingleton().saveRyToken(null); // as after RC_CONN_TOKEN_INCORRECT: fetched again from getRyInfo
        // With no stored IM token, connectRongIM has to obtain one from the server before
        // connecting. The token stored afterwards must be "rytoken-" plus the userId.
        new UserModelImpl().connectRongIM(rec(ConnectRongIMCallBack.class));
        next("onConnectSuc");
        assertEquals("rytoken-" + me, UserSp.getSingleton().readRyToken());
        // Logging out keeps the IM client's connection from carrying into other tests.
        io.rong.imkit.RongIM.getInstance().logout();
    }

    @Test
    public void profileEditsAreStoredAndReadBack() throws Exception {
        login("13900000001", "pass1234");
        UserModelImpl model = new UserModelImpl();
        JSONObject user = new JSONObject();
        user.put("name", "阿杰2");
        JSONObject userPrivate = new JSONObject();
        userPrivate.put("job", "厨师");
        // The public and private parts of the profile are sent as separate objects; the new name
        // must also be written locally into UserSp.
        model.fastSaveUserInfo(user, userPrivate, rec(FastSaveUserInfoCallBack.class));
        assertEquals(true, next("onFastSaveUserInfo")[1]);
        assertEquals("阿杰2", UserSp.getSingleton().readName());
        // Reads both parts back as one bean, along with the completion percentage the server
        // computes.
        model.getEditUserInfo(rec(EditUserInfoCallBack.class));
        EditUserInfoBean edit = (EditUserInfoBean) next("getEditUserInfo")[1];
        assertEquals("阿杰2", edit.getName());
        assertEquals("厨师", edit.getJob());
        assertEquals("100%", edit.getInfoPercent());

        // Another user's profile: the province name is a JSONObject keyed by language, and the
        // wechat field stays null until it is unlocked.
        model.getUserInfo(server.state().userIdOf("13800000001"), rec(GetUserInfoCallBack.class));
        UserDetailsBean details = (UserDetailsBean) next("getUserInfo")[1];
        assertEquals("小雨", details.getUser().getName());
        assertEquals("广东", details.getUser().getProvinceName().getString("zh"));
        assertNull(details.getUserPrivate().getWechat()); // not unlocked yet
        assertEquals(1, details.getSamHobbyNum());
    }

    @Test
    public void swipesLikesWithdrawAndPagedLists() throws Exception {
        String me = login("13900000001", "pass1234").getUserId();
        HomeModelImpl home = new HomeModelImpl();
        home.getRoundUserList(new LinkedHashMap<>(), rec(RoundUserListCallBack.class));
        @SuppressWarnings("unchecked")
        List<StackBean.UserListBean> cards = (List<StackBean.UserListBean>) next("getRoundUserList")[1];
        assertEquals(3, cards.size()); // the three women of the seed
        JSONArray like = new JSONArray();
        // The like payload is an array of {keyId, strokeUserId} built from the first card. The
        // second argument is passed as null.
        like.add(new JSONObject().fluentPut("keyId", cards.get(0).getKeyId()).fluentPut("strokeUserId", cards.get(0).getUserId()));
        home.strokeUser(like, null, rec(StrokeUserCallBack.class));
        assertEquals(true, next("onStrokeUser")[1]);

        // The first user listed must be the card that was just liked.
        new UserModelImpl().messageTop(3, 1, rec(MessageTopCallBack.class));
        Object[] liked = next("getMessageTop");
        assertEquals(cards.get(0).getUserId(), ((List<MessageTopBean>) liked[1]).get(0).getUserId());
        // The liked card is no longer offered, leaving two of the three.
        home.getRoundUserList(new LinkedHashMap<>(), rec(RoundUserListCallBack.class));
        assertEquals(2, ((List<?>) next("getRoundUserList")[1]).size());

        // As non-VIP, withdraw yields null. After setVip on the server, the same call returns the
        // liked card.
        home.withdraw(1, rec(WithdrawCallBack.class));
        assertNull(next("onWithdraw")[1]); // undo is for VIPs
        server.state().setVip(me, true);
        home.withdraw(1, rec(WithdrawCallBack.class));
        assertEquals(cards.get(0).getUserId(), ((StackBean.UserListBean) next("onWithdraw")[1]).getUserId());

        home.getUserList(1, 1, rec(UserListCallBack.class));
        Object[] page = next("getUserList");
        // page[3] is the callback's third argument, asserted false for this first page.
        assertEquals(4, ((List<UserListBean>) page[1]).size()); // everyone but me
        assertEquals(false, page[3]);
    }

    @Test
    public void postsCommentsAndBanner() throws Exception {
        login("13900000001", "pass1234");
        DynamicModelImpl model = new DynamicModelImpl();
        LinkedHashMap<String, Object> post = new LinkedHashMap<>();
        post.put("picture", "http://media.example/a.jpg");
        post.put("content", "新动态");
        // The label is sent as an id string and read back as display text through getLabelList.
        post.put("dynamicType", 2);
        post.put("label", "3");
        model.releaseDynamic(post, rec(ReleaseDynamicCallBack.class));
        assertEquals(true, next("onReleaseDynamic")[1]);
        // The post just released must come first in the list, at index 0.
        model.getDynamicList(null, null, 1, 0, rec(DynamicListCallBack.class));
        DynamicBean first = ((List<DynamicBean>) next("getDynamicList")[1]).get(0);
        assertEquals("新动态", first.getContent());
        assertEquals("美食", first.getLabelList().get(0).getLabel());

        // The comment bean arrives as the callback's third argument, at index 3.
        model.comment("好看", first.getKeyId(), first.getUserId(), null, 0, 0, 0, 0, rec(CommentCallBack.class));
        DynamicCommentBean comment = (DynamicCommentBean) next("onCommentSuc")[3];
        assertEquals("好看", comment.getContent());
        // Listing by the post's author must now show exactly one comment on that post.
        model.getDynamicList(first.getUserId(), null, 1, 0, rec(DynamicListCallBack.class));
        assertEquals(1, ((List<DynamicBean>) next("getDynamicList")[1]).get(0).getUserCommentList().size());

        new BannerModelImpl().getSecretBanner(rec(SecretBannerCallBack.class));
        assertEquals("活动", ((List<SecretBannerBean>) next("getSecretBanner")[1]).get(0).getTitle());
    }

    @Test
    public void unlocksDeductFreeCountsAndCoinsAndRefuseBeyondTheBalance() throws Exception {
        String me = login("13900000001", "pass1234").getUserId(); // 50 coins, not VIP
        String her = server.state().userIdOf("13800000001"), other = server.state().userIdOf("13800000002");
        UserModelImpl model = new UserModelImpl();
        // The second argument selects how the unlock is paid. Type 1 is refused here with
        // onLookFail, and next() is used because the method name is asserted directly.
        model.getAccountApprove(1, 5, her, rec(PeopleApproveCallBack.class));
        assertEquals("onLookFail", next()[0]); // free unlock needs VIP
        new SysModelImpl().getProductList(rec(ProductListCallBack.class));
        assertEquals("1个月", ((List<VipBean>) next("getProductList")[1]).get(0).title);

        server.state().setVip(me, true); // billing never credits VIP: only the test may
        model.getAccountApprove(1, 5, her, rec(PeopleApproveCallBack.class));
        Object[] account = next("lookAccount");
        // lookAccount's second argument is the unlocked account name.
        assertEquals("xiaoyu_wx", account[2]);

        // Coin unlocks come out of the balance of 50: 50 − 30 leaves 20, and 20 − 20 leaves 0. The
        // third paid unlock therefore fails, and the wallet reads "0".
        model.getAccountApprove(2, 5, other, rec(PeopleApproveCallBack.class)); // 30 coins
        assertEquals("ana_wx", next("lookAccount")[2]);
        model.getAccountApprove(2, 6, other, rec(PeopleApproveCallBack.class)); // 20 coins
        // This unlock answers with goChat and the user's id, instead of an account name.
        assertEquals(other, next("goChat")[1]);
        model.getAccountApprove(2, 0, her, rec(PeopleApproveCallBack.class)); // 10 more than the balance
        assertEquals("onLookFail", next()[0]);
        model.getWalletCoinNum(rec(WalletCoinNumCallBack.class));
        assertEquals("0", next("getWalletCoinNum")[1]);
        new SysModelImpl().getCommodityList(rec(CoinListCallBack.class));
        Object[] coins = next("getCoinList");
        assertEquals("60金币", ((List<MyCoinBean>) coins[1]).get(0).getName());
        // The coin list's second argument repeats the current balance as a string.
        assertEquals("0", coins[2]);

        // VIP is switched off again, so the egg draws below run as a non-VIP user.
        server.state().setVip(me, false);
        EggModelImpl eggs = new EggModelImpl();
        eggs.getRandomCount(rec(RandomUserCallBack.class));
        assertEquals(3, next("randomCount")[1]);
        // Each of the three counted draws must return a user.
        for (int i = 0; i < 3; i++) {
            eggs.getRandomUser(rec(RandomUserCallBack.class));
            assertNotNull(((RandomUserBean) next("getRandomUser")[1]).getUserId());
        }
        // A fourth draw produces two callbacks, randomCount(0) and then getRandomUser(null), which
        // are read in that order.
        eggs.getRandomUser(rec(RandomUserCallBack.class));
        assertEquals(0, next("randomCount")[1]); // code 2001: no draws left
        assertNull(next("getRandomUser")[1]);
    }
}
