/*
 * Delivers one TeaseUserBean result through getTeaseUser, with no failure method.
 */
package com.mitabex.jia.honey.model.callback.liao;

import com.mitabex.jia.honey.commot.bean.TeaseUserBean;

public interface TeaseUserCallBack {
    void getTeaseUser(TeaseUserBean teaseUserBean);
}
