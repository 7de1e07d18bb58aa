/*
 * Plain holder for one selectable area: a numeric id, the text shown for it and the count of its
 * lower levels, each with a getter and setter and no checks.
 */
package com.mitabex.jia.honey.commot.bean;

/**
 * One area of GET honey/user/getAreaByPid; childNum 0 means the area has no lower level.
 */
public class AddressBean {

    private int id;
    private String value;
    private int childNum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getChildNum() {
        return childNum;
    }

    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }
}
