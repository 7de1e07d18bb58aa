/*
 * Sends asynchronous GET, JSON POST and multipart file POST requests through one shared
 * OkHttpClient and hands the results back on the main thread. Each public entry point resolves a
 * relative path against a base URL and builds the body. It then passes the request builder through
 * setHeader, which adds a timestamp, a random nonce, device info and a signature, before
 * deliveryResult enqueues the call. deliveryResult unwraps the server's code/data/message envelope
 * and routes to sendSuccessCallBack or sendFailCallback, and both post to the main-thread Handler.
 * While a POST is in flight its URL sits in a shared list, so a second POST to the same URL is
 * refused until the first one completes.
 */
package com.mitabex.jia.honey.commot.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.app.App;
import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.base.activity.BaseActivity;
import com.mitabex.jia.honey.commot.bean.event.TokeFailure;
import com.mitabex.jia.honey.commot.dp.SP;
import com.mitabex.jia.honey.commot.utils.CollectionUtils;
import com.mitabex.jia.honey.commot.utils.EventBusUtils;
import com.mitabex.jia.honey.commot.utils.PhoneUtils;
import com.mitabex.jia.honey.commot.utils.ToastUtils;
import com.mitabex.jia.honey.commot.utils.conversion.StringUtils;
import com.mitabex.jia.honey.commot.utils.encryption.SignatureUtils;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpUtils {

    /**
     * Overwritten on every getBaseUrl call that resolves a relative path, so it holds whichever
     * base was used last.
     */
    public static String BASE_URL = "";
    /**
     * 正式ip
     */
    public static String FORMAL_IP = "server.example";
    public static String TEST_IP = "203.0.113.10:8888";

    /**
     * 网络请求成功
     */
    public static final int CODE_SUCCESS = 200;
    /**
     * 请求失败/数据异常
     */
    public static final int CODE_DEAL_WITH_FAILURE = -2;
    /**
     * 服务异常
     */
    public static final int CODE_SERVICE_ERROR = 500;
    /**
     * 未登录
     */
    public static final int CODE_TOKEN_FAILURE = 401;
    /***
     * 网络异常
     */
    public static final int CODE_NO_NET = -200;

    /**
     * Built once at class initialisation from FORMAL_IP, so assigning FORMAL_IP later does not
     * change this value.
     */
    public static String formalUrl = "https://" + FORMAL_IP + "/web/";
    /**
     * Gates the token-failure event so that only the first 401 posts it; nothing in this class
     * sets it back to true.
     */
    public static boolean tokenFailureLogin = true;

    private static OkHttpUtils mInstance;
    private final OkHttpClient mOkHttpClient;
    private final Handler mDelivery;
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    /**
     * 防重复请求
     */
    private final static ArrayList<String> urls = new ArrayList<>();


    private OkHttpUtils() {
        // Connect and write time out after 10 seconds and reads after 30; all requests share this
        // client and its dispatcher.
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        // Bound to the main looper so that callbacks posted from OkHttp's worker threads run on
        // the UI thread.
        mDelivery = new Handler(Looper.getMainLooper());
    }

    /**
     * 根据文件名获取MIME类型
     */
    private static MediaType getMimeType(String filename) {
        // The lookup goes by the file name's extension, and a name the map does not know falls
        // back to application/octet-stream.
        FileNameMap filenameMap = URLConnection.getFileNameMap();
        String contentType = filenameMap.getContentTypeFor(filename);
        if (contentType == null) {
            contentType = "application/octet-stream";
        }
        return MediaType.parse(contentType);
    }


    /**
     * A URL containing "http" anywhere is returned unchanged. Otherwise the stored "baseUrlSugar"
     * preference is used as the prefix when it is non-empty, else formalUrl; for example
     * "honey/user/login" becomes formalUrl + "honey/user/login".
     */
    public static String getBaseUrl(String url) {
        if (!url.contains("http")) {
            String baseUrlSugar = SP.getString(App.getContext(), "baseUrlSugar", "");
            if (!baseUrlSugar.equals("")) {
                BASE_URL = baseUrlSugar;
            } else {
                BASE_URL = formalUrl;
            }
            url = BASE_URL + url;
        }
        return url;
    }

    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");


    /**
     * Lazy singleton; synchronized so concurrent first calls cannot create two clients.
     */
    private static synchronized OkHttpUtils getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpUtils();
        }
        return mInstance;
    }

    /**
     * 设置TOKEN
     */
    private Request.Builder setHeader(Request.Builder build, String url, LinkedHashMap<String, Object> params) {
        // The six-character random string is used twice, as the "notice" header and as input to
        // the signature, so both must come from this one value.
        String noticestr = StringUtils.createRandomCharData(6);
        // Login, register, start-up-info and pre-order paths send the full phone info with spaces
        // stripped; every other path sends "{}".
        boolean isAppType = url.contains("honey/user/login")
                || url.contains("honey/user/register")
                || url.contains("honey/user/saveLoginStartUpInfo")
                || url.contains("honey/user/getPreOrder");
        String mobileInfo;
        if (isAppType) {
            mobileInfo = PhoneUtils.getPhoneInfo(App.getContext()).replaceAll(" ", "");
        } else {
            mobileInfo = "{}";
        }
        // Unix time in seconds, not milliseconds.
        String timestamp = (System.currentTimeMillis() / 1000) + "";
        // When params is non-null, the caller's map is modified in place and keeps appType,
        // mobileInfo and timestamp after the call. GET query strings and POST bodies are built
        // before this method runs, so those three keys never reach the query or the body.
        if (params == null)
            params = new LinkedHashMap<>();
        params.put("appType", "android");
        params.put("mobileInfo", mobileInfo);
        params.put("timestamp", timestamp);
        // The signature covers every param plus the three added fields and the nonce. The same
        // timestamp and mobileInfo values are therefore repeated in the headers for the server to
        // check against.
        String sign = SignatureUtils.getSignature(params, noticestr);
        // header() replaces any earlier value for the same name, so each of these headers appears
        // once.
        Request.Builder builder = build
                .header("token", Const.USER_TOKEN)
                .header("from", Const.channelForm)
                .header("packageName", App.getContext().getPackageName())
                .header("language", "zh")
                .header("notice", noticestr)
                .header("appType", "android")
                .header("mobileInfo", mobileInfo)
                .header("timestamp", timestamp)
                .header("versionCode", PhoneUtils.getVersionCode(App.getContext()) + "")
                .header("version", PhoneUtils.getVersionName(App.getContext()))
                .header("sign", sign);
        return builder;
    }

    public static Call get(boolean isToast, String url, LinkedHashMap<String, Object> params, ResultCallback<String> callback) {
        return getInstance().getRequest(isToast, url, params, callback);
    }

    /**
     * Same as the overload above, with the toast on failure turned off.
     */
    public static Call get(String url, LinkedHashMap<String, Object> params, ResultCallback<String> callback) {
        return getInstance().getRequest(false, url, params, callback);
    }

    /**
     * 异步的get请求
     *
     * @param url      请求的url
     * @param callback 请求回调
     */
    private Call getRequest(boolean isToast, String url, LinkedHashMap<String, Object> params, ResultCallback<String> callback) {
        url = getBaseUrl(url);
        // Pairs are joined in insertion order as key=value using each value's string form. For
        // example {a=1, b=x} on ".../list" gives ".../list?a=1&b=x", and a URL already ending in
        // '?' gets no second '?'.
        if (!CollectionUtils.isEmpty(params)) {
            StringBuilder mStringBuilder = new StringBuilder();
            int index = 0;
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                if (index == 0) {
                    if (!url.endsWith("?"))
                        mStringBuilder.append("?");
                } else {
                    mStringBuilder.append("&");
                }
                mStringBuilder.append(key).append("=").append(value);
                index++;
            }
            url = url + mStringBuilder.toString();
        }
        // The OAuth access_token URL is sent bare; every other GET goes through setHeader. GET
        // requests are not checked against the duplicate-URL list.
        Request request = url.startsWith("https://api.weixin.qq.com/sns/oauth2/access_token")
                ? new Request.Builder().url(url).build()
                : setHeader(new Request.Builder()
                .url(url), url, params)
                .build();
        // The label string is used only for the success and failure log lines.
        return deliveryResult(isToast, url, "Get: " + url, callback, request);
    }

    /**
     * 文件上传,可带参数
     * 异步post请求
     *
     * @param url      请求的url
     * @param params   String类型的map参数
     * @param files    File类型的map参数
     * @param callback 请求回调
     */
    public static Call postFile(boolean isToast, String url, LinkedHashMap<String, Object> params, LinkedHashMap<String, String> files,
                                ResultCallback<String> callback, ProgressListener listener) {
        return getInstance().postRequest(isToast, url, params, files, callback, listener);
    }

    public static Call postFile(String url, LinkedHashMap<String, Object> params, LinkedHashMap<String, String> files,
                                ResultCallback<String> callback, ProgressListener listener) {
        // Defaults isToast to false.
        return getInstance().postRequest(false, url, params, files, callback, listener);
    }

    private Call postRequest(boolean isToast, String url, LinkedHashMap<String, Object> params,
                             LinkedHashMap<String, String> files, ResultCallback<String> callback,
                             ProgressListener listener) {
        url = getBaseUrl(url);
        // The key is the fully resolved URL. A repeat while the first request is pending shows a
        // toast and returns null instead of a Call, so callers must handle null.
        if (urls.contains(url)) {
            // 重复请求
            ToastUtils.show(R.string.frequent);
            return null;
        }
        urls.add(url);
        // Builds a JSON-like string only for logging; it keeps a trailing comma before the closing
        // brace.
        StringBuilder mStringBuilder = new StringBuilder();
        mStringBuilder.append("{");
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (!CollectionUtils.isEmpty(params)) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                String key = entry.getKey();
                // Every param value must be a String here, since a non-String value throws
                // ClassCastException.
                String value = (String) entry.getValue();
                builder.addFormDataPart(key, value);
                mStringBuilder.append("\"").append(key).append("\"").append(":")
                        .append("\"").append(value).append("\"").append(",");
            }
        } else {
            // With no params, this empty part keeps the body from being empty when no files follow
            // either; OkHttp refuses to build a multipart body with zero parts.
            builder.addFormDataPart("", "");
        }
        if (files != null && files.size() > 0) {
            String filename;
            String public_key;
            // Each key is the form field name and each value a local file path. A path that does
            // not exist is skipped without error but is still logged.
            for (String value : files.keySet()) {
                filename = value;
                public_key = files.get(value);
                File file = new File(public_key);
                if (file.exists()) {
                    MediaType mediaType = getMimeType(file.getName());
                    builder.addFormDataPart(filename, file.getName(), RequestBody.create(mediaType, file));
                    mStringBuilder.append("\"").append(filename).append("\"").append(":")
                            .append("\"").append(file.getPath()).append("\"").append(",");
                }
                Logger.i(file + "\t是否存在" + file.exists());
            }
        }
        MultipartBody requestBody = builder.build();
        // The multipart body and listener go to ProgressHelper.addProgressRequestListener, and the
        // body it returns is the one posted.
        Request request = setHeader(new Request.Builder()
                .url(url), url, params)
                .post(ProgressHelper.addProgressRequestListener(requestBody, listener))
                .build();
        // The log label receives the closing brace appended here, after all params and files.
        return deliveryResult(isToast, url, "Post File: " + url + "\nParams: " + mStringBuilder.append("}").toString(), callback, request);
    }

    public static Call postJson(boolean isToast, String url, LinkedHashMap<String, Object> params, ResultCallback<String> callback) {
        return getInstance().postRequestObject(isToast, url, callback, params);
    }


    public static Call postJson(String url, LinkedHashMap<String, Object> params, ResultCallback<String> callback) {
        return getInstance().postRequestObject(false, url, callback, params);
    }

    /**
     * Shares the duplicate-URL guard with postRequest, so a JSON POST and a file POST to the same
     * URL block each other.
     */
    private Call postRequestObject(boolean isToast, String url, ResultCallback<String> callback, LinkedHashMap<String, Object> params) {
        url = getBaseUrl(url);
        if (urls.contains(url)) {
            // 重复请求
            ToastUtils.show(R.string.frequent);
            return null;
        }
        urls.add(url);
        JSONObject jsonObject = new JSONObject();
        if (!CollectionUtils.isEmpty(params)) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                String key = String.valueOf(entry.getKey());
                Object value = entry.getValue();
                // Null values are dropped. A String beginning with "{" or "[" is parsed into a
                // nested JSON object or array, so "{\"a\":1}" is sent as an object while "abc"
                // stays a string.
                if (value != null) {
                    if (value instanceof JSONObject) {
                        jsonObject.put(key, (JSONObject) value);
                    } else if (value instanceof JSONArray) {
                        jsonObject.put(key, (JSONArray) value);
                    } else if (value instanceof String) {
                        String values = String.valueOf(value);
                        if (values.startsWith("{")) {
                            jsonObject.put(key, JSON.parseObject(values));
                        } else if (values.startsWith("[")) {
                            jsonObject.put(key, JSON.parseArray(values));
                        } else {
                            jsonObject.put(key, value);
                        }
                    } else {
                        jsonObject.put(key, value);
                    }
                }
            }
        }
        // Serialised once here for the body and again below for the log; both produce the same
        // text.
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, jsonObject.toJSONString());
        Request request = setHeader(new Request.Builder()
                .url(url), url, params)
                .post(body).build();
        return deliveryResult(isToast, url, "Post Json: " + url + "\nParams: " + jsonObject.toJSONString(), callback, request);
    }

    /**
     * 处理返回
     */
    private Call deliveryResult(final boolean isToast, final String url, final String params, final ResultCallback<String> callback, Request request) {
        if (mOkHttpClient == null)
            getInstance();
        // enqueue runs the call on OkHttp's dispatcher threads, so both callbacks below run off
        // the main thread.
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, final IOException e) {
                e.printStackTrace();
                // The URL is removed before any callback runs, so the caller can retry from within
                // its failure handler.
                urls.remove(url);
                // Any transport-level IOException is reported as CODE_NO_NET.
                sendFailCallback(isToast, callback, e, params, "onFailure", CODE_NO_NET);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                urls.remove(url);
                String errorMessage = "";
                String data = "";
                try {
                    // The HTTP status is kept only for the OAuth URL or an empty body. Otherwise
                    // the envelope's code replaces it, so HTTP 200 with {"code":401,"message":"x"}
                    // ends up with code 401 and data "x".
                    Integer code = response.code();
                    data = response.body().string();
                    if (!url.contains("https://api.weixin.qq.com/sns/oauth2/access_token") && !TextUtils.isEmpty(data)) {
                        JSONObject jsonObject = JSON.parseObject(data);
                        // If the envelope has no "code" field, getInteger gives null and the
                        // comparison below throws on unboxing; the catch then reports
                        // CODE_DEAL_WITH_FAILURE.
                        code = jsonObject.getInteger("code");
                        data = jsonObject.getString("data");
                        errorMessage = jsonObject.getString("message");
                        // On an envelope error, data is replaced with the server message, so the
                        // failure path logs the message as the body.
                        if (code != CODE_SUCCESS) {
                            data = errorMessage;
                        }
                    }
                    /**
                     * token失效
                     */
                    if (tokenFailureLogin) {
                        // Posts one TokeFailure event and clears the flag, so later 401s still
                        // reach the failure callback but post no further events.
                        if (code == CODE_TOKEN_FAILURE) {
                            tokenFailureLogin = false;
                            EventBusUtils.postEvent(new TokeFailure());
                        }
                    }
                    if (code == CODE_SUCCESS) {
                        Logger.i("成功：" + params + "\nBody: " + data);
                        sendSuccessCallBack(callback, data);
                    } else {
                        // The exception carries the server message, which sendFailCallback shows
                        // for codes it has no localised text for.
                        sendFailCallback(isToast, callback, new Exception(errorMessage), params, data, code);
                    }
                } catch (Exception e) {
                    // Body read errors, JSON parse errors and the null-code case all map to
                    // CODE_DEAL_WITH_FAILURE.
                    sendFailCallback(isToast, callback, e, params, data, CODE_DEAL_WITH_FAILURE);
                }
            }
        });
        return call;
    }

    /**
     * 请求成功回调
     */
    private void sendSuccessCallBack(final ResultCallback<String> callback, final String data) {
        // Runs on the main thread. If onSuccess throws, a toast is shown and the same callback's
        // onFailure receives CODE_DEAL_WITH_FAILURE and the raw data.
        mDelivery.post(() -> {
            if (callback != null) {
                try {
                    callback.onSuccess(data);
                } catch (Exception e) {
                    ToastUtils.show(R.string.abnormal_data);
                    e.printStackTrace();
                    if (callback != null)
                        callback.onFailure(CODE_DEAL_WITH_FAILURE, data);
                }
            }
        });
    }


    /**
     * 请求失败回调
     */
    private void sendFailCallback(boolean isToast, final ResultCallback callback, Exception e, String params, String data, int code) {
        // The message is picked by code: -2, -200 and 500 get localised strings from the current
        // activity, and any other code uses the exception message. With no current activity, the
        // exception message is used for every code.
        Logger.e("失败：" + params + "\nCode: " + code + "\nMsg: " + e.getMessage() + "\nBody: " + data);
        String errorMessage;
        BaseActivity curActivity = App.getCurActivity();
        if (curActivity != null) {
            if (code == CODE_DEAL_WITH_FAILURE) {
                errorMessage = curActivity.getString(R.string.abnormal_data);
            } else if (code == CODE_NO_NET) {
                errorMessage = curActivity.getString(R.string.no_found_network);
            } else if (code == CODE_SERVICE_ERROR) {
                errorMessage = curActivity.getString(R.string.unknown_mistake);
            } else {
                errorMessage = e.getMessage();
            }
        } else {
            errorMessage = e.getMessage();
        }
        // The toast is requested on the calling thread, before the callback is posted, and is
        // skipped when the message is empty.
        if (isToast && !TextUtils.isEmpty(errorMessage))
            ToastUtils.show(errorMessage);
        // Exceptions thrown by onFailure are caught here and never reach the caller; they show a
        // toast only when isToast is set.
        mDelivery.post(() -> {
            if (callback != null) {
                try {
                    callback.onFailure(code, errorMessage);
                } catch (Exception ex) {
                    if (isToast)
                        ToastUtils.show(R.string.abnormal_data);
                    ex.printStackTrace();
                }
            }
        });
    }

    /*
     * 返回基础实体
     * */
    public static abstract class ResultCallback<T> {
        /**
         * 正常回调
         */
        public abstract void onSuccess(String data);

        /**
         * 失败回调
         */
        public abstract void onFailure(int code, String errorMessage);
    }

}
