/*
 * Passes a String type together with an int count through onCheckImg.
 */
package com.mitabex.jia.honey.model.callback.sys;

public interface CheckImgCallBack {
    void onCheckImg(String type, int count);
}
