/*
 * Delivers label search results with a creat flag, the searched keyword, the total and a refresh
 * flag. Failure passes only the page number, which success does not carry.
 */
package com.mitabex.jia.honey.model.callback.dynamic;

import com.mitabex.jia.honey.commot.bean.dynamic.DynamicLabelBean;

import java.util.List;

public interface SearchLabelCallBack {

    void getSearchLabel(List<DynamicLabelBean> list, boolean creat, String keyword, int total, boolean isRefresh);

    void getSearchLabelFail(int page);

}
