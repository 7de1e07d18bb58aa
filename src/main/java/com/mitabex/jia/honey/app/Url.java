/*
 * Holds the request paths the app sends to its server as string constants, each with a Chinese
 * note on what the call does. Almost all are relative paths with no leading slash, and most sit
 * under honey/user/. The exceptions are getQiNiuYunToken and checkImg under v1/user/,
 * openScreenImg under base/ and getRoundUserList under honey/user/v1/. weChatAuth alone is a full
 * https address. Several names differ from the path they hold: forgetPassword holds
 * modifyPassword, getRytoken holds getRyInfo and getRealPhone holds getPhoneByYunPianCid. Match
 * server routes by the string, not the name.
 */
package com.mitabex.jia.honey.app;

/**
 * Every field here is implicitly public static final and a compile-time constant, so Java copies
 * each value into the classes that read it. After changing a path, rebuild those classes too, or
 * they keep the old string. goldSpendRecord and saveGoldSpendRecord share the same note but point
 * to different paths.
 */
public interface Url
{
    /**
     * 城市
     */
    String getAreaByPid = "honey/user/getAreaByPid";
    /**
     * 登录
     */
    String login = "honey/user/login";
    /**
     * 忘记密码
     */
    String forgetPassword = "honey/user/modifyPassword";
    /**
     * 验证码
     */
    String sendVerCode = "honey/user/sendVerCode";
    /**
     * 验证验证码
     */
    String matchVerCode = "honey/user/matchVerCode";
    /**
     * 注册
     */
    String register = "honey/user/register";
    /**
     * 融云 token
     */
    String getRytoken = "honey/user/getRyInfo";
    /**
     * 判断手机号是否注册
     */
    String getRegisteredByPhone = "honey/user/getRegisteredByPhone";
    /**
     * 七牛云 token
     */
    String getQiNiuYunToken = "v1/user/getQiniuyunToken";
    /**
     * 审核
     */
    String checkImg = "v1/user/checkImg";
    /**
     * 快速信息
     */
    String fastSaveUserInfo = "honey/user/fastSaveUserInfo";
    /**
     * 修改信息
     */
    String getEditUserInfo = "honey/user/getEditUserInfo";
    /**
     * 获用户信息
     */
    String getUserInfo = "honey/user/getUserInfo";
    /**
     * 获取标签
     */
    String getLabelPageList = "honey/user/getLabelPageList";
    /**
     * 全局配置
     */
    String getGlobalConfig = "honey/user/configParamInfo";
    /**
     * 金币配置
     */
    String getGoldConfig = "honey/user/getGoldConfig";
    /**
     * 根据类型获取标签
     */
    String getLabelsByType = "honey/user/getLabelsByType";
    /**
     * 模拟视频认证
     */
    String getUserSimInfo = "honey/user/getUserSimInfo";
    /**
     * 发招呼
     */
    String sendMessage = "honey/user/sendMessage";
    /**
     * 推荐视频
     */
    String special = "honey/user/special";
    /**
     * 消息列表
     */
    String msgList = "honey/user/msgList";
    /**
     * 匹配
     */
    String getRandomUser = "honey/user/getRandomUser";
    /**
     * 发布动态信息
     */
    String addDynamicInfo = "honey/user/addDynamicInfo";
    /**
     * 获取动态列表
     */
    String getDynamicHomepage = "honey/user/getDynamicHomepageNew";
    /**
     * 根据keyID获取动态信息
     */
    String getDynamicInfoByKeyId = "honey/user/getDynamicInfoByKeyId";
    /**
     * 搜索标签列表
     */
    String searchLabel = "honey/user/searchDynamicLabels";
    /**
     * 删作品
     */
    String delDynamicInfoByKeyId = "honey/user/delDynamicInfoByKeyId";
    /**
     * 问题反馈
     */
    String userFeedBack = "honey/user/userFeedBack";
    /**
     * 修改私密作品
     */
    String modifyPrivateInformation = "honey/user/modifyPrivateInformation";
    /**
     * 注销账号
     */
    String logOffUser = "honey/user/logOffUser";
    /**
     * 魔法棒
     */
    String strokeUser = "honey/user/strokeUser";
    /**
     * 打招呼
     */
    String choiceFriendAimList = "honey/user/choiceFriendAimList";
    /**
     * 有奖举报
     */
    String getReportContent = "honey/user/getReportContent";
    /**
     * 撤回照片
     */
    String withdraw = "honey/user/photosRecall";
    /**
     * 动态评论
     */
    String addDynamicComment = "honey/user/addDynamicComment";
    /**
     * 添加黑名单
     */
    String addBlacklist = "honey/user/addBlacklist";
    /**
     * 获取黑名单
     */
    String getBackList = "honey/user/getBackList";
    /**
     * 解封黑名单
     */
    String removeBlacklist = "honey/user/removeBlacklist";
    /**
     * 点赞
     */
    String setDynamicLike = "honey/user/setDynamicLike";
    /**
     * 举报
     */
    String addReport = "honey/user/addReport";
    /**
     * 礼物列表
     */
    String getCommodityList = "honey/user/getCommodityList";
    /**
     * 按月获取认证价格信息
     */
    String getAuthPriceInfo = "honey/user/getAuthPriceInfoByMonth";
    /**
     * 微信认证
     */
    String weChatAuth = "https://api.weixin.qq.com/sns/oauth2/access_token";
    /**
     * 预订单
     */
    String getPreOrder = "honey/user/getPreOrder";
    /**
     * 商品列表
     */
    String getProductList = "honey/user/getProductList";
    /**
     * 获取头像昵称
     */
    String findUserNameHead = "honey/user/findUserNameHead";
    /**
     * 保存视频链接
     */
    String saveVideoAuthUrl = "honey/user/saveVideoAuthUrl";
    /**
     * 开启隐藏
     */
    String getHideStatus = "honey/user/getHideStatus";
    /**
     * 砸蛋次数
     */
    String getSmashEggsNum = "honey/user/getSmashEggsNum";
    /**
     * 申请私密空间
     */
    String addActivityApply = "honey/user/addActivityApply";
    /**
     * 撤销私密空间
     */
    String delActivitySignUp = "honey/user/delActivitySignUp";
    /**
     * 获取用户聊天人数
     */
    String getUserChatNum = "honey/user/getUserChatNum";
    /**
     * 获取私密照片
     */
    String getPrivatePhotos = "honey/user/getPrivatePhotos";
    /**
     * 用户列表页
     */
    String getUserList = "honey/user/getUserPageList";
    /**
     * 是否喜欢
     */
    String isLike = "honey/user/isLike";
    /**
     * 我喜欢过的
     */
    String iLikeList = "honey/user/iLikeList";
    /**
     * 喜欢我的
     */
    String likeMeList = "honey/user/likeMeList";
    /**
     * 看过我的
     */
    String seeMeList = "honey/user/seeMeList";
    /**
     * 认证社交数量
     */
    String getAuthSocialCount = "honey/user/getAuthSocialCount";
    /**
     * 轮播房
     */
    String getRoundUserList = "honey/user/v1/getRoundUserList";
    /**
     * 用户设备信息
     */
    String saveLoginStartUpInfo = "honey/user/saveLoginStartUpInfo";
    /**
     * 获取金币
     */
    String getWalletCoinNum = "honey/user/getWalletCoinNum";
    /**
     * 首页轮播图
     */
    String getBannerList = "honey/user/getHomeBanner";
    /**
     * app版本信息
     */
    String getAppVersionInfo = "honey/user/getAppVersionInfo";
    /**
     * 获取闪屏界面
     */
    String openScreenImg = "base/getOpenScreen";
    /**
     * 获取调情使用时间
     */
    String getTeasePower = "honey/user/getTeasePower";
    /**
     * 发送调戏字符
     */
    String getTeaseSendMsg = "honey/user/getTeaseSendMsg";
    /**
     * 解锁聊天
     */
    String unlockChat = "honey/user/unlockChat";
    /**
     * 聊天时，该用户是否之前打过招呼
     */
    String userHaveChatted = "honey/user/userHaveChatted";
    /**
     * 该用户,需要多少调情值，才能开锁
     */
    String getTeaseUser = "honey/user/getTeaseUser";
    /**
     * 提示是否位置不一致
     */
    String getLocationPrompt = "honey/user/getLocationPrompt";
    /**
     * 根据云片cid获取手机号
     */
    String getRealPhone = "honey/user/getPhoneByYunPianCid";
    /**
     * 添加查看记录
     */
    String addSeeInfo = "honey/user/addSeeInfo";
    /**
     * 推送文字变化
     */
    String getGroupSendInfo = "honey/user/getGroupSendInfo";
    /**
     * 认证中心
     */
    String certificationCenter = "honey/user/certificationCenter";
    /**
     * 获取查看私密空间的状态
     */
    String getApplyStatus = "honey/user/getApplyStatus";
    /**
     * 获取查看申请人列表
     */
    String getApplicantUser = "honey/user/getApplicantUser";
    /**
     * 不打招呼聊天
     */
    String sendTeaseMessage = "honey/user/sendTeaseMessage";
    /**
     * 获取账号认证状态
     */
    String getAccountApprove = "honey/user/getAccountApprove";
    /**
     * 登出
     */
    String logout = "honey/user/logout";
    /**
     * 金币开关状态
     */
    String getGoldSwitchStatus = "honey/user/getGoldSwitchStatus";
    /**
     * 赠送信息
     */
    String goldSpendRecord = "honey/user/goldSpendRecord";
    /**
     * 希望获得列表
     */
    String getHopeGetList = "honey/user/getHopeGetList";
    /**
     * 赠送信息
     */
    String saveGoldSpendRecord = "honey/user/saveGoldSpendRecord";
    /**
     * 保持用户  支付失败  没回来 提示
     */
    String payFailPrompt = "honey/user/payFailPrompt";
    /**
     * 保持用户未回来提示
     */
    String savePayFailPrompt = "honey/user/savePayFailPrompt";
    /**
     * 热门标签
     */
    String hotLabel = "honey/user/getHotLabels";
    /**
     * 兴趣爱好列表
     */
    String getHobbieAimList = "honey/user/getHobbieAimList";
    /**
     * 添加动态的标签
     */
    String addLabel = "honey/user/addDynamicLabel";
    /**
     * 动态的举报
     */
    String saveReportDynamic = "honey/user/saveReportDynamic";
    /**
     * 查看申请状态
     */
    String checkApplyStatus = "honey/user/seeApply";
    /**
     * 公平原则
     */
    String fairPrinciple = "honey/user/fairPrinciple";
    /**
     * 动态消息
     */
    String getDynamicMsgByUserId = "honey/user/getDynamicMsgByUserIdNew";
    /**
     * 获取活动信息
     */
    String getActivityInfo = "honey/user/getActivityInfo";
    /**
     * 私密空间记录
     */
    String getPrivateSpace = "honey/user/getPriInfoRecord";
}
