/*
 * Reports a like or unlike result: a type, the like state, the row position and a success flag.
 */
package com.mitabex.jia.honey.model.callback.dynamic;

public interface DynamicLikeCallBack {

    void onLikeDynamic(int type, boolean isLike, int position, boolean isSuc);

}
