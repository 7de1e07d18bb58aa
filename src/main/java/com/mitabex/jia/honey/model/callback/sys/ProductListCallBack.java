/*
 * Success passes a VipBean list plus an int count; getProductListFail carries no data.
 */
package com.mitabex.jia.honey.model.callback.sys;

import com.mitabex.jia.honey.commot.bean.VipBean;

import java.util.List;

public interface ProductListCallBack {
    void getProductList(List<VipBean> list, int count);
    void getProductListFail();
}
