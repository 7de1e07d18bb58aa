package com.mitabex.jia.honey.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The backend replacement's rules, by direct requests (the paths of the missing LoginModelImpl among them). */
public class HoneyServerTest {
    private HoneyServer server;

    @Before
    public void start() throws Exception {
        server = HoneyServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    private JSONObject call(String method, String path, String token, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("token", token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        return JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    private String login(String phone, String password) throws Exception {
        JSONObject r = call("POST", "honey/user/login", null, "{\"userPhone\":\"" + phone + "\",\"loginPassWord\":\"" + password + "\"}");
        assertEquals(r.toString(), 200, r.getIntValue("code"));
        return r.getJSONObject("data").getString("token");
    }

    @Test
    public void tokensEndWithLogoutAndPasswordResetNeedsTheSmsCode() throws Exception {
        String token = login("13800000002", "pass1234");
        String id = server.state().userIdOf("13800000002");
        assertEquals("rytoken-" + id, call("GET", "honey/user/getRyInfo", token, null).getJSONObject("data").getString("ryToken"));
        String reset = "{\"userPhone\":\"13800000002\",\"loginPassWord\":\"new-pw\"}";
        assertEquals(400, call("POST", "honey/user/modifyPassword", null, reset).getIntValue("code"));
        call("GET", "honey/user/sendVerCode?phone=13800000002", null, null);
        String code = server.state().codeFor("13800000002");
        assertEquals(200, call("GET", "honey/user/matchVerCode?phone=13800000002&verCode=" + code, null, null).getIntValue("code"));
        assertEquals(200, call("POST", "honey/user/modifyPassword", null, reset).getIntValue("code"));
        assertEquals(401, call("GET", "honey/user/getUserSimInfo", token, null).getIntValue("code"));
        token = login("13800000002", "new-pw");
        call("GET", "honey/user/logout", token, null);
        assertEquals(401, call("GET", "honey/user/getUserSimInfo", token, null).getIntValue("code"));
    }

    @Test
    public void freeCountsRunOutAndOrdersStayUnpaid() throws Exception {
        String token = login("13900000001", "pass1234");
        String me = server.state().userIdOf("13900000001"), her = server.state().userIdOf("13800000001");
        JSONObject order = call("GET", "honey/user/getPreOrder?keyId=201&payWay=wxPay", token, null);
        assertNotNull(order.getJSONObject("data").getString("prepayid"));
        JSONObject sim = call("GET", "honey/user/getUserSimInfo", token, null).getJSONObject("data");
        assertEquals(0, sim.getIntValue("isVip"));
        assertEquals("50", call("GET", "honey/user/getWalletCoinNum", token, null).getString("data"));

        server.state().setVip(me, true);
        String[] phones = {"13800000001", "13800000002", "13800000003"};
        for (String phone : phones) {
            JSONObject r = call("GET", "honey/user/getAccountApprove?targetUserId=" + server.state().userIdOf(phone) + "&type=2", token, null);
            assertEquals(r.toString(), 200, r.getIntValue("code"));
        }
        assertEquals("xiaoyu_wx", call("GET", "honey/user/getAccountApprove?targetUserId=" + her + "&type=2", token, null)
                .getJSONObject("data").getString("wechat")); // already unlocked: nothing spent
        assertEquals(0, call("GET", "honey/user/getAuthSocialCount?aimUserId=" + her, token, null).getJSONObject("data").getIntValue("socialAccountNum"));
        String him = server.state().userIdOf("13900000002");
        assertEquals(403, call("GET", "honey/user/getAccountApprove?targetUserId=" + him + "&type=2", token, null).getIntValue("code"));
    }

    @Test
    public void othersLikesAndCommentsBecomeUnreadMessages() throws Exception {
        String token = login("13900000001", "pass1234");
        String her = login("13800000001", "pass1234");
        JSONObject add = call("POST", "honey/user/addDynamicInfo", token,
                "{\"content\":\"hi\",\"dynamicType\":2,\"picture\":\"http://m/a.jpg\",\"label\":\"3\"}");
        int keyId = add.getJSONObject("data").getIntValue("keyId");
        assertEquals(200, call("POST", "honey/user/setDynamicLike", her, "{\"keyId\":" + keyId + ",\"isDeleted\":0}").getIntValue("code"));
        JSONObject c = call("POST", "honey/user/addDynamicComment", her, "{\"content\":\"nice\",\"dynamicId\":" + keyId + "}");
        assertEquals(c.toString(), "nice", c.getJSONObject("data").getString("content"));
        JSONObject post = call("GET", "honey/user/getDynamicInfoByKeyId?keyId=" + keyId, token, null).getJSONObject("data");
        assertEquals(1, post.getIntValue("thumbs"));
        assertEquals(1, post.getJSONArray("userCommentList").size());
        JSONObject feed = call("GET", "honey/user/getDynamicHomepageNew?pageNumber=1", token, null).getJSONObject("data");
        assertEquals(keyId, feed.getJSONArray("rows").getJSONObject(0).getIntValue("keyId"));
        assertEquals(2, feed.getIntValue("noReadNum"));
        JSONObject msgs = call("GET", "honey/user/getDynamicMsgByUserIdNew?pageNumber=1", token, null).getJSONObject("data");
        assertEquals("赞了你的动态", msgs.getJSONArray("rows").getJSONObject(1).getString("typeDesc"));
        assertEquals(0, call("GET", "honey/user/getUserSimInfo", token, null).getJSONObject("data").getIntValue("dynamicUnRead"));
        assertEquals(0, call("GET", "honey/user/getDynamicHomepageNew?pageNumber=2", token, null).getJSONObject("data").getJSONArray("rows").size());
        assertEquals(403, call("POST", "honey/user/delDynamicInfoByKeyId", her, "{\"keyId\":" + keyId + "}").getIntValue("code"));
        assertNotNull(call("GET", "honey/user/searchDynamicLabels?pageNumber=1&label=%E7%BE%8E", token, null).getJSONObject("data").getJSONArray("rows").get(0));
    }

    @Test
    public void grantsLetTheAskerSeeAndUnreadCountsStopAtTheLastRead() throws Exception {
        String me = login("13800000001", "pass1234"), him = login("13900000001", "pass1234");
        String myId = server.state().userIdOf("13800000001"), hisId = server.state().userIdOf("13900000001");
        String see = "honey/user/getAccountApprove?type=8&targetUserId=" + myId;
        assertEquals(403, call("GET", see, him, null).getIntValue("code")); // not a VIP, no grant
        call("POST", "honey/user/seeApply", me, "{\"applyId\":\"" + hisId + "\",\"applyStatus\":1}");
        assertEquals(200, call("GET", see, him, null).getIntValue("code"));
        call("POST", "honey/user/seeApply", me, "{\"applyId\":\"" + hisId + "\",\"applyStatus\":2}");
        assertEquals(403, call("GET", see, him, null).getIntValue("code"));

        call("POST", "honey/user/saveGoldSpendRecord", him, "{\"targetUserId\":\"" + myId + "\",\"type\":8}");
        assertEquals(1, call("GET", "honey/user/getUserSimInfo", me, null).getJSONObject("data").getIntValue("unReadNum"));
        call("GET", "honey/user/getPriInfoRecord?pageNumber=1", me, null);
        assertEquals(0, call("GET", "honey/user/getUserSimInfo", me, null).getJSONObject("data").getIntValue("unReadNum"));

        call("POST", "honey/user/isLike", him, "{\"likeUserId\":\"" + myId + "\",\"isDeleted\":0}");
        call("POST", "honey/user/addSeeInfo", him, "{\"seeUserId\":\"" + myId + "\",\"stopTime\":1}");
        call("GET", "honey/user/likeMeList?pageNumber=1", me, null);
        call("POST", "honey/user/strokeUser", login("13900000002", "pass1234"), "{\"like\":[{\"strokeUserId\":\"" + myId + "\"}]}");
        JSONObject counts = call("GET", "honey/user/msgList", me, null).getJSONObject("data");
        assertEquals(2, counts.getIntValue("likeMeCount"));
        assertEquals(1, counts.getIntValue("likeMeMsgCount")); // only the like after the list was read
        assertEquals(1, counts.getIntValue("seeMeMsgCount"));
        call("GET", "honey/user/seeMeList?pageNumber=1", me, null);
        assertEquals(0, call("GET", "honey/user/msgList", me, null).getJSONObject("data").getIntValue("seeMeMsgCount"));
    }
}
