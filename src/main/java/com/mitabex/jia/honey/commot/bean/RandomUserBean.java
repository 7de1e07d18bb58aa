/*
 * Holds only the id and avatar of one drawn user, as two plain string properties with getters and
 * setters.
 */
package com.mitabex.jia.honey.commot.bean;

/**
 * User drawn by GET honey/user/getRandomUser.
 */
public class RandomUserBean {

    private String userId;
    private String headPortrait;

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
}
