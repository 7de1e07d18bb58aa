/*
 * Pairs an image resource id with a title; both fields stay public and mutable.
 */
package com.mitabex.jia.honey.commot.bean;

public class VipRightsBean {

    public int imgRes;
    public String title;

    public VipRightsBean(int imgRes, String title) {
        this.title = title;
        this.imgRes = imgRes;
    }
}
