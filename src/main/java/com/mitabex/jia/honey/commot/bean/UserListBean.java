/*
 * Carries one user's profile for a paged list as plain getter and setter properties with no logic.
 * Numeric facts such as age and height are ints, while the income range arrives as text. The two
 * income bounds are therefore converted by callers, not here.
 */
package com.mitabex.jia.honey.commot.bean;

/**
 * One user of honey/user/getUserPageList; the income bounds are strings read with NumberUtils.toInt.
 */
public class UserListBean {

    private String userId;
    private String headPortrait;
    private String name;
    private String constellation;
    private String education;
    /**
     * Age and height read 0 when the source leaves them out.
     */
    private int age;
    private int height;
    /**
     * isVip and isApprove are raw ints, and callers compare the values themselves.
     */
    private int isVip;
    private int isApprove;
    /**
     * The bounds stay strings. NumberUtils.toInt returns 0 for null or non-numeric text, so null
     * or "abc" becomes 0 and "20" becomes 20. A bound of 0 may therefore mean the value was
     * missing.
     */
    private String annualIncomeLow;
    private String annualIncomeHigh;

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

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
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

    public String getAnnualIncomeLow() {
        return annualIncomeLow;
    }

    public void setAnnualIncomeLow(String annualIncomeLow) {
        this.annualIncomeLow = annualIncomeLow;
    }

    public String getAnnualIncomeHigh() {
        return annualIncomeHigh;
    }

    public void setAnnualIncomeHigh(String annualIncomeHigh) {
        this.annualIncomeHigh = annualIncomeHigh;
    }
}
