/*
 * Receives a single outcome flag for a report made with DynamicModel.reportDynamic.
 */
package com.mitabex.jia.honey.model.callback.dynamic;

public interface DynamicReportCallBack {

    void onReportDynamic(boolean is);

}
