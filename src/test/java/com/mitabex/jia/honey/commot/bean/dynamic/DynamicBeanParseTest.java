/*
 * Parses paged dynamic answers with fastjson, taking the rows array out of the page object, and
 * checks activity rows and message rows. The checks cover int flags read as booleans, nested
 * applicant lists, a millisecond timestamp beyond int range, and picture paths turned into Uris.
 */
package com.mitabex.jia.honey.commot.bean.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mitabex.jia.honey.commot.help.FastJson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Dynamic pages as DynamicModelImpl parses them (rows of the paged answer). */
@RunWith(RobolectricTestRunner.class)
public class DynamicBeanParseTest {

    @Test
    public void activityRowCarriesFlagsApplicantsAndPictures() {
        JSONObject page = JSON.parseObject("{\"rows\":[{\"keyId\":7,\"userId\":\"1\",\"name\":\"小雨\",\"sex\":1,\"dynamicType\":1,"
                + "\"title\":\"白云山徒步\",\"activityTime\":\"2026-12-20\",\"thumbs\":2,\"createTimeStamp\":1765700000000,"
                + "\"isLike\":1,\"isSignUp\":0,\"pictureUrl\":[\"media/d2.png\"],\"labelList\":[{\"aimId\":2,\"value\":\"旅行\"}],"
                + "\"userCommentList\":[{\"keyId\":5,\"dynamicId\":7,\"content\":\"好\",\"comUserId\":\"2\",\"parentid\":0}],"
                + "\"applicantList\":[{\"userId\":\"2\",\"headPortrait\":\"media/u2.png\"}]}],\"pageNum\":1,\"noReadNum\":0}");
        List<DynamicBean> rows = FastJson.toJsonArr(page.getJSONArray("rows"), DynamicBean.class);
        DynamicBean d = rows.get(0);

        assertEquals(7, d.getKeyId());
        assertEquals(1, d.getDynamicType());
        // The flags arrive as 1 and 0 and read as true and false.
        assertTrue(d.isLike());
        assertFalse(d.isSignUp());
        // Thirteen digits of milliseconds exceed int range, so the value must survive as a long.
        assertEquals(1765700000000L, (long) Long.valueOf(d.getCreateTimeStamp()));
        assertEquals("2", d.getApplicantList().get(0).getUserIdX());
        assertEquals("media/u2.png", d.getApplicantList().get(0).getHeadPortraitX());
        // getPictureUri yields Uris equal to Uri.parse of each pictureUrl string, relative paths
        // included.
        assertEquals(Uri.parse("media/d2.png"), d.getPictureUri().get(0));

        // DynamicListLayout flips the flags with the int setters after a like / sign-up answer
        d.setIsLike(0);
        d.setIsSignUp(1);
        assertFalse(d.isLike());
        assertTrue(d.isSignUp());
    }

    @Test
    public void messageRowKeepsItsTimestampAndDynamicId() {
        JSONObject page = JSON.parseObject("{\"rows\":[{\"userId\":\"2\",\"name\":\"阿杰\",\"dynamicId\":7,\"typeDesc\":\"赞了你的动态\","
                + "\"createTimeStamp\":1765700000000,\"pictureUrl\":[\"media/d2.png\"]}],\"pageNum\":1}");
        DynamicMessageBean m = FastJson.toJsonArr(page.getJSONArray("rows"), DynamicMessageBean.class).get(0);
        assertEquals(7, m.getDynamicId());
        // Here the timestamp getter returns a long directly.
        assertEquals(1765700000000L, m.getCreateTimeStamp());
        assertEquals("media/d2.png", m.getPictureUrl().get(0));
    }
}
