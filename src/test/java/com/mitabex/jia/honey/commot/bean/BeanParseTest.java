/*
 * Parses JSON samples with fastjson, both through JSON.parseObject and through the FastJson
 * helper, and checks that the getters return what the screens rely on. That covers ids, numbers
 * turned into text, and label selections that survive being written into a Bundle and read back
 * from a Parcel.
 */
package com.mitabex.jia.honey.commot.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import com.alibaba.fastjson.JSON;
import com.mitabex.jia.honey.commot.help.FastJson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The beans the server answers are parsed into, through fastjson as the model classes call it. */
@RunWith(RobolectricTestRunner.class)
public class BeanParseTest {

    @Test
    public void profileLabelsKeepTheirSelectionThroughHobbyFragmentsBundle() {
        EditUserInfoBean info = JSON.parseObject("{\"userId\":\"1\",\"name\":\"小雨\",\"height\":165,\"countryId\":\"1\","
                + "\"provinceId\":\"11\",\"cityId\":\"111\",\"annualIncomeLow\":10,\"annualIncomeHigh\":20,\"infoPercent\":\"80\","
                + "\"aimList\":[{\"aimId\":\"1\",\"value\":\"恋爱\"}],\"allAimList\":[{\"aimId\":\"1\",\"value\":\"恋爱\"},"
                + "{\"aimId\":\"2\",\"value\":\"交友\"}]}", EditUserInfoBean.class);
        // the ids join into the "country province city" tag that SelectAddressActivity reads back as ints
        assertEquals("1 11 111", info.getCountryId() + " " + info.getProvinceId() + " " + info.getCityId());
        // A JSON number lands in an int field unchanged.
        assertEquals(165, info.getHeight());
        assertEquals("2", info.getAllAimList().get(1).getAimId());

        List<HobbyLabelBean> groups = FastJson.toJsonArr("[{\"title\":\"运动\",\"list\":[{\"aimId\":\"21\",\"value\":\"跑步\"},"
                + "{\"aimId\":\"22\",\"value\":\"游泳\",\"same\":1}]}]", HobbyLabelBean.class);
        // HobbyActivity casts the group's list to ArrayList and marks the user's hobbies before handing it on
        ArrayList<LabelBean> list = (ArrayList<LabelBean>) groups.get(0).getList();
        list.get(1).setSel(true);
        Bundle args = new Bundle();
        args.putParcelableArrayList("list", list);
        Parcel parcel = Parcel.obtain();
        args.writeToParcel(parcel, 0);
        // Rewinds to the start so readBundle reads what writeToParcel just wrote.
        parcel.setDataPosition(0);
        // The class loader lets the Bundle rebuild LabelBean items when the list is read.
        Bundle restored = parcel.readBundle(LabelBean.class.getClassLoader());
        parcel.recycle();

        ArrayList<LabelBean> back = restored.getParcelableArrayList("list");
        assertEquals("跑步", back.get(0).getValue());
        // Only the item marked before writing comes back selected; sel is not in the JSON, so its
        // value travels through the Parcel alone.
        assertFalse(back.get(0).isSel());
        assertEquals("22", back.get(1).getAimId());
        assertEquals(1, back.get(1).getSame());
        assertTrue(back.get(1).isSel());
    }

    @Test
    public void numbersTheServerSendsBecomeTheTextTheScreensCompare() {
        // MineFragment switches on approveCode and compares approveStatus with "1"
        List<CertificationCenterBean> certs = FastJson.toJsonArr(
                "[{\"approveCode\":\"check_manually\",\"approveStatus\":1}]", CertificationCenterBean.class);
        assertEquals("check_manually", certs.get(0).approveCode);
        // The server's 1 arrives as a number and is read back as the string "1".
        assertEquals("1", certs.get(0).approveStatus);
        // MyCoinAdapter sets goldNum as text and recommends selected "1"
        MyCoinBean coin = FastJson.toJsonArr(JSON.parseObject("{\"myCoin\":\"0\",\"commodityList\":[{\"keyId\":201,"
                + "\"name\":\"60金币\",\"price\":6,\"goldNum\":60,\"selected\":1}]}").getJSONArray("commodityList"), MyCoinBean.class).get(0);
        assertEquals("60", coin.getGoldNum());
        assertEquals("6", coin.getPrice());
        assertEquals("1", coin.getSelected());
        // keyId stays an int while the neighbouring numbers become strings.
        assertEquals(201, coin.getKeyId());
    }
}
