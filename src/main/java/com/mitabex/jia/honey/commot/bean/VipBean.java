/*
 * Seven public fields and no methods; money, times and days are Strings, not numbers.
 */
package com.mitabex.jia.honey.commot.bean;

public class VipBean {
    public int keyId;
    public String title;
    public String times;
    public String money;
    public String describe;
    public String days;
    public String selected;
}
