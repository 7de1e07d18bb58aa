/*
 * Declares the operations on dynamics: label search, creation and the hot list, posting, paged
 * lists, likes, reports, deletion, messages, sign-ups and their cancellation, detail, comments,
 * sign-up users and an unread check. Every method returns void and takes a callback argument, so a
 * caller passes a listener rather than reading a return value. Several calls take a position that
 * also appears in their callbacks, such as DynamicDelCallBack.onDelDynamic and
 * DynamicLikeCallBack.onLikeDynamic. A caller can use that position to find the affected list row.
 * getDynamicList and getMySignUpActivity share DynamicListCallBack, so one listener can serve
 * both.
 */
package com.mitabex.jia.honey.model;

import com.mitabex.jia.honey.model.callback.dynamic.AddLabelCallBack;
import com.mitabex.jia.honey.model.callback.dynamic.CommentCallBack;
import com.mitabex.jia.honey.model.callback.dynamic.DynamicDelCallBack;
import com.mitabex.jia.honey.model.callback.dynamic.DynamicDetailCallBack;
import com.mitabex.jia.honey.model.callback.dynamic.DynamicLikeCallBack;
import com.mitabex.jia.honey.model.callback.dynamic.DynamicListCallBack;
import com.mitabex.jia.honey.model.callback.dynamic.DynamicMessageCallBack;
import com.mitabex.jia.honey.model.callback.dynamic.DynamicReportCallBack;
import com.mitabex.jia.honey.model.callback.dynamic.DynamicUnReadCallBack;
import com.mitabex.jia.honey.model.callback.dynamic.HotLabelCallBack;
import com.mitabex.jia.honey.model.callback.dynamic.ReleaseDynamicCallBack;
import com.mitabex.jia.honey.model.callback.dynamic.SearchLabelCallBack;
import com.mitabex.jia.honey.model.callback.dynamic.SignUpCallBack;
import com.mitabex.jia.honey.model.callback.dynamic.SignUpUserCallBack;

import java.util.LinkedHashMap;

/**
 * Id types differ between methods. signUp takes the dynamic id as a String, while every other
 * dynamic-id parameter here is an int. Callers must convert per method, and SignUpCallBack returns
 * the id as an int.
 */
public interface DynamicModel {

    //动态标签列表
    void searchLabel(int page, String labelName, SearchLabelCallBack callBack);

    //添加标签
    void addLabel(String labelName, AddLabelCallBack callBack);

    //获取热门标签列表
    void hotLabel(HotLabelCallBack callBack);

    //发布动态
    void releaseDynamic(LinkedHashMap<String, Object> parm, ReleaseDynamicCallBack callBack);

    //获取动态列表
    void getDynamicList(String userId, String labelName, int page, int pageSize, DynamicListCallBack callBack);

    //我的报名列表
    void getMySignUpActivity(int page, DynamicListCallBack callBack);

    //点赞、取消点赞
    void likeDynamic(int dynamiId, boolean like, int position, DynamicLikeCallBack callBack);

    //举报动态
    void reportDynamic(int dynamiId, DynamicReportCallBack callBack);

    //删除动态
    void delDynamic(int dynamiId, int position, DynamicDelCallBack callBack);

    //动态消息列表
    void getDynamicMessage(int page, DynamicMessageCallBack callBack);

    //动态报名
    void signUp(String dynamiId, int isAnonymity, int position, SignUpCallBack callBack);

    //动态报名取消
    void signUpCancel(int dynamiId, int cancelType, int position, SignUpCallBack callBack);

    //动态详情
    void getDynamicDetail(int dynamiId, DynamicDetailCallBack callBack);

    //评论
    void comment(String content, int atUserId, String firstRealId, String replayRealId, int dynamicId, int pid, int type, int position, CommentCallBack callBack);

    //报名用户
    void getSignUpUser(int dynamicId, int page, SignUpUserCallBack callBack);

    //是否有未读动态
    void getUnRead(DynamicUnReadCallBack callBack);
}
