/*
 * Success passes goldProceeds as a String rather than a number; failure carries nothing.
 */
package com.mitabex.jia.honey.model.callback.user;

public interface WalletCoinNumCallBack {
    void getWalletCoinNum(String goldProceeds);
    void getWalletCoinNumFail();
}
