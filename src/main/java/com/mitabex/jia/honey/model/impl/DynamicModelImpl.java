/*
 * Sends each dynamic-feed request by building an ordered parameter map and issuing a GET or a JSON
 * POST through OkHttpUtils. The response is parsed with fastjson and the result is reported to the
 * supplied callback, which is skipped when null. The paged methods (feed, messages, label search,
 * sign-ups) echo the requested page and set hasMore by comparing the server's pageNum with it.
 * Write operations (release, like, delete, report, sign-up) report only a success flag, plus the
 * id, position or indices the caller passed in, so the caller can find the item to update. The
 * class keeps no state between calls.
 */
package com.mitabex.jia.honey.model.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.commot.bean.dynamic.DynamicBean;
import com.mitabex.jia.honey.commot.bean.dynamic.DynamicCommentBean;
import com.mitabex.jia.honey.commot.bean.dynamic.DynamicLabelBean;
import com.mitabex.jia.honey.commot.bean.dynamic.DynamicMessageBean;
import com.mitabex.jia.honey.commot.bean.dynamic.SignUpUserBean;
import com.mitabex.jia.honey.commot.help.FastJson;
import com.mitabex.jia.honey.commot.network.OkHttpUtils;
import com.mitabex.jia.honey.model.DynamicModel;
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
import java.util.List;

public class DynamicModelImpl implements DynamicModel {
    @Override
    public void getDynamicList(String aimId, String label, final int page, int dynamicType, final DynamicListCallBack callBack) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // aimUserId takes precedence: label is sent only when aimId is empty. When both are empty,
        // neither filter is sent.
        if (!TextUtils.isEmpty(aimId)) {
            params.put("aimUserId", aimId);
        } else if (!TextUtils.isEmpty(label)) {
            params.put("label", label);
        }
        params.put("pageNumber", page);
        // The dynamicType filter is sent only when it is positive, so 0 or a negative value
        // requests every type.
        if (dynamicType > 0) {
            params.put("dynamicType", dynamicType);
        }
        OkHttpUtils.get(true, "honey/user/getDynamicHomepageNew", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject json = JSON.parseObject(result);
                // Feed items come from the "rows" array of the response object, not from the
                // top-level body.
                List<DynamicBean> dynamics = FastJson.toJsonArr(json.getJSONArray("rows"), DynamicBean.class);
                // Example: pageNum 3 with page 2 gives hasMore true, and with page 3 gives false.
                // A missing pageNum reads as 0 through getIntValue, so hasMore is false.
                boolean hasMore = json.getIntValue("pageNum") > page;
                // The unread count comes back in the same response, so the list and the badge
                // update from one request.
                int unRead = json.getIntValue("noReadNum");
                if (callBack != null) {
                    callBack.getDynamicList(dynamics, unRead, page, hasMore);
                }
            }

