/*
 * Carries the display data of one listed user as plain mutable properties, each with a getter and
 * a setter, with no checks and no derived values.
 */
package com.mitabex.jia.honey.commot.bean;

/**
 * One user of the like/look lists (honey/user/iLikeList, likeMeList, seeMeList).
 */
public class MessageTopBean {

    private String userId;
    private String headPortrait;
    private String name;
    /**
     * isVip and isApprove are kept as raw ints, not booleans, so callers compare the values
     * themselves; a field that is never set reads 0, the int default.
     */
    private int isVip;
    private int isApprove;
    /**
     * Age and height stay 0 when never set, so this class alone cannot tell a missing value from a
     * real zero.
     */
    private int age;
    private int height;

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
}
