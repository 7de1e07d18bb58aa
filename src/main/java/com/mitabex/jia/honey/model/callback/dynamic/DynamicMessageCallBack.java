/*
 * Delivers a page of dynamic messages with its page number and refresh flag. Unlike the dynamic
 * list it carries no total, and failure returns only the page.
 */
package com.mitabex.jia.honey.model.callback.dynamic;

import com.mitabex.jia.honey.commot.bean.dynamic.DynamicMessageBean;

import java.util.List;

public interface DynamicMessageCallBack {

    void getDynamicMessage(List<DynamicMessageBean> list, int page, boolean isRefresh);

    void getDynamicMessageFail(int page);

}
