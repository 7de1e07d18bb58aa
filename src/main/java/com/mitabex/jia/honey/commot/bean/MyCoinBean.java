/*
 * Holds one purchasable coin package as plain properties with getters and setters and no logic.
 */
package com.mitabex.jia.honey.commot.bean;

/**
 * One coin package of GET honey/user/getCommodityList; selected "1" marks the recommended one.
 */
public class MyCoinBean {

    private int keyId;
    private String name;
    /**
     * price and goldNum are strings, so any arithmetic or comparison needs the caller to parse
     * them first.
     */
    private String price;
    private String goldNum;
    /**
     * selected is a String, not a boolean, so a test must compare text, for example
     * "1".equals(getSelected()), which also copes with null.
     */
    private String selected;

    public int getKeyId() {
        return keyId;
    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGoldNum() {
        return goldNum;
    }

    public void setGoldNum(String goldNum) {
        this.goldNum = goldNum;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }
}
