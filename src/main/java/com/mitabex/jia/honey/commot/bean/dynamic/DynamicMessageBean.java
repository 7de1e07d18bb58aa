/*
 * Holds one notice about a dynamic as plain properties with no logic: which dynamic it concerns,
 * who acted (with avatar and name), a text describing the action, when it happened and the
 * pictures involved.
 */
package com.mitabex.jia.honey.commot.bean.dynamic;

import java.util.List;

/**
 * One message of GET honey/user/getDynamicMsgByUserIdNew about a dynamic.
 */
public class DynamicMessageBean {

    /**
     * dynamicId is an int, unlike the string userId beside it.
     */
    private int dynamicId;
    private String userId;
    private String headPortrait;
    private String name;
    private String typeDesc;
    /**
     * Unlike DynamicBean, this timestamp is already a long, so no parsing is needed; it reads 0
     * when absent.
     */
    private long createTimeStamp;
    /**
     * This is a plain list of strings with no Uri cache, unlike DynamicBean, and it stays null
     * when absent.
     */
    private List<String> pictureUrl;

    public int getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(int dynamicId) {
        this.dynamicId = dynamicId;
    }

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

    public String getTypeDesc() {
        return typeDesc;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public long getCreateTimeStamp() {
        return createTimeStamp;
    }

    public void setCreateTimeStamp(long createTimeStamp) {
        this.createTimeStamp = createTimeStamp;
    }

    public List<String> getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(List<String> pictureUrl) {
        this.pictureUrl = pictureUrl;
    }
}
