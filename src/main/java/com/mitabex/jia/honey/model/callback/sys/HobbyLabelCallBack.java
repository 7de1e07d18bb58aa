/*
 * Delivers a list of HobbyLabelBean entries through onHobbyList; no failure method is declared.
 */
package com.mitabex.jia.honey.model.callback.sys;

import com.mitabex.jia.honey.commot.bean.HobbyLabelBean;

import java.util.List;

public interface HobbyLabelCallBack {
    void onHobbyList(List<HobbyLabelBean> list);
}
