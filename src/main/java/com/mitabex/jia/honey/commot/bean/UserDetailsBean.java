/*
 * Holds one user's profile as a tree of mutable data objects. The outer bean carries three int
 * counts and two nested records, a private-details record and a main user record, and the user
 * record in turn holds lists of label and area entries. Each field is reached through a getter and
 * setter that read or assign it directly, with no validation, copying or derived values, so any
 * consistency between fields is left to whoever fills them. Each class here implements
 * Serializable, and the cityName, countryName and provinceName fields are typed as fastjson
 * JSONObject rather than String. Unset numeric fields read as 0 and unset object fields as null.
 */
package com.mitabex.jia.honey.commot.bean;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.List;

/**
 * Root object. The three int counts sit beside the two nested beans and nothing links them, so a
 * count such as samHobbyNum is not recomputed from hobbyList or from any other list. Whoever fills
 * the bean must keep them consistent if they are meant to agree.
 */
public class UserDetailsBean implements Serializable {

    /**
     * Stored exactly as given. A value of 0 reads the same whether it was set to 0 or never set,
     * because int fields default to 0.
     */
    private int socialAccountNum;
    private int samHobbyNum;
    /**
     * Null until setUserPrivate is called. No default instance is created, so callers that chain
     * getUserPrivate().getX() need a null check first.
     */
    private UserPrivateBean userPrivate;
    private UserBean user;
    /**
     * No method here decrements or resets this counter, so it changes only through
     * setRemainingTimes.
     */
    private int remainingTimes;

    public int getSocialAccountNum() {
        return socialAccountNum;
    }

    public int getSamHobbyNum() {
        return samHobbyNum;
    }

    public void setSocialAccountNum(int socialAccountNum) {
        this.socialAccountNum = socialAccountNum;
    }

    public void setSamHobbyNum(int samHobbyNum) {
        this.samHobbyNum = samHobbyNum;
    }

    public int getRemainingTimes() {
        return remainingTimes;
    }

    public void setRemainingTimes(int remainingTimes) {
        this.remainingTimes = remainingTimes;
    }

    /**
     * Returns the stored reference itself, so changes made through the result are seen by every
     * holder of this bean.
     */
    public UserPrivateBean getUserPrivate() {
        return userPrivate;
    }

