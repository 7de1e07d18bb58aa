/*
 * Event object bundling a keyId, a like flag and a like count, all assigned together by the single
 * constructor.
 */
package com.mitabex.jia.honey.commot.bean.event;

public class DynamicLike {

    /**
     * keyId : 28
     * isLike : true
     * likeNum : 3
     */

    public DynamicLike(int keyId, boolean isLike,int likeNum) {
        this.keyId = keyId;
        this.isLike = isLike;
        this.likeNum=likeNum;
    }

    public int keyId;
    public boolean isLike;
    public int likeNum;
}
