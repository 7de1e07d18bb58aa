/*
 * Collects registration input in public fields, starting from the phone, password and code passed
 * to the constructor, and converts it into two fastjson objects. getUser builds the profile
 * payload and getUserPrivate builds the income and social-account payload. The two builders read
 * separate sets of fields, and verCode goes into neither object.
 */
package com.mitabex.jia.honey.commot.bean.info;

import com.alibaba.fastjson.JSONObject;

public class RegisterInfo {

    public String phone;
    public String password;
    public String verCode;
    public String headUrl, name, birthday, authVideoUrl;
    public String height;
    public String weight;
    public String facebook;
    public String introduce, weChat, qq;
    /**
     * These ints stay 0 unless they are set. getUser treats only cityId specially, comparing it
     * against -1.
     */
    public int countryId, provinceId, cityId;
    public int sex;
    public int annualIncomeHigh, annualIncomeLow;

    public String aimId, wantedId;

    public RegisterInfo(String phone, String password, String verCode) {
        this.phone = phone;
        this.password = password;
        this.verCode = verCode;
    }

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
        // The city key is left out only when cityId is -1; for example, -1 produces no "city"
        // entry. country and province are written in every case, including when they are still 0.
        if (cityId != -1)
            object.put("city", cityId);
        object.put("height", height);// 身高
        object.put("weight", weight);// 体重
        object.put("aimId", aimId);// 交友目的
        object.put("wantedId", wantedId);// 期望对象
        object.put("selfIntroduction", introduce);// 自我介绍
        object.put("videoAuth", authVideoUrl);// 认证视频
        return object;
    }

    /**
     * Builds the private payload: income and social accounts.
     */
    public JSONObject getUserPrivate() {
        JSONObject object = new JSONObject();
        object.put("annualIncomeLow", annualIncomeLow);// 年收入
        object.put("annualIncomeHigh", annualIncomeHigh);
        object.put("wechat", weChat);// 社交账号
        object.put("qq", qq);
        object.put("facebook", facebook);
        return object;
    }
}
