/*
 * Requests the secret banner list and hands it to the caller through a callback.
 */
package com.mitabex.jia.honey.model;

import com.mitabex.jia.honey.model.callback.banner.SecretBannerCallBack;

public interface BannerModel {

    void getSecretBanner(SecretBannerCallBack callBack);

}
