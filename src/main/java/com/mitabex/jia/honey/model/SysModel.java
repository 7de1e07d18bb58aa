/*
 * Collects app-wide service calls: global config, label and hobby lists, nearby address search,
 * file upload, image checking, update checks and phone availability. It also covers pay-failure
 * prompts, product and coin lists, auth prices and start-page reporting. Most calls return results
 * through a typed callback. getGlobalConfig, special, savePayFailPrompt and uploadStartInfo take
 * none, so the caller gets no result from them through this interface. uploadFile is overloaded
 * for a String keyword or raw bytes, and both overloads share UploadFileCallBack. uploadLocalImg
 * sends a list of image strings and answers through UploadFilesCallBack.
 */
package com.mitabex.jia.honey.model;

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

import java.util.List;

public interface SysModel {

    //配置项
    void getGlobalConfig();

    //标签列表
    void getLabelList(int type, LabelCallBack callBack);

    //地址搜索
    void searchNearbyAddress(String lat, String lng, int page, NearbyAddressCallBack callBack);

    //上传文件
    void uploadFile(String keyword, int type, UploadFileCallBack callBack);

    /**
     * Byte-array overload of uploadFile, with the same type code and callback, but the content is
     * passed in memory instead of as a String keyword.
     */
    void uploadFile(byte[] bytes, int type, UploadFileCallBack callBack);

    //后端上传文件
    void uploadLocalImg(int type, List<String> imgs, UploadFilesCallBack callBack);

    //特殊账号
    void special();

    //图片校验
    void checkImg(String url, CheckImgCallBack callBack);

    //获取升级消息
    void checkAppUpdate(CheckAppUpdateCallBack callBack);

    //手机号码是否可以使用
    void checkPhoneIsCan(String phone, CheckPhoneIsCanCallBack callBack);

    //购币支付失败引导联系客服
    void payFailPrompt(PayFailPromptCallBack callBack);

    //保存购币支付失败记录
    void savePayFailPrompt(String tagType, String tagId, int isTrigger, String appVersion, String terminalDevice);

    //弹出购买商品列表
    void getProductList(ProductListCallBack callBack);

    //弹出购买金币列表
    void getCommodityList(CoinListCallBack callBack);

    //获取个人认证列表与价格
    void getAuthPriceInfo(GetAuthPriceInfoCallBack callBack);

    //获取兴趣爱好标签列表
    void getHobbyLabelList(HobbyLabelCallBack callBack);

    //上传开屏页面信息
    void uploadStartInfo();
}
