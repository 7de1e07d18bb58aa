/*
 * Success delivers MessageTopBean items with an int count and an isFresh flag; the failure method
 * takes only the count.
 */
package com.mitabex.jia.honey.model.callback.user;

import com.mitabex.jia.honey.commot.bean.MessageTopBean;

import java.util.List;

public interface MessageTopCallBack {
    void getMessageTop(List<MessageTopBean> messageTopBeans, int count, boolean isFresh);
    void getMessageTopFail(int count);
}
