package com.mitabex.jia.honey.commot.bean.info;

import com.alibaba.fastjson.JSONObject;

/**
 * Collects registration input; numeric ids default to 0 unless the caller sets them.
 */
public class RegisterInfo {

    public String phone;
    public String password;
    public String verCode;
    public String headUrl, name, birthday, authVideoUrl;
    public String height;
    public String weight;
    public String facebook;
    public String introduce, weChat, qq;
    public int countryId, provinceId, cityId;
    public int sex;
    public int annualIncomeHigh, annualIncomeLow;

    public String aimId, wantedId;

    public RegisterInfo(String phone, String password, String verCode) {
        this.phone = phone;
        this.password = password;
        this.verCode = verCode;
    }

    /**
     * Builds the user payload; fields never set go in as null, and city is left out when cityId is
     * -1.
     */
    public JSONObject getUser() {
        JSONObject object = new JSONObject();
        object.put("userPhone", phone);// 电话号码
        object.put("loginPassWord", password);// 密码
        object.put("headPortrait", headUrl);// 头像
        object.put("name", name);// 昵称
        object.put("sex", sex);// 性别
        object.put("birthdayStr", birthday);// 生日
        object.put("country", countryId);// 国家
        object.put("province", provinceId);// 省
        // -1 marks no city chosen, so the key is skipped rather than sent as -1.
        if (cityId != -1)
            object.put("city", cityId);
        return object;
    }

    /**
     * Always returns an empty object.
     */
    public JSONObject getUserPrivate() {
        JSONObject object = new JSONObject();
        return object;
    }
}
