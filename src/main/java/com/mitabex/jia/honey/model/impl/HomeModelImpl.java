/*
 * Builds query maps for the home screen's user endpoints, sends them through OkHttpUtils and turns
 * the JSON answers into beans for the callback interfaces. getUserList adds the stored filter to a
 * paged request and works out whether more pages follow. getRoundUserList and withdraw feed the
 * card stack with StackBean.UserListBean items, and strokeUser posts the batched like and dislike
 * arrays. Any callback may be null. A failure is still reported, as null, false or the failed page
 * number.
 */
package com.mitabex.jia.honey.model.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.commot.bean.StackBean;
import com.mitabex.jia.honey.commot.bean.UserListBean;
import com.mitabex.jia.honey.commot.bean.event.FilterParams;
import com.mitabex.jia.honey.commot.help.FastJson;
import com.mitabex.jia.honey.commot.network.OkHttpUtils;
import com.mitabex.jia.honey.model.HomeModel;
import com.mitabex.jia.honey.model.callback.home.RoundUserListCallBack;
import com.mitabex.jia.honey.model.callback.home.StrokeUserCallBack;
import com.mitabex.jia.honey.model.callback.home.UserListCallBack;
import com.mitabex.jia.honey.model.callback.home.WithdrawCallBack;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Home lists and swipes. The callers pass the list type and page to getUserList, and the type of the
 * last swipe (1 like, other dislike) to withdraw.
 */
public class HomeModelImpl implements HomeModel {

    /**
     * The page number is handed back on both success and failure, so the caller knows which page
     * the answer belongs to.
     */
    @Override
    public void getUserList(int listType, final int page, final UserListCallBack callBack) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("listType", listType);
        map.put("pageNumber", page);
        // The choices FilterActivity keeps in Const.FILTER narrow the list; unset values are left out.
        FilterParams filter = Const.FILTER;
        if (filter != null) {
            // A range is sent only when its upper bound is positive. A max of 0 means the range
            // was never set, and the lower bound is then left out too. Example: yearMin 20 with
            // yearMax 0 sends no age at all.
            if (filter.yearMax > 0) {
                map.put("ageLow", filter.yearMin);
                map.put("ageHigh", filter.yearMax);
            }
            if (filter.heightMax > 0) {
                map.put("heightLow", filter.heightMin);
                map.put("heightHigh", filter.heightMax);
            }
            if (filter.incomeMax > 0 && (filter.incomeMin != 30 || filter.incomeMax != 9999)) { // 30..300+ is any income, as in FilterDialog
                map.put("annualIncomeLow", filter.incomeMin);
                map.put("annualIncomeHigh", filter.incomeMax);
            }
            // -1 marks an unchosen place. Country, province and city are each sent on their own,
            // so a city can be sent without its country.
            if (filter.countryId != -1) map.put("country", filter.countryId);
            if (filter.provinceId != -1) map.put("province", filter.provinceId);
            if (filter.cityId != -1) map.put("city", filter.cityId);
            if (!TextUtils.isEmpty(filter.marriage)) map.put("maritalStatus", filter.marriage);
        }
        OkHttpUtils.get("honey/user/getUserPageList", map, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                JSONObject json = JSON.parseObject(data);
                List<UserListBean> list = FastJson.toJsonArr(json.getJSONArray("rows"), UserListBean.class);
                // As in the other paged lists, pageNum is the page count: more follow while it exceeds page.
                boolean hasMore = json.getIntValue("pageNum") > page;
                if (callBack != null) callBack.getUserList(list, page, hasMore);
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                if (callBack != null) callBack.getUserListFail(page);
            }
        });
    }

    @Override
    public void getRoundUserList(LinkedHashMap<String, Object> parm, final RoundUserListCallBack callBack) {
        // The caller's map is copied before the request, so later changes to it do not reach the
        // query. A null map is passed on as null.
        LinkedHashMap<String, Object> map = parm == null ? null : new LinkedHashMap<>(parm);
        OkHttpUtils.get("honey/user/v1/getRoundUserList", map, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // This answer is a bare JSON array of cards, not the object with rows used by the
                // paged list above.
                List<StackBean.UserListBean> list = FastJson.toJsonArr(data, StackBean.UserListBean.class);
                if (callBack != null) callBack.getRoundUserList(list);
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                if (callBack != null) callBack.getRoundUserListFail();
            }
        });
    }

    @Override
    public void withdraw(int lastType, final WithdrawCallBack callBack) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("type", lastType);
        OkHttpUtils.get(true, "honey/user/photosRecall", map, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // No card to restore comes back as an empty answer, reported as null.
                StackBean.UserListBean bean = TextUtils.isEmpty(data) || "{}".equals(data)
                        ? null : JSON.parseObject(data, StackBean.UserListBean.class);
                if (callBack != null) callBack.onWithdraw(bean);
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                // A failed request looks the same to the caller as an empty answer: both give
                // null.
                if (callBack != null) callBack.onWithdraw(null);
            }
        });
    }

    @Override
    public void strokeUser(JSONArray like, JSONArray notLike, final StrokeUserCallBack callBack) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("like", like);
        map.put("notLike", notLike);
        OkHttpUtils.postJson("honey/user/strokeUser", map, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (callBack != null) callBack.onStrokeUser(true);
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                if (callBack != null) callBack.onStrokeUser(false);
            }
        });
    }
}
