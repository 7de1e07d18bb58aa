/*
 * Reports a comment's success with its type, position and DynamicCommentBean, or its failure with
 * no details.
 */
package com.mitabex.jia.honey.model.callback.dynamic;

import com.mitabex.jia.honey.commot.bean.dynamic.DynamicCommentBean;

public interface CommentCallBack {

    void onCommentSuc(int type, int position, DynamicCommentBean dynamicComment);

    void onCommentFail();

}
