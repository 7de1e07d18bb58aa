/*
 * Plain holder of the version answer: the newest build's code and version text, its update notes,
 * download location and force flag, each with a getter and setter.
 */
package com.mitabex.jia.honey.commot.bean;

/**
 * Answer of GET honey/user/getAppVersionInfo; isForce 1 means the update cannot be skipped.
 */
public class AppBean {

    /**
     * Numeric build code, kept beside the version as text.
     */
    private int appCode;
    private String appVersion;
    private String updateInfo;
    private String downloadUrl;
    /**
     * Reads 0 until set, so a bean that was never filled counts as not forced.
     */
    private int isForce;

    public int getAppCode() {
        return appCode;
    }

    public void setAppCode(int appCode) {
        this.appCode = appCode;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getIsForce() {
        return isForce;
    }

    public void setIsForce(int isForce) {
        this.isForce = isForce;
    }
}
