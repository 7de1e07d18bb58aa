/*
 * Receives the hot label list from DynamicModel.hotLabel as DynamicLabelBean items.
 */
package com.mitabex.jia.honey.model.callback.dynamic;

import com.mitabex.jia.honey.commot.bean.dynamic.DynamicLabelBean;

import java.util.List;

public interface HotLabelCallBack {

    void getHotLabel(List<DynamicLabelBean> list);

}
