/*
 * Success passes price, originalPrice, unit and qualify as Strings plus oneYearPrice as an int;
 * failure passes nothing.
 */
package com.mitabex.jia.honey.model.callback.sys;

public interface GetAuthPriceInfoCallBack {
    void getAuthPriceInfo(String price, String originalPrice, String unit, int oneYearPrice, String qualify);
    void getAuthPriceInfoFail();
}
