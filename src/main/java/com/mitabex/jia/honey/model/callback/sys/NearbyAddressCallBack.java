/*
 * Success delivers SearchLocationInfo items with an int count and an isFresh flag;
 * getNearbyAddressFail receives only the count.
 */
package com.mitabex.jia.honey.model.callback.sys;

import com.mitabex.jia.honey.commot.bean.SearchLocationInfo;

import java.util.List;

public interface NearbyAddressCallBack {
    void getNearbyAddress(List<SearchLocationInfo> searchLocationInfoList, int count, boolean isFresh);
    void getNearbyAddressFail(int count);
}
