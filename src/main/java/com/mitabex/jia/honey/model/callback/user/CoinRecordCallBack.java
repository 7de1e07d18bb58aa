/*
 * Success delivers CoinRecordBean items with an int count and an isFresh flag; the failure method
 * receives only count.
 */
package com.mitabex.jia.honey.model.callback.user;

import com.mitabex.jia.honey.commot.bean.CoinRecordBean;

import java.util.List;

public interface CoinRecordCallBack {
    void getCoinRecord(List<CoinRecordBean> useList, int count, boolean isFresh);
    void getCoinRecordFail(int count);
}
