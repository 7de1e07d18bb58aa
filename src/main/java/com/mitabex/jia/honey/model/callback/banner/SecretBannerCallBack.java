/*
 * Receives the secret banner list as SecretBannerBean items, matching BannerModel.getSecretBanner.
 */
package com.mitabex.jia.honey.model.callback.banner;

import com.mitabex.jia.honey.commot.bean.SecretBannerBean;

import java.util.List;

public interface SecretBannerCallBack {

    void getSecretBanner(List<SecretBannerBean> list);

}
