/*
 * Implements SysModel as a set of independent network calls: each method builds a parameter map,
 * sends a GET or JSON POST through OkHttpUtils, parses the string payload with fastjson, and
 * reports to an optional callback, which is null-checked before each use. Image uploads take two
 * steps: first a token is fetched from the token endpoint, then the file goes to the QiNiuHelp
 * upload manager, whose completion and progress lambdas forward to UploadFileCallBack. Several
 * calls write static fields on Const (the product list and its selected index, the chat and video
 * switches, the busy reply delay) that other code reads later. Results come either synchronously
 * on early-return paths or from inside the OkHttpUtils result callback.
 */
package com.mitabex.jia.honey.model.impl;

import android.Manifest;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mitabex.jia.honey.app.App;
import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.commot.bean.HobbyLabelBean;
import com.mitabex.jia.honey.commot.bean.LabelBean;
import com.mitabex.jia.honey.commot.bean.MyCoinBean;
import com.mitabex.jia.honey.commot.bean.PayFailPromptBean;
import com.mitabex.jia.honey.commot.bean.SearchLocationInfo;
import com.mitabex.jia.honey.commot.bean.VipBean;
import com.mitabex.jia.honey.commot.help.FastJson;
import com.mitabex.jia.honey.commot.help.QiNiuHelp;
import com.mitabex.jia.honey.commot.network.OkHttpUtils;
import com.mitabex.jia.honey.commot.utils.CollectionUtils;
import com.mitabex.jia.honey.commot.utils.PhoneUtils;
import com.mitabex.jia.honey.commot.utils.ToastUtils;
import com.mitabex.jia.honey.commot.utils.conversion.NumberUtils;
import com.mitabex.jia.honey.model.SysModel;
import com.mitabex.jia.honey.model.callback.sys.CheckAppUpdateCallBack;
import com.mitabex.jia.honey.model.callback.sys.CheckImgCallBack;
import com.mitabex.jia.honey.model.callback.sys.CheckPhoneIsCanCallBack;
import com.mitabex.jia.honey.model.callback.sys.CoinListCallBack;
import com.mitabex.jia.honey.model.callback.sys.GetAuthPriceInfoCallBack;
import com.mitabex.jia.honey.model.callback.sys.HobbyLabelCallBack;
import com.mitabex.jia.honey.model.callback.sys.LabelCallBack;
import com.mitabex.jia.honey.model.callback.sys.NearbyAddressCallBack;
import com.mitabex.jia.honey.model.callback.sys.PayFailPromptCallBack;
import com.mitabex.jia.honey.model.callback.sys.ProductListCallBack;
import com.mitabex.jia.honey.model.callback.sys.UploadFileCallBack;
import com.mitabex.jia.honey.model.callback.sys.UploadFilesCallBack;
import com.orhanobut.logger.Logger;
import com.qiniu.android.storage.UploadOptions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Keeps no fields of its own; the only state it touches is static on Const.
 */
public class SysModelImpl implements SysModel {

