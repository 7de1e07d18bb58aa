/*
 * Success delivers LabelBean items with an int count and an isFresh flag; failure passes back just
 * the count.
 */
package com.mitabex.jia.honey.model.callback.user;

import com.mitabex.jia.honey.commot.bean.LabelBean;

import java.util.List;

public interface DynamicLabelCallBack {
    void getDynamicLabel(List<LabelBean> labelBeans, int count, boolean isFresh);
    void getDynamicLabelFail(int count);
}
