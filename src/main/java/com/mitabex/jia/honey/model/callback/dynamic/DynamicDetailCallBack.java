/*
 * Delivers one DynamicBean for a detail request, or signals failure with no arguments.
 */
package com.mitabex.jia.honey.model.callback.dynamic;

import com.mitabex.jia.honey.commot.bean.dynamic.DynamicBean;

public interface DynamicDetailCallBack {

    void getDynamicDetail(DynamicBean dynamicBean);

    void getDynamicDetailFail();
}
