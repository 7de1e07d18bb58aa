/*
 * On success delivers a MyCoinBean list together with a payKey String; getCoinListFail carries no
 * data.
 */
package com.mitabex.jia.honey.model.callback.sys;

import com.mitabex.jia.honey.commot.bean.MyCoinBean;

import java.util.List;

public interface CoinListCallBack {
    void getCoinList(List<MyCoinBean> list, String payKey);
    void getCoinListFail();
}
