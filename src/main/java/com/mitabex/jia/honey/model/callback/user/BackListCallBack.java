/*
 * Delivers BlacklistBean entries through getBackList, or calls getBackListFail with no arguments.
 */
package com.mitabex.jia.honey.model.callback.user;

import com.mitabex.jia.honey.commot.bean.BlacklistBean;

import java.util.List;

public interface BackListCallBack {
    void getBackList(List<BlacklistBean> blackListBeans);

    void getBackListFail();
}
