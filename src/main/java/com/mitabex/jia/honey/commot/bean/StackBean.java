/*
 * The outer class has no members of its own and serves only as the namespace for the nested static
 * UserListBean, referred to as StackBean.UserListBean. That nested class shares its simple name
 * with the top-level UserListBean in the same package, but the two have different fields. Imports
 * and qualified names must therefore pick the intended one, or fields such as keyId and city will
 * be missing.
 */
package com.mitabex.jia.honey.commot.bean;

/**
 * Holds the card type of the home stack.
 */
public class StackBean {

    /**
     * One card of GET honey/user/v1/getRoundUserList (also the card honey/user/photosRecall brings
     * back).
     */
    public static class UserListBean {

        /**
         * keyId is an int while userId is a string, so they are separate values, and code should
         * not swap one for the other.
         */
        private int keyId;
        private String userId;
        private String headPortrait;
        private String name;
        /**
         * country, province and city are three separate strings, any of which may be null when
         * absent; any combined place label is built by the caller.
         */
        private String country;
        private String province;
        private String city;
        /**
         * isVip and isApprove are raw ints that read 0 when unset, and unlike DynamicBean's
         * isLike() the class offers no boolean helpers.
         */
        private int isVip;
        private int isApprove;
        /**
         * Age and height also default to 0 when the source leaves them out.
         */
        private int age;
        private int height;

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

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public int getIsApprove() {
            return isApprove;
        }

        public void setIsApprove(int isApprove) {
            this.isApprove = isApprove;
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
}
