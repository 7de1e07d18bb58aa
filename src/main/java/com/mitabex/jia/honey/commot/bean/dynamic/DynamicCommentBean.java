/*
 * Carries one comment's data as a mutable bean with a getter and setter for each field, and lets
 * Android pass it between components by flattening it into a Parcel and rebuilding it from one.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order and with
 * the same types, because a Parcel stores values without field names. The CREATOR field is what
 * Android looks up by name to rebuild single instances and arrays.
 */
package com.mitabex.jia.honey.commot.bean.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

public class DynamicCommentBean implements Parcelable {

    private int keyId;
    private int commentId;
    private int dynamicId;
    /**
     * The three time values are kept as strings exactly as set; nothing in this class parses or
     * compares them.
     */
    private String updateTime;
    private String createTime;
    private String checkTime;
    /**
     * isDeleted and checkStatus are plain ints with no constants attached, so any value passes
     * through the setters and the Parcel unchanged.
     */
    private int isDeleted;
    private String headPortrait;
    private String content;
    private int parentid;
    private String comUserId;
    private String comUserName;
    private String fromUserId;
    private String fromUserName;
    private int checkStatus;

    public int getKeyId() {
        return keyId;
    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }


    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public int getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(int dynamicId) {
        this.dynamicId = dynamicId;
    }

    public String getComUserId() {
        return comUserId;
    }

    public void setComUserId(String comUserId) {
        this.comUserId = comUserId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }


    public int getParentid() {
        return parentid;
    }

    public void setParentid(int parentid) {
        this.parentid = parentid;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getComUserName() {
        return comUserName;
    }

    public void setComUserName(String comUserName) {
        this.comUserName = comUserName;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.keyId);
        dest.writeInt(this.dynamicId);
        dest.writeInt(this.commentId);
        dest.writeString(this.content);
        dest.writeInt(this.parentid);
        dest.writeInt(this. checkStatus);
        dest.writeString(this.updateTime);
        dest.writeString(this.createTime);
        dest.writeString(this.checkTime);
        dest.writeInt(this.isDeleted);
        dest.writeString(this.comUserName);
        dest.writeString(this.comUserId);
        dest.writeString(this.fromUserName);
        dest.writeString(this.fromUserId);
        dest.writeString(this.headPortrait);
    }

    /**
     * Leaves every int at 0 and every string null, so an instance built here is filled only
     * through the setters.
     */
    public DynamicCommentBean() {
    }

    /**
     * Reads values back in exactly the write order. Swapping two reads of the same type would not
     * fail; it would silently swap the two values. For example, reading commentId before dynamicId
     * would exchange the two ids.
     */
    protected DynamicCommentBean(Parcel in) {
        this.keyId = in.readInt();
        this.dynamicId=in.readInt();
        this.commentId=in.readInt();
        this.content=in.readString();
        this.parentid=in.readInt();
        this.checkStatus=in.readInt();
        this.updateTime=in.readString();
        this.createTime=in.readString();
        this.checkTime=in.readString();
        this.isDeleted=in.readInt();
        this.comUserName=in.readString();
        this.comUserId=in.readString();
        this.fromUserName=in.readString();
        this.fromUserId=in.readString();
        this.headPortrait=in.readString();

    }

    /**
     * Android finds this object through the exact field name CREATOR. newArray only allocates an
     * array of the requested size whose entries are all null.
     */
    public static final Creator<DynamicCommentBean> CREATOR = new Creator<DynamicCommentBean>() {
        @Override
        public DynamicCommentBean createFromParcel(Parcel source) {
            return new DynamicCommentBean(source);
        }

        @Override
        public DynamicCommentBean[] newArray(int size) {
            return new DynamicCommentBean[size];
        }
    };
}