    @Override
    public void uploadFile(String path, int type, final UploadFileCallBack callBack) {
        // A null or empty path fails at once with the caller's type, and no request is made.
        if (TextUtils.isEmpty(path)) {
            if (callBack != null) callBack.onUploadLocalFail(type);
            return;
        }

        // A path starting with http, which also matches https, counts as already uploaded:
        // progress is reported as 100 and the path itself comes back as the URL, so existing
        // remote images pass through unchanged.
        if (path.startsWith("http")) {
            if (callBack != null) {
                callBack.onUploading(100);
                callBack.onUploadLocalSuc(path, type);
            }
            return;
        }

        // The token request must succeed before any upload starts; its response string is used as
        // the upload token as is.
        OkHttpUtils.get(true, "v1/user/getQiniuyunToken", null, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // Const.getPhotoName(type) supplies the storage key, and the final URL is the
                // fixed media prefix plus the key the upload reports. The last UploadOptions
                // argument always returns false, so the upload is not cancelled from here.
                QiNiuHelp.getUploadManager().put(path, Const.getPhotoName(type), response, (key, info, response1) -> {
                    if (info.isOK()) {
                        String imageUrl = "http://media.example/" + key;
                        if (callBack != null) callBack.onUploadLocalSuc(imageUrl, type);
                    } else {
                        // The error is shown as a toast and logged before the callback runs, so a
                        // failure is visible even when callBack is null.
                        ToastUtils.show(info.error);
                        Logger.e("上传图片失败：" + info.error + "  " + path);
                        if (callBack != null) callBack.onUploadLocalFail(type);
                    }
                }, new UploadOptions(null, null, false
                        , (key, percent) -> {
                    // The percent from the upload's progress handler is forwarded unchanged.
                    if (callBack != null) callBack.onUploading(percent);
                }, () -> false));
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // A token failure reports through the same method and type as an upload failure,
                // so callers see no difference between the two.
                if (callBack != null) callBack.onUploadLocalFail(type);
            }
        });
    }

    /**
     * Follows the same token-then-upload flow as the path overload, but has no http shortcut; only
     * null bytes fail early, and an empty array still goes to the upload.
     */
    @Override
    public void uploadFile(byte[] bytes, int type, final UploadFileCallBack callBack) {
        if (bytes == null) {
            if (callBack != null) callBack.onUploadLocalFail(type);
            return;
        }

        OkHttpUtils.get(true, "v1/user/getQiniuyunToken", null, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                QiNiuHelp.getUploadManager().put(bytes, Const.getPhotoName(type), response, (key, info, response1) -> {
                    if (info.isOK()) {
                        String imageUrl = "http://media.example/" + key;
                        if (callBack != null) callBack.onUploadLocalSuc(imageUrl, type);
                    } else {
                        ToastUtils.show(info.error);
                        Logger.e("上传图片失败：" + info.error + "  " + bytes);
                        if (callBack != null) callBack.onUploadLocalFail(type);
                    }
                }, new UploadOptions(null, null, false
                        , (key, percent) -> {
                    if (callBack != null) callBack.onUploading(percent);
                }, () -> false));
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (callBack != null) callBack.onUploadLocalFail(type);
            }
        });
    }

    /**
     * Uploads a list of paths with one shared token and reports once, after every entry has
     * finished. Slots blanked by a failure, and entries that were blank on input, are removed
     * before delivery, so the returned list may be shorter than the input but keeps its order.
     */
    @Override
    public void uploadLocalImg(int model, List<String> paths, final UploadFilesCallBack callBack) {
        // A null or empty list reports null at once, the same value a token failure gives.
        if (CollectionUtils.isEmpty(paths)) {
            if (callBack != null) callBack.onUploadLocalList(model, null);
            return;
        }

        final int size = paths.size();
        // Filled with zeros so percents.set(index, ...) works for any index and the average counts
        // every entry from the start.
        final List<Double> percents = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            percents.add(0.0);
        }

        // A copy, so results can be written in place without changing the caller's list; remote
        // entries keep their original value here.
        final List<String> urls = new ArrayList<>(paths);

        OkHttpUtils.get(true, "v1/user/getQiniuyunToken", null, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(final String response) {
                // A one-element array, so the anonymous callbacks can increment a shared counter.
                // Each entry adds exactly one, and the increment that reaches size delivers the
                // list. Example with three paths, one http and two local: the loop raises the
                // count to 1, and the two upload completions raise it to 2 and 3, the third one
                // delivering.
                final int[] imgSum = {0};
                for (int i = 0; i < size; i++) {
                    final int index = i;
                    final String path = paths.get(index);
                    // Blank or already-remote entries count as done without an upload; if all
                    // entries are like this, delivery happens inside this loop on the last one.
                    if (TextUtils.isEmpty(path) || path.startsWith("http")) {
                        ++imgSum[0];
                        percents.set(index, 100.0);
                        if (callBack != null && imgSum[0] == size) {
                            // Walks backwards so that removing a blank slot does not shift indices
                            // still to be checked.
                            for (int j = size - 1; j >= 0; j--) {
                                if (TextUtils.isEmpty(urls.get(j)))
                                    urls.remove(j);
                            }
                            callBack.onUploadLocalList(model, urls);
                        }

                    } else uploadLocalImg(path, response, false, new UploadFileCallBack() {
                        @Override
                        public void onUploading(double percent) {
                            // Overall progress is the mean of all entry values over size, for
                            // example 100.0, 40.0 and 10.0 give 50.0.
                            percents.set(index, percent);
                            if (callBack != null) {
                                double sumP = 0;
                                for (Double per : percents) {
                                    sumP += per;
                                }

                                callBack.onUploadings(sumP / size);
                            }
                        }

                        @Override
                        public void onUploadLocalSuc(String url, int type) {
                            // The URL goes into this entry's own slot, so output order follows
                            // input order whatever order the uploads finish in.
                            ++imgSum[0];
                            percents.set(index, 100.0);
                            urls.set(index, url);
                            if (callBack != null && imgSum[0] == size) {
                                for (int j = size - 1; j >= 0; j--) {
                                    if (TextUtils.isEmpty(urls.get(j)))
                                        urls.remove(j);
                                }
                                callBack.onUploadLocalList(model, urls);
                            }
                        }

                        @Override
                        public void onUploadLocalFail(int type) {
                            // A failure blanks the slot so the final sweep drops it; the batch
                            // still completes instead of failing as a whole.
                            ++imgSum[0];
                            percents.set(index, 100.0);
                            urls.set(index, "");
                            if (callBack != null && imgSum[0] == size) {
                                for (int j = size - 1; j >= 0; j--) {
                                    if (TextUtils.isEmpty(urls.get(j)))
                                        urls.remove(j);
                                }
                                callBack.onUploadLocalList(model, urls);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // A token failure reports null for the whole batch, and no entry is uploaded.
                if (callBack != null) callBack.onUploadLocalList(model, null);
            }
        });
    }

    /**
     * Uploads one local file with a token the caller already holds, which lets the batch method
     * share a single token fetch. The key comes from Const.getPhotoName(isAvatar), and the type
     * passed back is 0 for an avatar and 1 otherwise.
     */
    public void uploadLocalImg(String path, String token, boolean isAvatar, final UploadFileCallBack callBack) {
        QiNiuHelp.getUploadManager().put(path, Const.getPhotoName(isAvatar), token, (key, info, response1) -> {
            if (info.isOK()) {
                String imageUrl = "http://media.example/" + key;
                if (callBack != null)
                    callBack.onUploadLocalSuc(imageUrl, !isAvatar ? 1 : 0);
            } else {
                ToastUtils.show(info.error);
                Logger.e("上传图片失败：" + info.error + "  " + path);
                if (callBack != null)
                    callBack.onUploadLocalFail(!isAvatar ? 1 : 0);
            }
        }, new UploadOptions(null, null, false
                , (key, percent) -> {
            if (callBack != null) callBack.onUploading(percent);
        }, () -> false));
    }

    @Override
    public void getHobbyLabelList(final HobbyLabelCallBack callBack) {
        OkHttpUtils.get(true, "honey/user/getHobbieAimList", null, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The whole payload is parsed as a HobbyLabelBean array; a failed request gives
                // the callback null instead of a list.
                List<HobbyLabelBean> list = FastJson.toJsonArr(result, HobbyLabelBean.class);
                if (callBack != null) callBack.onHobbyList(list);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                if (callBack != null) callBack.onHobbyList(null);
            }
        });
    }

    @Override
    public void getProductList(ProductListCallBack callBack) {
        // A non-empty cached Const.vipBeanList is served with its stored index, so only the first
        // call, or one after an empty result, reaches the network; nothing here refreshes a filled
        // cache.
        if (!CollectionUtils.isEmpty(Const.vipBeanList)) {
            if (callBack != null)
                callBack.getProductList(Const.vipBeanList, Const.vipIndex);
            return;
        }

        OkHttpUtils.get(true, "honey/user/getProductList", null, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Overwrites the shared cache and resets vipIndex to 0 before the scan, so the
                // first product is the default when none is flagged.
                Const.vipBeanList = FastJson.toJsonArr(result, VipBean.class);
                Const.vipIndex = 0;
                for (int i = 0, size = Const.vipBeanList.size(); i < size; i++) {
                    // The first entry whose selected equals "1" wins; flags 0, 1, 1 give index 1.
                    if ("1".equals(Const.vipBeanList.get(i).selected)) {
                        Const.vipIndex = i;
                        break;
                    }
                }
                if (callBack != null)
                    callBack.getProductList(Const.vipBeanList, Const.vipIndex);
            }

            @Override
            public void onFailure(int i, String s) {
                // A failure leaves Const untouched, so a later call tries the request again.
                if (callBack != null)
                    callBack.getProductListFail();
            }
        });
    }

    @Override
    public void special() {
        LinkedHashMap<String, Object> param = new LinkedHashMap<>();
        param.put("appCode", PhoneUtils.getVersionCode(App.getContext()));
        OkHttpUtils.get("honey/user/special", param, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The two flags are always opposite: a switch of "1" enables chat and disables
                // video, while any other value, or a missing field that reads as null, does the
                // reverse.
                String status = JSON.parseObject(data).getString("switch");
                Const.isCanChat = "1".equals(status);
                Const.isCanVideo = !"1".equals(status);
            }

            // A failure leaves both flags as they were.
            @Override
            public void onFailure(int statusCode, String error_msg) {

            }
        });
    }

    @Override
    public void checkImg(final String url, final CheckImgCallBack callBack) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("imgurl", url);
        OkHttpUtils.get(true, "v1/user/checkImg", map, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                if (callBack != null) {
                    // The callback receives 1 only when the reply is exactly "1", -1 for any other
                    // reply, and 0 when the request itself fails, so 0 means the check did not
                    // run.
                    if ("1".equals(response))//合规，可以通过
                        callBack.onCheckImg(url, 1);
                    else//不合规，不可以通过
                        callBack.onCheckImg(url, -1);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                if (callBack != null)
                    callBack.onCheckImg(url, 0);//校验接口异常
            }
        });
    }

    @Override
    public void uploadStartInfo() {
        // Startup details are posted as JSON. Location permission and notification state are read
        // at call time, and the reply is ignored either way.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("packageName", App.getContext().getPackageName());
        map.put("innerVersion", PhoneUtils.getVersionCode(App.getContext()));
        map.put("version", PhoneUtils.getVersionName(App.getContext()));
        map.put("channel", Const.channelForm);
        map.put("deviceId", PhoneUtils.getMobileId(App.getContext()));
        map.put("hasLocation", ContextCompat.checkSelfPermission(App.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
        map.put("hasNotice", NotificationManagerCompat.from(App.getContext()).areNotificationsEnabled());
        map.put("phoneBrand", PhoneUtils.getPhoneBrand());
        OkHttpUtils.postJson("honey/user/saveLoginStartUpInfo", map, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }
        });
    }

    @Override
    public void checkAppUpdate(final CheckAppUpdateCallBack callBack) {
        OkHttpUtils.get("honey/user/getAppVersionInfo", null, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // With a callback, the raw reply is handed over unparsed.
                if (callBack != null)
                    callBack.onCheckApp(response);
                else {
                    // With no callback, the reply goes to Const.checkAppUpdate on the current
                    // activity, but only if one exists and is not finishing.
                    ToolbarBaseActivity activity = App.getCurActivity();
                    if (activity != null && !activity.isFinishing())
                        Const.checkAppUpdate(activity, response, false);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // A failure is reported as null only when a callback exists; with none, nothing
                // happens.
                if (callBack != null)
                    callBack.onCheckApp(null);
            }
        });
    }

    @Override
    public void payFailPrompt(final PayFailPromptCallBack callBack) {
        OkHttpUtils.get("honey/user/payFailPrompt", null, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // The payload is parsed as a PayFailPromptBean array; a failure gives null.
                List<PayFailPromptBean> list = FastJson.toJsonArr(response, PayFailPromptBean.class);
                if (callBack != null) callBack.getPayFailPrompt(list);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                if (callBack != null) callBack.getPayFailPrompt(null);
            }
        });
    }

    @Override
    public void savePayFailPrompt(String reasons, String reportKeyId, int type, String logInfo
            , String errorCode) {
        // The arguments are posted unchanged, and the reply is ignored whether it succeeds or
        // fails.
        LinkedHashMap<String, Object> param = new LinkedHashMap<>();
        param.put("reasons", reasons);
        param.put("reportKeyId", reportKeyId);
        param.put("type", type);
        param.put("logInfo", logInfo);
        param.put("errorCode", errorCode);
        OkHttpUtils.postJson("honey/user/savePayFailPrompt", param, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {

            }
        });
    }

    @Override
    public void searchNearbyAddress(String lat, String lng, final int pageNum, final NearbyAddressCallBack callBack) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("pageNumber", pageNum);
        OkHttpUtils.get(true, "honey/user/getLocationPrompt", map, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                JSONObject result = JSON.parseObject(response);
                // The reply is an object whose rows array holds this page's addresses.
                List<SearchLocationInfo> addresses = FastJson.toJsonArr(result.getJSONArray("rows"), SearchLocationInfo.class);
                // hasMore is true only when the reply's pageNum is strictly larger than the
                // requested page: requested 2 with pageNum 3 gives true, and with 2 gives false.
                boolean hasMore = result.getIntValue("pageNum") > pageNum;
                if (callBack != null) callBack.getNearbyAddress(addresses, pageNum, hasMore);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // The requested page number is passed back with the failure.
                if (callBack != null) callBack.getNearbyAddressFail(pageNum);
            }
        });
    }

    @Override
    public void getAuthPriceInfo(final GetAuthPriceInfoCallBack callBack) {
        OkHttpUtils.get(true, "honey/user/getAuthPriceInfoByMonth", null, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // The reply is parsed as one object. The string fields stay null when absent,
                // while vipConfigId uses getIntValue and becomes 0 when absent.
                JSONObject result = JSON.parseObject(response);
                String pricePer = result.getString("averagePrice");
                String originalPrice = result.getString("originalPrice");
                String presentPrice = result.getString("presentPrice");
                String days = result.getString("days");
                String fitNum = result.getString("fitUserNum");
                String authNum = result.getString("authUserNum");
                int vipConfigId = result.getIntValue("vipConfigId");
                // averagePrice is passed as the first argument, followed by presentPrice, days,
                // vipConfigId and fitUserNum.
                if (callBack != null)
                    callBack.getAuthPriceInfo(pricePer, presentPrice, days, vipConfigId, fitNum);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                if (callBack != null) callBack.getAuthPriceInfoFail();
            }
        });
    }

    @Override
    public void getCommodityList(final CoinListCallBack callBack) {
        OkHttpUtils.get(true, "honey/user/getCommodityList", null, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // The reply is an object: myCoin is passed on as a string, and commodityList is
                // parsed into MyCoinBean items.
                JSONObject result = JSON.parseObject(response);
                String myCoin = result.getString("myCoin");
                List<MyCoinBean> list = FastJson.toJsonArr(result.getJSONArray("commodityList"), MyCoinBean.class);
                if (callBack != null)
                    callBack.getCoinList(list, myCoin);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                if (callBack != null) callBack.getCoinListFail();
            }
        });
    }

    @Override
    public void getLabelList(final int type, final LabelCallBack callBack) {
        // A type of 0 selects the first endpoint and any other value the second; type is echoed in
        // both callbacks so the caller can tell which list answered.
        String url = type == 0 ? "honey/user/choiceFriendAimList" : "honey/user/getHopeGetList";
        OkHttpUtils.get(true, url, null, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                List<LabelBean> list = FastJson.toJsonArr(response, LabelBean.class);
                if (callBack != null) callBack.onTabListSuc(type, list);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                if (callBack != null) callBack.onTabListFail(type);
            }
        });
    }

    @Override
    public void checkPhoneIsCan(final String phone, final CheckPhoneIsCanCallBack callBack) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("phoneNumber", phone);
        OkHttpUtils.get(true, "honey/user/getRegisteredByPhone", map, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // The number counts as usable only when isExist is 0, and a missing field also
                // reads as 0 through getIntValue.
                boolean isCan = JSON.parseObject(response).getIntValue("isExist") == 0;
                if (callBack != null) callBack.onCheckPhoneIsCan(isCan);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // A failed request reports false, the same result as a number that is already
                // registered.
                if (callBack != null)
                    callBack.onCheckPhoneIsCan(false);
            }
        });
    }

    @Override
    public void getGlobalConfig() {
        OkHttpUtils.get("honey/user/configParamInfo", null, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                JSONObject result = JSON.parseObject(response);
                // delayed_reply is read as a string and converted by NumberUtils.toInt with 15 as
                // the default.
                int time = NumberUtils.toInt(result.getString("delayed_reply"), 15);
                Const.busy_message_time = time;
            }

            // A failure keeps the previous Const.busy_message_time.
            @Override
            public void onFailure(int statusCode, String error_msg) {

            }
        });
    }
}
