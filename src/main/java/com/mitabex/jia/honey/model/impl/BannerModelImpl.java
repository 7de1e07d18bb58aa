/*
 * Fetches the home banner list for the current user and hands it to the callback. The callback
 * gets the parsed list on success and null on any failure, so it must treat null as "no banners".
 */
package com.mitabex.jia.honey.model.impl;

import com.mitabex.jia.honey.commot.bean.SecretBannerBean;
import com.mitabex.jia.honey.commot.dp.UserSp;
import com.mitabex.jia.honey.commot.help.FastJson;
import com.mitabex.jia.honey.commot.network.OkHttpUtils;
import com.mitabex.jia.honey.model.BannerModel;
import com.mitabex.jia.honey.model.callback.banner.SecretBannerCallBack;

import java.util.LinkedHashMap;
import java.util.List;

public class BannerModelImpl implements BannerModel {

    @Override
    public void getSecretBanner(SecretBannerCallBack callBack) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // The sex code comes from the stored user flag: 0 when readIsBoy() is true, 1 otherwise.
        params.put("sex", UserSp.getSingleton().readIsBoy() ? 0 : 1);
        params.put("type", 0);
        OkHttpUtils.get("honey/user/getHomeBanner", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {

                List<SecretBannerBean> banners = FastJson.toJsonArr(result, SecretBannerBean.class);

                if (callBack != null) {
                    callBack.getSecretBanner(banners);
                }

            }

            @Override
            public void onFailure(int code, String result) {
                if (callBack != null) {
                    // Failure is signalled only by a null list. The error code and body are
                    // dropped.
                    callBack.getSecretBanner(null);
                }
            }
        });
    }
}
