/*
 * Carries one record row as plain properties: who acted, with avatar and name, when it happened,
 * and which kind of media was involved.
 */
package com.mitabex.jia.honey.commot.bean;

/**
 * One row of GET honey/user/getPriInfoRecord; createTime is a millisecond string, type 1 a photo, else a video.
 */
public class PrivateSpaceBean {

    private String userId;
    private String headPortrait;
    private String name;
    /**
     * Because createTime is a string, it must be parsed, for example with Long.parseLong, before
     * it can be formatted or compared.
     */
    private String createTime;
    /**
     * type reads 0 when unset, and under the photo-or-video rule any value other than 1, including
     * that 0, counts as a video.
     */
    private int type;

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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
