/*
 * Receives one RandomUserBean through getRandomUser and a separate int through randomCount.
 */
package com.mitabex.jia.honey.model.callback.egg;

import com.mitabex.jia.honey.commot.bean.RandomUserBean;

public interface RandomUserCallBack {
    void getRandomUser(RandomUserBean randomUserBean);
    void randomCount(int count);
}
