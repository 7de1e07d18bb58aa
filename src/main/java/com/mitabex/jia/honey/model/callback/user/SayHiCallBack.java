/*
 * Success passes four String lists plus listNum and counts as ints; getSayHiFail passes nothing.
 */
package com.mitabex.jia.honey.model.callback.user;

import java.util.List;

public interface SayHiCallBack {
    void getSayHi(List<String> headList, List<String> idList, List<String> fileList, List<String> typeList, int listNum, int counts);
    void getSayHiFail();
}
