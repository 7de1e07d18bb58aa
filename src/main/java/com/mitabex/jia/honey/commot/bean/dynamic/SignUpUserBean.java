/*
 * Holds one activity applicant's id, avatar, name, age and height as plain properties with getters
 * and setters.
 */
package com.mitabex.jia.honey.commot.bean.dynamic;

/**
 * One applicant of GET honey/user/getApplicantUser; 0 age or height means not given.
 */
public class SignUpUserBean {

    private String userId;
    private String headPortrait;
    private String name;
    /**
     * Because 0 means not given, callers should hide a 0 age or height rather than show it; the
     * int fields also read 0 when the value is absent.
     */
    private int age;
    private int height;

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

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
