/*
 * Fetches a random-user count and the random users, and both calls report through the same
 * RandomUserCallBack type.
 */
package com.mitabex.jia.honey.model;

import com.mitabex.jia.honey.model.callback.egg.RandomUserCallBack;

public interface EggModel {

    //随机用户个数
    void getRandomCount(RandomUserCallBack callBack);

    //随机用户
    void getRandomUser(RandomUserCallBack callBack);
}
