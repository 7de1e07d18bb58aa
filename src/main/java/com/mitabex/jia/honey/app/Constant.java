/*
 * Holds fixed values: media and web page addresses, a RongCloud system user id, length bounds for
 * dynamic and verification videos, and the tag selection limit.
 */
package com.mitabex.jia.honey.app;

public interface Constant {
    boolean isDebug = false;

    String SP_QiNiuDomain = "http://media.example/";

    /*融云*/
    String RY_sysUserId = "honey61d5d2446829e77d44c317f3311";

    /*h5*/
    String H5_userAgreement = "http://docs.example/h5/userAgreement/index.html";
    String H5_privacyAgreement = "http://docs.example/h5/privacyAgreement/index.html";

    /*视频*/
    int VIDEO_DYNAMIC_MAX_TIME = 15;
    int VIDEO_DYNAMIC_MIN_TIME = 3;

    int VIDEO_AUTH_MAX_TIME = 10;
    int VIDEO_AUTH_MIN_TIME = 5;

    int labelMaxSelCount = 3;//标签最大选择数量
}
