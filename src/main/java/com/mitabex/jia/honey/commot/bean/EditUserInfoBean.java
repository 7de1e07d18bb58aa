/*
 * Plain holder for the whole editable profile: identity and portrait, photo and video fields,
 * body, income, education and place data, social account fields, lifestyle answers and the label
 * lists. Each field has one getter and one setter that store and return the value unchanged, with
 * no checks or copying. Numeric fields read 0 and all others null until set.
 */
package com.mitabex.jia.honey.commot.bean;

import java.util.List;

/**
 * The own profile as GET honey/user/getEditUserInfo returns it. Photos are comma-joined URLs; aimList
 * and wantedList hold the chosen labels out of allAimList and allWantedList.
 */
public class EditUserInfoBean {

    private String userId;
    private String name;
    private String headPortrait;
    /**
     * Completion is text here, not a number.
     */
    private String infoPercent;
    /**
     * Each photo field is a single String, not a List.
     */
    private String lifePhotos;
    private String privatePhotos;
    private String privateVideo;
    private String picture;
    /**
     * The birthday is text; no date type or format check is applied.
     */
    private String birthday;
    /**
     * height and weight are ints that read 0 until set; this class fixes no unit for them.
     */
    private int height;
    private int weight;
    /**
     * Income is a lower and upper bound pair; nothing here checks that the lower is at most the
     * upper.
     */
    private int annualIncomeLow;
    private int annualIncomeHigh;
    private String education;
    /**
     * Each place level (country, province, city) is kept twice, as text and as an int id. The
     * setters change one without the other, so both need setting together.
     */
    private String country;
    private int countryId;
    private String province;
    private int provinceId;
    private String city;
    private int cityId;
    /**
     * Three social account fields, kept as text.
     */
    private String wechat;
    private String qq;
    private String facebook;
    private String job;
    private String newHobby;
    /**
     * Marital status, drinking and smoking answers are strings, not codes.
     */
    private String maritalStatus;
    private String drink;
    private String smoke;
    private String selfIntroduction;
    /**
     * All four lists stay null until set. Their getters return the held list itself, so editing a
     * returned list edits this bean.
     */
    private List<LabelBean> aimList;
    private List<LabelBean> allAimList;
    private List<LabelBean> wantedList;
    private List<LabelBean> allWantedList;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getInfoPercent() {
        return infoPercent;
    }

    public void setInfoPercent(String infoPercent) {
        this.infoPercent = infoPercent;
    }

    public String getLifePhotos() {
        return lifePhotos;
    }

    public void setLifePhotos(String lifePhotos) {
        this.lifePhotos = lifePhotos;
    }

    public String getPrivatePhotos() {
        return privatePhotos;
    }

    public void setPrivatePhotos(String privatePhotos) {
        this.privatePhotos = privatePhotos;
    }

    public String getPrivateVideo() {
        return privateVideo;
    }

    public void setPrivateVideo(String privateVideo) {
        this.privateVideo = privateVideo;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getAnnualIncomeLow() {
        return annualIncomeLow;
    }

    public void setAnnualIncomeLow(int annualIncomeLow) {
        this.annualIncomeLow = annualIncomeLow;
    }

    public int getAnnualIncomeHigh() {
        return annualIncomeHigh;
    }

    public void setAnnualIncomeHigh(int annualIncomeHigh) {
        this.annualIncomeHigh = annualIncomeHigh;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getNewHobby() {
        return newHobby;
    }

    public void setNewHobby(String newHobby) {
        this.newHobby = newHobby;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getDrink() {
        return drink;
    }

    public void setDrink(String drink) {
        this.drink = drink;
    }

    public String getSmoke() {
        return smoke;
    }

    public void setSmoke(String smoke) {
        this.smoke = smoke;
    }

    public String getSelfIntroduction() {
        return selfIntroduction;
    }

    public void setSelfIntroduction(String selfIntroduction) {
        this.selfIntroduction = selfIntroduction;
    }

    public List<LabelBean> getAimList() {
        return aimList;
    }

    /**
     * Stores the caller's list reference, not a copy; later changes by the caller show through
     * this bean.
     */
    public void setAimList(List<LabelBean> aimList) {
        this.aimList = aimList;
    }

    public List<LabelBean> getAllAimList() {
        return allAimList;
    }

    public void setAllAimList(List<LabelBean> allAimList) {
        this.allAimList = allAimList;
    }

    public List<LabelBean> getWantedList() {
        return wantedList;
    }

    public void setWantedList(List<LabelBean> wantedList) {
        this.wantedList = wantedList;
    }

    public List<LabelBean> getAllWantedList() {
        return allWantedList;
    }

    public void setAllWantedList(List<LabelBean> allWantedList) {
        this.allWantedList = allWantedList;
    }
}
