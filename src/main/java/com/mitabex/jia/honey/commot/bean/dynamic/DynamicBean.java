/*
 * Models one post or activity as mutable properties: its author, text, media, labels, comments and
 * applicants. Most members are plain accessors. Two int flags are exposed as booleans. The picture
 * list also yields a cached list of Uri objects, built lazily from the URL strings, and
 * setPictureUrl discards that cache so the two lists stay in step. The nested ApplicantListBean
 * maps server keys onto renamed fields through fastjson annotations.
 */
package com.mitabex.jia.honey.commot.bean.dynamic;

import android.net.Uri;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * A dynamic (post) or, with dynamicType 1, an activity, as honey/user/getDynamicHomepageNew,
 * getActivityInfo and getDynamicInfoByKeyId return it. createTimeStamp is a millisecond string;
 * sex 1 is a woman.
 */
public class DynamicBean {

    private int keyId;
    private String userId;
    private String headPortrait;
    private String name;
    private String content;
    private String location;
    private String contactInformation;
    private String video;
    private String videoCapture;
    /**
     * title, activityTime and eventLocation describe an activity, and nothing here ties them to
     * dynamicType, so readers should check dynamicType before showing them.
     */
    private String title;
    private String activityTime;
    private String eventLocation;
    /**
     * dynamicType reads 0 when absent, which counts as a plain dynamic rather than an activity.
     */
    private int dynamicType;
    private int sex;
    private int thumbs;
    /**
     * Kept as text, so it must be parsed, for example with Long.parseLong, before formatting; that
     * call throws on null or on non-digit text.
     */
    private String createTimeStamp;
    /**
     * The three lists stay null when the source omits them, so callers should check before
     * iterating.
     */
    private List<DynamicLabelBean> labelList;
    private List<DynamicCommentBean> userCommentList;
    private List<ApplicantListBean> applicantList;
    /**
     * 1 when the viewer likes the dynamic / has signed up for the activity; read as isLike() and
     * isSignUp().
     */
    private int isLike;
    private int isSignUp;
    /**
     * pictureUrl is the source of truth, and pictureUri is always derived from it.
     */
    private List<String> pictureUrl;
    /**
     * pictureUrl as Uris for the photo viewer, made on first use; not a server value.
     */
    private List<Uri> pictureUri;

    public int getKeyId() {
        return keyId;
    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getContactInformation() {
        return contactInformation;
    }

    public void setContactInformation(String contactInformation) {
        this.contactInformation = contactInformation;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideoCapture() {
        return videoCapture;
    }

    public void setVideoCapture(String videoCapture) {
        this.videoCapture = videoCapture;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public String getEventLocation() {
        return eventLocation;
    }

    public void setEventLocation(String eventLocation) {
        this.eventLocation = eventLocation;
    }

    public int getDynamicType() {
        return dynamicType;
    }

    public void setDynamicType(int dynamicType) {
        this.dynamicType = dynamicType;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getThumbs() {
        return thumbs;
    }

    public void setThumbs(int thumbs) {
        this.thumbs = thumbs;
    }

    public String getCreateTimeStamp() {
        return createTimeStamp;
    }

    public void setCreateTimeStamp(String createTimeStamp) {
        this.createTimeStamp = createTimeStamp;
    }

    public List<DynamicLabelBean> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<DynamicLabelBean> labelList) {
        this.labelList = labelList;
    }

    public List<DynamicCommentBean> getUserCommentList() {
        return userCommentList;
    }

    public void setUserCommentList(List<DynamicCommentBean> userCommentList) {
        this.userCommentList = userCommentList;
    }

    public List<ApplicantListBean> getApplicantList() {
        return applicantList;
    }

    public void setApplicantList(List<ApplicantListBean> applicantList) {
        this.applicantList = applicantList;
    }

    /**
     * Only exactly 1 yields true; 0, 2 or any other value reads as not liked, and isSignUp()
     * follows the same rule.
     */
    public boolean isLike() {
        return isLike == 1;
    }

    /**
     * The setter takes the raw int while the getter returns a boolean, so there is no int getter
     * for this flag.
     */
    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public boolean isSignUp() {
        return isSignUp == 1;
    }

    public void setIsSignUp(int isSignUp) {
        this.isSignUp = isSignUp;
    }

    public List<String> getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(List<String> pictureUrl) {
        this.pictureUrl = pictureUrl;
        // Clearing the cache makes the next getPictureUri() rebuild from the new URLs; without
        // this step the viewer would keep the old pictures.
        this.pictureUri = null;
    }

    /**
     * Builds the list on the first call and returns the same cached list afterwards, or null while
     * pictureUrl is null. For example, two URLs give two Uri objects in the same order. Only
     * setPictureUrl resets the cache, so changing the pictureUrl list in place does not reach
     * pictureUri.
     */
    public List<Uri> getPictureUri() {
        if (pictureUri == null && pictureUrl != null) {
            pictureUri = new ArrayList<>();
            // Uri.parse does not validate its input, so a malformed string still yields a Uri,
            // while a null entry makes Uri.parse throw.
            for (String url : pictureUrl) {
                pictureUri.add(Uri.parse(url));
            }
        }
        return pictureUri;
    }

    /**
     * One applicant of an activity. The server names the keys like the outer bean's (headPortrait,
     * userId).
     */
    public static class ApplicantListBean {

        /**
         * The annotation maps the JSON key headPortrait onto headPortraitX. Renaming the field
         * keeps the mapping, but changing the annotation's name breaks it.
         */
        @JSONField(name = "headPortrait")
        private String headPortraitX;
        /**
         * The same mapping applies here, from the key userId to userIdX.
         */
        @JSONField(name = "userId")
        private String userIdX;

        /**
         * The getters keep the X suffix, so callers read applicants through getHeadPortraitX and
         * getUserIdX.
         */
        public String getHeadPortraitX() {
            return headPortraitX;
        }

        public void setHeadPortraitX(String headPortraitX) {
            this.headPortraitX = headPortraitX;
        }

        public String getUserIdX() {
            return userIdX;
        }

        public void setUserIdX(String userIdX) {
            this.userIdX = userIdX;
        }
    }
}
