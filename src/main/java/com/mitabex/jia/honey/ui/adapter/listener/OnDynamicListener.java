/*
 * Declares the callbacks a feed list uses to hand item actions to its host: liking, commenting,
 * opening an account, playing a video, the more menu, viewing photos, signing up and deleting a
 * comment. Most of them receive the list position and the DynamicBean, so the host can act on that
 * entry.
 */
package com.mitabex.jia.honey.ui.adapter.listener;

import android.net.Uri;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.mitabex.jia.honey.commot.bean.dynamic.DynamicBean;
import com.mitabex.jia.honey.commot.bean.dynamic.DynamicCommentBean;

import java.util.List;

/**
 * onCommentDelete carries two indices: the feed entry position and the position of the comment
 * inside it. onLookAccount carries no position, only the user id, token and bean.
 */
public interface OnDynamicListener {

    /**
     * 点赞
     */
    void onLike(int position, DynamicBean bean);

    /**
     * 评论
     */
    void onComment(int position, int i, DynamicCommentBean bean);

    /**
     * 查看账号
     */
    void onLookAccount(String userId, String accessToken, DynamicBean bean);

    /**
     * 视频
     */
    void onVideo(int position, DynamicBean bean, String videoUri, String picUri, View view);

    /**
     * 更多
     */
    void onMore(int position, DynamicBean bean, boolean mine);

    /**
     * 照片
     */
    void onPhotos(final int position, final List<Uri> mPhotoList, SparseArray<ImageView> imageViewSparseArray, DynamicBean dynamicBean);

    /**
     * 我要报名
     */
    void onSignUp(int position, DynamicBean bean);

    /**
     * 删除评论
     */
    void onCommentDelete(int position, int deletePosition);
}
