/*
 * Builds the registration user object from RegisterInfo's fields and checks which keys getUser
 * writes.
 */
package com.mitabex.jia.honey.commot.bean.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** The registration payload that RegisterInfo1Activity sends with honey/user/register. */
@RunWith(RobolectricTestRunner.class)
public class RegisterInfoTest {

    @Test
    public void userPayloadCarriesTheFormAndSkipsAnUnchosenCity() {
        RegisterInfo info = new RegisterInfo("13800000000", "secret", "1234");
        info.name = "Lily";
        info.sex = 1;
        info.birthday = "1995-05-05";
        info.provinceId = 11;
        // -1 marks an unchosen city, and getUser then leaves the city key out altogether.
        info.cityId = -1;
        JSONObject user = info.getUser();
        assertEquals("13800000000", user.getString("userPhone"));
        assertEquals("secret", user.getString("loginPassWord"));
        assertEquals(1, user.getIntValue("sex"));
        assertEquals(11, user.getIntValue("province"));
        assertFalse(user.containsKey("city"));

        info.cityId = 1101;
        // getUser reads the fields each time it is called, so a later cityId of 1101 shows up.
        assertEquals(1101, info.getUser().getIntValue("city"));
    }
}