    public void setUserPrivate(UserPrivateBean userPrivate) {
        this.userPrivate = userPrivate;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * Replaces the whole nested UserBean reference without modifying the previous object. Passing
     * null makes getUser return null.
     */
    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Second profile record kept beside UserBean. It repeats userId, keyId, isDeleted, updateTime
     * and updateTimestamp, and nothing here checks that these agree with the same-named fields on
     * the sibling UserBean.
     */
    public static class UserPrivateBean implements Serializable{

        private String userId;
        private String facebook;
        /**
         * updateTimestamp (long) and updateTime (String) are independent fields, and setting one
         * leaves the other unchanged. A caller updating the record should set both, or readers may
         * see mismatched values.
         */
        private long updateTimestamp;
        private String smoke;
        private String drink;
        private String updateTime;
        private int keyId;
        private String wechat;
        private String job;
        private String email;
        private String maritalStatus;
        /**
         * annualIncomeLow and annualIncomeHigh are separate ints with no ordering check. Setting
         * low to 50 and high to 10 is stored exactly as given, so any low-to-high rule must be
         * applied by the caller.
         */
        private int annualIncomeLow;
        /**
         * hobby and newHobby are plain Strings, while hobbyList holds structured entries. All
         * three are set independently and none is built from another.
         */
        private String hobby;
        private int isDeleted;
        private String race;
        private int annualIncomeHigh;
        private String speciality;
        private String tattoo;
        /**
         * privatePhotos, privateVideo and privateVideoPicture are each stored as a single String
         * with no parsing.
         */
        private String privatePhotos;
        /**
         * Declared with the HobbyLabelBean element type, while UserBean's lists use LabelBean, so
         * the two kinds of list are not interchangeable at compile time.
         */
        private List<HobbyLabelBean> hobbyList;
        private String qq;
        private String education;
        private String newHobby;
        private String privateVideo;
        private String privateVideoPicture;


        public String getPrivateVideo() {
            return privateVideo;
        }

        public void setPrivateVideo(String privateVideo) {
            this.privateVideo = privateVideo;
        }

        public String getPrivateVideoPicture() {
            return privateVideoPicture;
        }

        public void setPrivateVideoPicture(String privateVideoPicture) {
            this.privateVideoPicture = privateVideoPicture;
        }

        /**
         * Hands back the list reference held in the field, not a copy. Adding or removing items
         * through the result changes this bean's content directly, and the result is null if
         * setHobbyList was never called.
         */
        public List<HobbyLabelBean> getHobbyList() {
            return hobbyList;
        }

        /**
         * Keeps the caller's list object as is, so later edits the caller makes to that list show
         * up here too. Passing null clears the field.
         */
        public void setHobbyList(List<HobbyLabelBean> hobbyList) {
            this.hobbyList = hobbyList;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getNewHobby() {
            return newHobby;
        }

        public void setNewHobby(String newHobby) {
            this.newHobby = newHobby;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getFacebook() {
            return facebook;
        }

        public void setFacebook(String facebook) {
            this.facebook = facebook;
        }

        public long getUpdateTimestamp() {
            return updateTimestamp;
        }

        public void setUpdateTimestamp(long updateTimestamp) {
            this.updateTimestamp = updateTimestamp;
        }

        public String getSmoke() {
            return smoke;
        }

        public void setSmoke(String smoke) {
            this.smoke = smoke;
        }

        public String getDrink() {
            return drink;
        }

        public void setDrink(String drink) {
            this.drink = drink;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getKeyId() {
            return keyId;
        }

        public void setKeyId(int keyId) {
            this.keyId = keyId;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getMaritalStatus() {
            return maritalStatus;
        }

        public void setMaritalStatus(String maritalStatus) {
            this.maritalStatus = maritalStatus;
        }

        public int getAnnualIncomeLow() {
            return annualIncomeLow;
        }

        public void setAnnualIncomeLow(int annualIncomeLow) {
            this.annualIncomeLow = annualIncomeLow;
        }

        public String getHobby() {
            return hobby;
        }

        public void setHobby(String hobby) {
            this.hobby = hobby;
        }

        /**
         * Backed by an int rather than a boolean, so the accessor is getIsDeleted and any int
         * value, not just 0 or 1, can be stored.
         */
        public int getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }

        public String getRace() {
            return race;
        }

        public void setRace(String race) {
            this.race = race;
        }

        public int getAnnualIncomeHigh() {
            return annualIncomeHigh;
        }

        public void setAnnualIncomeHigh(int annualIncomeHigh) {
            this.annualIncomeHigh = annualIncomeHigh;
        }

        public String getSpeciality() {
            return speciality;
        }

        public void setSpeciality(String speciality) {
            this.speciality = speciality;
        }

        public String getTattoo() {
            return tattoo;
        }

        public void setTattoo(String tattoo) {
            this.tattoo = tattoo;
        }

        public String getPrivatePhotos() {
            return privatePhotos;
        }

        public void setPrivatePhotos(String privatePhotos) {
            this.privatePhotos = privatePhotos;
        }
    }

    /**
     * Main profile record. Many of its flags, named hide..., ...Check or is..., are ints rather
     * than booleans. They therefore accept any int, and their getters are named getHideX or
     * getIsX, never isX.
     */
    public static class UserBean implements Serializable{
        private int age;
        private String vipTime;
        private int estateCheck;
        private int hidePhoneList;
        private String lifePhotos;
        private String facebookCode;
        private String videoAuth;
        private int keyId;
        private String loginId;
        private String videoImage;
        private String city;
        private String friendAim;
        private int hideSearch;
        /**
         * province, provinceNickname and provinceName hold three separate values, two Strings and
         * a JSONObject, and none is filled from another.
         */
        private String provinceNickname;
        private int enterpriseCheck;
        private String pox;
        private String aimId;
        private String uLoginTime;
        /**
         * distance (double) and distanceStr (String) are stored separately and neither is
         * formatted from the other. Setting distance to 2.5 leaves distanceStr at whatever it held
         * before.
         */
        private double distance;
        private int checkStatus;
        private String name;
        private String wantedId;
        private String cityNickname;
        /**
         * loginTimestamp, loginTime and uLoginTime are three independent fields, and no setter
         * updates the others.
         */
        private long loginTimestamp;
        private int hideLoginTime;
        /**
         * status is a String while checkStatus and checkManually are ints. They are separate
         * fields, and setting one leaves the others as they were.
         */
        private String status;
        private int videoAuthen;
        private int sex;
        private int photoAllNum;
        private String emailPassWord;
        private int hideEducation;
        private int vipLevel;
        private String shape;
        private String score;
        private String facebookId;
        private String remarks;
        /**
         * birthdayStr, birthday and birthdayTimestamp are each stored separately, and age is its
         * own int. Nothing here derives age from a birth date, so setting birthdayTimestamp alone
         * leaves age unchanged.
         */
        private String birthdayStr;
        private String headPortrait;
        private String checkHeadPortrait;
        private int hideAuthentication;
        private int isDeleted;
        private String appType;
        private String infoPercent;
        private int carCheck;
        private String birthday;
        private int educationCheck;
        private String poy;
        /**
         * isVip, vipLevel and vipTime are set independently, so an isVip of 0 can coexist with a
         * non-zero vipLevel. Any rule tying them together is up to the caller.
         */
        private int isVip;
        private String nickname;
        private int hideFootprint;
        private int hideCar;
        private int userType;
        private String likedEach;
        private String areaNumber;
        /**
         * isLiked, likedEach and likedNum are Strings, unlike the int is... flags, so their
         * getters return null rather than 0 when unset.
         */
        private String isLiked;
        private int hideLike;
        private String constellation;
        /**
         * Stored as a plain int. No method here consults it before UserPrivateBean's privatePhotos
         * getter returns its value.
         */
        private int canSeePriPhoto;
        private String userEmail;
        private String updateTime;
        private String ryId;
        private String country;
        /**
         * One of three fastjson JSONObject fields, with countryName and provinceName, whereas
         * city, cityNickname and cityReal are Strings. The bean never reads the object's keys; it
         * only stores and returns the reference.
         */
        private JSONObject cityName;
        private String userId;
        private int hideSocialAccount;
        private String cityReal;
        private long updateTimestamp;
        private int isApprove;
        private int weight;
        private String inviteCode;
        private long birthdayTimestamp;
        private int hideEstate;
        /**
         * sameLabels is an int kept apart from the label lists; it is not counted from
         * dynamicLabels or from any other list.
         */
        private int sameLabels;
        private String likedNum;
        /**
         * aimList and wantedList sit beside the String fields aimId and wantedId. Lists and ids
         * are set independently, so replacing a list does not update the matching id.
         */
        private List<LabelBean> aimList;
        private List<LabelBean> wantedList;
        /**
         * The element type of areaList is the nested AreaListBean, which implements
         * Serializable.
         */
        private List<AreaListBean> areaList;
        private String from;
        private List<LabelBean> dynamicLabels;

        /**
         * area and areaNumber are Strings stored apart from areaList, and setting areaList does
         * not change them.
         */
        private String area;
        private String userPhone;
        private JSONObject countryName;
        private JSONObject provinceName;
        private String dynamicPictures;
        private String video;
        private int checkManually;
        private String countryNickname;
        private String distanceStr;
        /**
         * height and weight are raw ints with no unit or range checks, and a value of 0 also means
         * never set.
         */
        private int height;
        private int hideEnterprise;
        private int hideVip;
        private int isUpdateAim;
        private String label;
        private String loginEmail;
        private String loginTime;
        private String place;
        private String province;
        private String selfIntroduction;
        private String voice;


        /**
         * estateCheck, carCheck, educationCheck and enterpriseCheck are plain ints whose setters
         * store any value, negatives included, without range checks.
         */
        public int getEstateCheck() {
            return estateCheck;
        }

        public void setEstateCheck(int estateCheck) {
            this.estateCheck = estateCheck;
        }

        public int getCarCheck() {
            return carCheck;
        }

        public void setCarCheck(int carCheck) {
            this.carCheck = carCheck;
        }


        public String getVideoAuth() {
            return videoAuth;
        }

        public void setVideoAuth(String videoAuth) {
            this.videoAuth = videoAuth;
        }

        public String getDynamicPictures() {
            return dynamicPictures;
        }

        public void setDynamicPictures(String dynamicPictures) {
            this.dynamicPictures = dynamicPictures;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        /**
         * Returns the stored JSONObject itself. Since fastjson's JSONObject is a mutable Map,
         * putting keys into the result also changes this bean's countryName.
         */
        public JSONObject getCountryName() {
            return countryName;
        }

        public void setCountryName(JSONObject countryName) {
            this.countryName = countryName;
        }

        public JSONObject getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(JSONObject provinceName) {
            this.provinceName = provinceName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        /**
         * Like the other list getters, returns the live list or null, never a copy.
         */
        public List<LabelBean> getDynamicLabels() {
            return dynamicLabels;
        }

        public void setDynamicLabels(List<LabelBean> dynamicLabels) {
            this.dynamicLabels = dynamicLabels;
        }

        public int getSameLabels() {
            return sameLabels;
        }

        public void setSameLabels(int sameLabels) {
            this.sameLabels = sameLabels;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public String getLikedNum() {
            return likedNum;
        }

        public void setLikedNum(String likedNum) {
            this.likedNum = likedNum;
        }

        public int getHideEstate() {
            return hideEstate;
        }

        public void setHideEstate(int hideEstate) {
            this.hideEstate = hideEstate;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getConstellation() {
            return constellation;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public long getBirthdayTimestamp() {
            return birthdayTimestamp;
        }

        public void setBirthdayTimestamp(long birthdayTimestamp) {
            this.birthdayTimestamp = birthdayTimestamp;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public int getIsApprove() {
            return isApprove;
        }

        public void setIsApprove(int isApprove) {
            this.isApprove = isApprove;
        }

        public long getUpdateTimestamp() {
            return updateTimestamp;
        }

        public void setUpdateTimestamp(long updateTimestamp) {
            this.updateTimestamp = updateTimestamp;
        }

        public String getCityReal() {
            return cityReal;
        }

        public void setCityReal(String cityReal) {
            this.cityReal = cityReal;
        }

        public int getHideSocialAccount() {
            return hideSocialAccount;
        }

        public void setHideSocialAccount(int hideSocialAccount) {
            this.hideSocialAccount = hideSocialAccount;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public JSONObject getCityName() {
            return cityName;
        }

        public void setCityName(JSONObject cityName) {
            this.cityName = cityName;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getRyId() {
            return ryId;
        }

        public void setRyId(String ryId) {
            this.ryId = ryId;
        }

        public String getUserEmail() {
            return userEmail;
        }

        public void setUserEmail(String userEmail) {
            this.userEmail = userEmail;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getCanSeePriPhoto() {
            return canSeePriPhoto;
        }

        public void setCanSeePriPhoto(int canSeePriPhoto) {
            this.canSeePriPhoto = canSeePriPhoto;
        }

        public String getProvinceNickname() {
            return provinceNickname;
        }

        public void setProvinceNickname(String provinceNickname) {
            this.provinceNickname = provinceNickname;
        }

        public String getIsLiked() {
            return isLiked;
        }

        public void setIsLiked(String isLiked) {
            this.isLiked = isLiked;
        }

        public String getAreaNumber() {
            return areaNumber;
        }

        public void setAreaNumber(String areaNumber) {
            this.areaNumber = areaNumber;
        }

        public String getLikedEach() {
            return likedEach;
        }

        public void setLikedEach(String likedEach) {
            this.likedEach = likedEach;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public int getHideCar() {
            return hideCar;
        }

        public void setHideCar(int hideCar) {
            this.hideCar = hideCar;
        }

        public int getHideFootprint() {
            return hideFootprint;
        }

        public void setHideFootprint(int hideFootprint) {
            this.hideFootprint = hideFootprint;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getHideLike() {
            return hideLike;
        }

        public void setHideLike(int hideLike) {
            this.hideLike = hideLike;
        }

        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public String getPoy() {
            return poy;
        }

        public void setPoy(String poy) {
            this.poy = poy;
        }

        public int getEducationCheck() {
            return educationCheck;
        }

        public void setEducationCheck(int educationCheck) {
            this.educationCheck = educationCheck;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getInfoPercent() {
            return infoPercent;
        }

        public void setInfoPercent(String infoPercent) {
            this.infoPercent = infoPercent;
        }

        public String getAppType() {
            return appType;
        }

        public void setAppType(String appType) {
            this.appType = appType;
        }

        public int getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public String getCheckHeadPortrait() {
            return checkHeadPortrait;
        }

        public void setCheckHeadPortrait(String checkHeadPortrait) {
            this.checkHeadPortrait = checkHeadPortrait;
        }

        public int getHideAuthentication() {
            return hideAuthentication;
        }

        public void setHideAuthentication(int hideAuthentication) {
            this.hideAuthentication = hideAuthentication;
        }

        public String getBirthdayStr() {
            return birthdayStr;
        }

        public void setBirthdayStr(String birthdayStr) {
            this.birthdayStr = birthdayStr;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        /**
         * The matching setter is declared further down, after setHideSearch, rather than next to
         * this getter.
         */
        public int getEnterpriseCheck() {
            return enterpriseCheck;
        }

        public String getFacebookId() {
            return facebookId;
        }

        public void setFacebookId(String facebookId) {
            this.facebookId = facebookId;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getShape() {
            return shape;
        }

        public void setShape(String shape) {
            this.shape = shape;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public void setVipLevel(int vipLevel) {
            this.vipLevel = vipLevel;
        }

        public int getHideEducation() {
            return hideEducation;
        }

        public void setHideEducation(int hideEducation) {
            this.hideEducation = hideEducation;
        }

        public String getEmailPassWord() {
            return emailPassWord;
        }

        public void setEmailPassWord(String emailPassWord) {
            this.emailPassWord = emailPassWord;
        }

        public int getPhotoAllNum() {
            return photoAllNum;
        }

        public void setPhotoAllNum(int photoAllNum) {
            this.photoAllNum = photoAllNum;
        }

        public int getVideoAuthen() {
            return videoAuthen;
        }

        public void setVideoAuthen(int videoAuthen) {
            this.videoAuthen = videoAuthen;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }


        public int getCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(int checkStatus) {
            this.checkStatus = checkStatus;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        /**
         * Because the field is uLoginTime, the accessors are getULoginTime and setULoginTime.
         * Under java.beans naming rules, this getter maps to a property named ULoginTime with a
         * capital U, not to the field name. That matters to any tool that pairs accessors with
         * fields by that rule.
         */
        public String getULoginTime() {
            return uLoginTime;
        }

        public void setULoginTime(String uLoginTime) {
            this.uLoginTime = uLoginTime;
        }

        public String getVipTime() {
            return vipTime;
        }

        public void setVipTime(String vipTime) {
            this.vipTime = vipTime;
        }

        public int getHidePhoneList() {
            return hidePhoneList;
        }

        public void setHidePhoneList(int hidePhoneList) {
            this.hidePhoneList = hidePhoneList;
        }

        public String getLifePhotos() {
            return lifePhotos;
        }

        public void setLifePhotos(String lifePhotos) {
            this.lifePhotos = lifePhotos;
        }

        public String getFacebookCode() {
            return facebookCode;
        }

        public void setFacebookCode(String facebookCode) {
            this.facebookCode = facebookCode;
        }

        public String getVideoImage() {
            return videoImage;
        }

        public void setVideoImage(String videoImage) {
            this.videoImage = videoImage;
        }

        public int getKeyId() {
            return keyId;
        }

        public void setKeyId(int keyId) {
            this.keyId = keyId;
        }

        public String getLoginId() {
            return loginId;
        }

        public void setLoginId(String loginId) {
            this.loginId = loginId;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getFriendAim() {
            return friendAim;
        }

        public void setFriendAim(String friendAim) {
            this.friendAim = friendAim;
        }

        public int getHideSearch() {
            return hideSearch;
        }

        public void setHideSearch(int hideSearch) {
            this.hideSearch = hideSearch;
        }


        /**
         * Counterpart of getEnterpriseCheck, which is declared well above. It is a plain
         * assignment with no checks.
         */
        public void setEnterpriseCheck(int enterpriseCheck) {
            this.enterpriseCheck = enterpriseCheck;
        }

        public String getPox() {
            return pox;
        }

        public void setPox(String pox) {
            this.pox = pox;
        }

        public String getAimId() {
            return aimId;
        }

        public void setAimId(String aimId) {
            this.aimId = aimId;
        }

        /**
         * Returns the raw double. A never-set value reads 0.0, the same as a real distance of
         * zero.
         */
        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public String getWantedId() {
            return wantedId;
        }

        public void setWantedId(String wantedId) {
            this.wantedId = wantedId;
        }

        public String getCityNickname() {
            return cityNickname;
        }

        public void setCityNickname(String cityNickname) {
            this.cityNickname = cityNickname;
        }

        public long getLoginTimestamp() {
            return loginTimestamp;
        }

        public void setLoginTimestamp(long loginTimestamp) {
            this.loginTimestamp = loginTimestamp;
        }

        public int getHideLoginTime() {
            return hideLoginTime;
        }

        public void setHideLoginTime(int hideLoginTime) {
            this.hideLoginTime = hideLoginTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getCheckManually() {
            return checkManually;
        }

        public void setCheckManually(int checkManually) {
            this.checkManually = checkManually;
        }

        public String getCountryNickname() {
            return countryNickname;
        }

        public void setCountryNickname(String countryNickname) {
            this.countryNickname = countryNickname;
        }

        public String getDistanceStr() {
            return distanceStr;
        }

        public void setDistanceStr(String distanceStr) {
            this.distanceStr = distanceStr;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getHideEnterprise() {
            return hideEnterprise;
        }

        public void setHideEnterprise(int hideEnterprise) {
            this.hideEnterprise = hideEnterprise;
        }

        public int getHideVip() {
            return hideVip;
        }

        public void setHideVip(int hideVip) {
            this.hideVip = hideVip;
        }

        public int getIsUpdateAim() {
            return isUpdateAim;
        }

        public void setIsUpdateAim(int isUpdateAim) {
            this.isUpdateAim = isUpdateAim;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getLoginEmail() {
            return loginEmail;
        }

        public void setLoginEmail(String loginEmail) {
            this.loginEmail = loginEmail;
        }

        public String getLoginTime() {
            return loginTime;
        }

        public void setLoginTime(String loginTime) {
            this.loginTime = loginTime;
        }

        public String getPlace() {
            return place;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getSelfIntroduction() {
            return selfIntroduction;
        }

        public void setSelfIntroduction(String selfIntroduction) {
            this.selfIntroduction = selfIntroduction;
        }

        public String getVoice() {
            return voice;
        }

        public void setVoice(String voice) {
            this.voice = voice;
        }

        /**
         * Returns the live aimList. The element objects are shared too, so editing an entry
         * changes it for every holder of this bean.
         */
        public List<LabelBean> getAimList() {
            return aimList;
        }

        public void setAimList(List<LabelBean> aimList) {
            this.aimList = aimList;
        }

        public List<LabelBean> getWantedList() {
            return wantedList;
        }

        public void setWantedList(List<LabelBean> wantedList) {
            this.wantedList = wantedList;
        }

        /**
         * Same reference behavior as the other list getters: the result is the field's own list,
         * or null.
         */
        public List<AreaListBean> getAreaList() {
            return areaList;
        }

        /**
         * Stores the given list without copying or sorting, so entries keep the order the caller
         * gave regardless of their sort values.
         */
        public void setAreaList(List<AreaListBean> areaList) {
            this.areaList = areaList;
        }

        /**
         * Entry type for areaList. Its fields use snake_case names (update_time, is_deleted,
         * key_id), unlike the camelCase in the rest of this file, and its accessors keep those
         * underscores. Like its enclosing beans, it implements Serializable.
         */
        public static class AreaListBean implements Serializable {

            /**
             * update_time is a String like the updateTime fields above, and this entry type has no
             * timestamp counterpart for it.
             */
            private String update_time;
            private int is_deleted;
            private int key_id;
            /**
             * pid, id, sort and type are plain ints set directly, and this class never compares or
             * orders entries by them.
             */
            private int pid;
            private int id;
            private int sort;
            private int type;
            private String lang;
            private String value;

            /**
             * Because the accessor names keep the underscore, java.beans rules give the property
             * name update_time, which matches the field.
             */
            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public int getIs_deleted() {
                return is_deleted;
            }

            public void setIs_deleted(int is_deleted) {
                this.is_deleted = is_deleted;
            }

            public int getKey_id() {
                return key_id;
            }

            public void setKey_id(int key_id) {
                this.key_id = key_id;
            }

            public int getPid() {
                return pid;
            }

            public void setPid(int pid) {
                this.pid = pid;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            /**
             * Named getType but backed by an int field, so it returns the stored number, not a
             * class or enum.
             */
            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getLang() {
                return lang;
            }

            public void setLang(String lang) {
                this.lang = lang;
            }

            /**
             * value and lang are independent Strings, and the class holds no lookup between them.
             */
            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

    }
}
