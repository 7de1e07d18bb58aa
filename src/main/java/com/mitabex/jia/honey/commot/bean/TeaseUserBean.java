/*
 * Holds the offered user's id and avatar together with the viewer's own avatar, as three plain
 * string properties.
 */
package com.mitabex.jia.honey.commot.bean;

/**
 * User offered by honey/user/getTeaseUser, with the own avatar beside it.
 */
public class TeaseUserBean {

    private String userId;
    private String headPortrait;
    /**
     * myHeadPortrait is the viewer's own avatar, not the offered user's, so keep it apart from
     * headPortrait when showing both.
     */
    private String myHeadPortrait;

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

    public String getMyHeadPortrait() {
        return myHeadPortrait;
    }

    public void setMyHeadPortrait(String myHeadPortrait) {
        this.myHeadPortrait = myHeadPortrait;
    }
}
