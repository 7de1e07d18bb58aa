/*
 * Plain holder for the signed-in user's session and account data: identity, two token strings, the
 * profile completion text, sex and six int flags. Each has a getter and setter that store and
 * return the value unchanged.
 */
package com.mitabex.jia.honey.commot.bean;

/**
 * Answer of honey/user/login and honey/user/register, saved by Const.saveUserInfo; the int flags are 1 for yes.
 */
public class LoginBean {

    private String userId;
    private String headPortrait;
    private String name;
    /**
     * token and ryToken are separate strings, and setting one never changes the other.
     */
    private String token;
    private String ryToken;
    /**
     * Completion is text, as in EditUserInfoBean.
     */
    private String infoPercent;
    /**
     * An int; this class gives its values no meaning.
     */
    private int sex;
    /**
     * Each of the six int flags from here on reads 0 until set, which under the 1-for-yes rule
     * means no.
     */
    private int hideAuthentication;
    private int hideSocialAccount;
    private int checkManually;
    private int isVip;
    private int isApprove;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRyToken() {
        return ryToken;
    }

    public void setRyToken(String ryToken) {
        this.ryToken = ryToken;
    }

    public String getInfoPercent() {
        return infoPercent;
    }

    public void setInfoPercent(String infoPercent) {
        this.infoPercent = infoPercent;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getHideAuthentication() {
        return hideAuthentication;
    }

    public void setHideAuthentication(int hideAuthentication) {
        this.hideAuthentication = hideAuthentication;
    }

    public int getHideSocialAccount() {
        return hideSocialAccount;
    }

    public void setHideSocialAccount(int hideSocialAccount) {
        this.hideSocialAccount = hideSocialAccount;
    }

    public int getCheckManually() {
        return checkManually;
    }

    public void setCheckManually(int checkManually) {
        this.checkManually = checkManually;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getIsApprove() {
        return isApprove;
    }

    public void setIsApprove(int isApprove) {
        this.isApprove = isApprove;
    }
}
