/*
 * Delivers a page of DynamicBean items with the total, page number and refresh flag. On failure
 * only the page number comes back, so the caller can tell which page failed.
 */
package com.mitabex.jia.honey.model.callback.dynamic;

import com.mitabex.jia.honey.commot.bean.dynamic.DynamicBean;

import java.util.List;

public interface DynamicListCallBack {

    void getDynamicList(List<DynamicBean> list, int total, int page, boolean isRefresh);

    void getDynamicListFail(int page);

}
