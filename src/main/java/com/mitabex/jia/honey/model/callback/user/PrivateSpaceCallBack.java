/*
 * Success delivers PrivateSpaceBean items with an int count and an isFresh flag;
 * getPrivateSpaceFail receives only the count value.
 */
package com.mitabex.jia.honey.model.callback.user;

import com.mitabex.jia.honey.commot.bean.PrivateSpaceBean;

import java.util.List;

public interface PrivateSpaceCallBack {
    void getPrivateSpace(List<PrivateSpaceBean> privateSpaceBeans, int count, boolean isFresh);
    void getPrivateSpaceFail(int count);
}
