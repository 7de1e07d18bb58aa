/*
 * Delivers one UserSimInfo object through getUserSimInfo, with no failure method.
 */
package com.mitabex.jia.honey.model.callback.user;

import com.mitabex.jia.honey.commot.bean.UserSimInfo;

public interface UserSimInfoCallBack {
    void getUserSimInfo(UserSimInfo userDetailsBean);
}
