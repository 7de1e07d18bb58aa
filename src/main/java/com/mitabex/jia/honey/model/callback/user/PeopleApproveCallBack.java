/*
 * Declares seven outcomes: lookAccount passes five account Strings, onPrivateSpace an int count,
 * and the other five a userId, three of them with an int type.
 */
package com.mitabex.jia.honey.model.callback.user;

public interface PeopleApproveCallBack {
    void lookAccount(String wehcharAccount, String qqAccount, String phoneAccount, String alipayAccount, String emailAccount);
    void lookReal(String userId);
    void onPrivateSpace(int count);
    void onLookFail(int type, String userId);
    void goChat(String userId);
    void onCanLook(int type, String userId);
    void onLookFairRules(int type, String userId);
}
