/*
 * Holds one banner's picture, title and link target as plain string properties with no logic.
 */
package com.mitabex.jia.honey.commot.bean;

/**
 * One banner of GET honey/user/getHomeBanner.
 */
public class SecretBannerBean {

    private String picture;
    private String title;
    /**
     * url is stored as given, and nothing here checks that it is a well-formed link.
     */
    private String url;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