            @Override
            public void onFailure(int code, String result) {
                if (callBack != null) {
                    // Only the page number goes back on failure, which lets the caller undo the
                    // paging state for that page. The code and body are discarded.
                    callBack.getDynamicListFail(page);
                }
            }
        });
    }

    @Override
    public void getDynamicDetail(int id, final DynamicDetailCallBack callBack) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("keyId", id);
        OkHttpUtils.get(true, "honey/user/getDynamicInfoByKeyId", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The whole response body is one dynamic object, unlike the list calls that read a
                // "rows" array.
                DynamicBean dynamic = JSON.parseObject(result, DynamicBean.class);
                if (callBack != null) {
                    callBack.getDynamicDetail(dynamic);
                }
            }

            @Override
            public void onFailure(int code, String result) {
                if (callBack != null) {
                    callBack.getDynamicDetailFail();
                }
            }
        });
    }

    @Override
    public void releaseDynamic(LinkedHashMap<String, Object> params, final ReleaseDynamicCallBack callBack) {
        OkHttpUtils.postJson(true, "honey/user/addDynamicInfo", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The response body is ignored; the caller learns only whether the release
                // succeeded.
                if (callBack != null) {
                    callBack.onReleaseDynamic(true);
                }
            }

            @Override
            public void onFailure(int code, String result) {
                if (callBack != null) {
                    callBack.onReleaseDynamic(false);
                }
            }
        });
    }

    @Override
    public void likeDynamic(final int id, final boolean isLike, final int position, final DynamicLikeCallBack callBack) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("keyId", id);
        // isDeleted is the inverse of isLike: liking sends 0 and unliking sends 1.
        params.put("isDeleted", isLike ? 0 : 1);
        OkHttpUtils.postJson(true, "honey/user/setDynamicLike", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (callBack != null) {
                    // id, isLike and position are returned unchanged on both paths, so the caller
                    // can match the result to the list item it toggled.
                    callBack.onLikeDynamic(id, isLike, position, true);
                }
            }

            @Override
            public void onFailure(int code, String result) {
                if (callBack != null) {
                    callBack.onLikeDynamic(id, isLike, position, false);
                }
            }
        });
    }

    @Override
    public void delDynamic(int id, final int position, final DynamicDelCallBack callBack) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("keyId", id);
        OkHttpUtils.postJson(true, "honey/user/delDynamicInfoByKeyId", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (callBack != null) {
                    // The position is echoed so the caller knows which list row the delete result
                    // belongs to.
                    callBack.onDelDynamic(true, position);
                }
            }

            @Override
            public void onFailure(int code, String result) {
                if (callBack != null) {
                    callBack.onDelDynamic(false, position);
                }
            }
        });
    }

    @Override
    public void getDynamicMessage(final int page, final DynamicMessageCallBack callBack) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("pageNumber", page);
        OkHttpUtils.get(true, "honey/user/getDynamicMsgByUserIdNew", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject json = JSON.parseObject(result);
                // Messages are paged the same way as the feed: rows for the items, pageNum for the
                // hasMore test.
                List<DynamicMessageBean> messages = FastJson.toJsonArr(json.getJSONArray("rows"), DynamicMessageBean.class);
                boolean hasMore = json.getIntValue("pageNum") > page;
                if (callBack != null) {
                    callBack.getDynamicMessage(messages, page, hasMore);
                }
            }

            @Override
            public void onFailure(int code, String result) {
                if (callBack != null) {
                    callBack.getDynamicMessageFail(page);
                }
            }
        });
    }

    @Override
    public void reportDynamic(int id, final DynamicReportCallBack callBack) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("keyId", id);
        OkHttpUtils.postJson(true, "honey/user/saveReportDynamic", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (callBack != null) {
                    // Only a success flag is reported; the report response body is not read.
                    callBack.onReportDynamic(true);
                }
            }

            @Override
            public void onFailure(int code, String result) {
                if (callBack != null) {
                    callBack.onReportDynamic(false);
                }
            }
        });
    }

    @Override
    public void getUnRead(final DynamicUnReadCallBack callBack) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // The feed endpoint is reused with the user's own id, page 1 and isLookUnRead set to 1.
        // Only noReadNum is read and the rows are ignored.
        params.put("aimUserId", Const.USER_USERID);
        params.put("pageNumber", 1);
        params.put("isLookUnRead", 1);
        OkHttpUtils.get("honey/user/getDynamicHomepageNew", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject json = JSON.parseObject(result);
                int unRead = json.getIntValue("noReadNum");
                if (callBack != null) {
                    callBack.onUnRead(unRead);
                }
            }

            @Override
            public void onFailure(int code, String result) {
                if (callBack != null) {
                    // Failure is reported as 0 unread, which the callback cannot tell apart from a
                    // real count of zero.
                    callBack.onUnRead(0);
                }
            }
        });
    }

    /**
     *
     * @param content 评论内容
     * @param dynamicId 动态ID
     * @param cUserId 作者或回复者ID
     * @param upperId 会回复评论用户id
     * @param parentId 别回复评论父评论的id
     * @param commentId 被回复评论的ID
     * @param dynamicIndex 主动评论时动态编号
     * @param commentIndex 回复评论时评论编号
     * @param callBack
     */
    @Override
    public void comment(String content, int dynamicId, String cUserId,
                        final String upperId, int parentId, int commentId,
                        final int dynamicIndex, final int commentIndex,
                        final CommentCallBack callBack) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("content", content);
        params.put("dynamicId", dynamicId);
        params.put("comUserId", cUserId);
        // The reply fields are sent only when upperId is non-empty. Otherwise the request is a
        // top-level comment on the dynamic, and parentId and commentId are not sent.
        if (!TextUtils.isEmpty(upperId)) {
            params.put("fromUserId", upperId);
            params.put("parentid", parentId);
            params.put("commentId", commentId);
        }
        OkHttpUtils.postJson(true, "honey/user/addDynamicComment", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The response is parsed as the newly created comment. It is returned with
                // dynamicIndex and commentIndex so the caller can insert it under the right
                // dynamic or reply.
                DynamicCommentBean comment = JSON.parseObject(result, DynamicCommentBean.class);
                if (callBack != null) {
                    callBack.onCommentSuc(dynamicIndex, commentIndex, comment);
                }
            }

            @Override
            public void onFailure(int code, String result) {
                if (callBack != null) {
                    // Failure carries no indices or comment, only the notification.
                    callBack.onCommentFail();
                }
            }
        });
    }

    @Override
    public void hotLabel(final HotLabelCallBack callBack) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("type", 0);
        OkHttpUtils.get(true, "honey/user/getHotLabels", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The hot-label response body is itself a JSON array, with no "rows" wrapper as in
                // the search call.
                List<DynamicLabelBean> labels = FastJson.toJsonArr(result, DynamicLabelBean.class);
                if (callBack != null) {
                    callBack.getHotLabel(labels);
                }
            }

            @Override
            public void onFailure(int code, String result) {
                if (callBack != null) {
                    // Failure is reported as a null list through the same method as success.
                    callBack.getHotLabel(null);
                }
            }
        });
    }

    @Override
    public void searchLabel(final int page, final String content, final SearchLabelCallBack callBack) {
        // Empty or null search text returns at once without a network call, through the same fail
        // callback with the page.
        if (TextUtils.isEmpty(content)) {
            if (callBack != null) {
                callBack.getSearchLabelFail(page);
            }
            return;
        }
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("pageNumber", page);
        params.put("label", content);
        OkHttpUtils.get(true, "honey/user/searchDynamicLabels", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject json = JSON.parseObject(result);
                List<DynamicLabelBean> labels = FastJson.toJsonArr(json.getJSONArray("rows"), DynamicLabelBean.class);
                boolean hasMore = json.getIntValue("pageNum") > page;
                // hasLabel is true when noLabel is 0 or missing, because getIntValue defaults to
                // 0. Any non-zero value makes it false.
                boolean hasLabel = json.getIntValue("noLabel") == 0;
                if (callBack != null) {
                    // The search text is echoed back so the caller can check the result against
                    // its current query.
                    callBack.getSearchLabel(labels, hasLabel, content, page, hasMore);
                }
            }

            @Override
            public void onFailure(int code, String result) {
                if (callBack != null) {
                    callBack.getSearchLabelFail(page);
                }
            }
        });
    }

    @Override
    public void addLabel(final String content, final AddLabelCallBack callBack) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("label", content);
        OkHttpUtils.postJson(true, "honey/user/addDynamicLabel", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The new label is built locally from the submitted text and the server's labelId.
                // A missing labelId gives an id of 0.
                int id = JSON.parseObject(result).getIntValue("labelId");
                DynamicLabelBean label = new DynamicLabelBean();
                label.setValue(content);
                label.setAimId(id);
                if (callBack != null) {
                    callBack.addLabel(true, label);
                }
            }

            @Override
            public void onFailure(int code, String result) {
                if (callBack != null) {
                    // Failure passes a null label along with false.
                    callBack.addLabel(false, null);
                }
            }
        });
    }

    @Override
    public void signUp(String aimId, int id, final int position, final SignUpCallBack callBack) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // Signing up names both the target user and the dynamic. The position is echoed so the
        // caller can update that row.
        params.put("aimUserId", aimId);
        params.put("dynamicId", id);
        OkHttpUtils.postJson(true, "honey/user/addActivityApply", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (callBack != null) {
                    callBack.onSignUp(true, position);
                }
            }

            @Override
            public void onFailure(int code, String result) {
                if (callBack != null) {
                    callBack.onSignUp(false, position);
                }
            }
        });
    }

    @Override
    public void signUpCancel(int id, int dyId, final int position, final SignUpCallBack callBack) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // Cancelling identifies the sign-up by its own keyId plus the dynamic id, not by the
        // target user.
        params.put("keyId", id);
        params.put("dynamicId", dyId);
        OkHttpUtils.postJson(true, "honey/user/delActivitySignUp", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (callBack != null) {
                    callBack.onCancelSignUp(true, position);
                }
            }

            @Override
            public void onFailure(int code, String result) {
                if (callBack != null) {
                    callBack.onCancelSignUp(false, position);
                }
            }
        });
    }

    @Override
    public void getMySignUpActivity(final int page, final DynamicListCallBack callBack) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("pageNumber", page);
        OkHttpUtils.get(true, "honey/user/getActivityInfo", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject json = JSON.parseObject(result);
                // Parsing and the callback are the same as in getDynamicList. The result arrives
                // through getDynamicList on the same callback type, so the callback cannot tell
                // which request produced the list.
                List<DynamicBean> dynamics = FastJson.toJsonArr(json.getJSONArray("rows"), DynamicBean.class);
                boolean hasMore = json.getIntValue("pageNum") > page;
                int unRead = json.getIntValue("noReadNum");
                if (callBack != null) {
                    callBack.getDynamicList(dynamics, unRead, page, hasMore);
                }
            }

            @Override
            public void onFailure(int code, String result) {
                if (callBack != null) {
                    callBack.getDynamicListFail(page);
                }
            }
        });
    }

    @Override
    public void getSignUpUser(final int page, int id, final SignUpUserCallBack callBack) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("pageNumber", page);
        params.put("dynamicId", id);
        OkHttpUtils.get(true, "honey/user/getApplicantUser", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject json = JSON.parseObject(result);
                List<SignUpUserBean> users = FastJson.toJsonArr(json.getJSONArray("rows"), SignUpUserBean.class);
                // Same hasMore rule as the other paged calls: true only while the server's pageNum
                // exceeds the requested page.
                boolean hasMore = json.getIntValue("pageNum") > page;
                if (callBack != null) {
                    callBack.getSignUpUser(users, page, hasMore);
                }
            }

            @Override
            public void onFailure(int code, String result) {
                if (callBack != null) {
                    // Failure reports only the page, as the other paged calls do.
                    callBack.getSignUpUserFail(page);
                }
            }
        });
    }
}
