/*
 * Both success and failure receive an int code; only onTabListSuc also receives the LabelBean
 * list.
 */
package com.mitabex.jia.honey.model.callback.sys;

import com.mitabex.jia.honey.commot.bean.LabelBean;

import java.util.List;

public interface LabelCallBack {
    void onTabListSuc(int code, List<LabelBean> tabList);
    void onTabListFail(int code);
}
