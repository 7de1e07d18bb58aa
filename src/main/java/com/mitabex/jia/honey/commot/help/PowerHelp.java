/*
 * Gates restricted actions on the stored VIP status, profile completeness and server replies:
 * seeing another user's social account, verification video, private photos or videos, starting a
 * chat, commenting, withdrawing, filtering and quick matching. One shared instance keeps the
 * pending request's context in fields (photo list and index, video cover, url and view, dynamic
 * account, hide-auth flag) and passes itself to UserModel as the PeopleApproveCallBack. The model
 * answers through onLookFairRules, onCanLook, lookAccount, lookReal, goChat, onPrivateSpace and
 * onLookFail, which read those fields. Entry points show progress before calling the model, and
 * most replies hide it through dismissProgress first. A newer request overwrites those fields
 * before an older reply arrives.
 */
package com.mitabex.jia.honey.commot.help;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.app.App;
import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.app.listener.CoinConfigCallBack;
import com.mitabex.jia.honey.base.activity.BaseActivity;
import com.mitabex.jia.honey.base.activity.ToolbarBaseActivity;
import com.mitabex.jia.honey.commot.dp.SP;
import com.mitabex.jia.honey.commot.dp.SysSp;
import com.mitabex.jia.honey.commot.dp.UserSp;
import com.mitabex.jia.honey.commot.help.listener.CheckCanChatCallBack;
import com.mitabex.jia.honey.commot.network.OkHttpUtils;
import com.mitabex.jia.honey.commot.utils.CollectionUtils;
import com.mitabex.jia.honey.commot.utils.ThreadUtils;
import com.mitabex.jia.honey.commot.utils.conversion.NumberUtils;
import com.mitabex.jia.honey.commot.utils.conversion.TimeUtils;
import com.mitabex.jia.honey.model.UserModel;
import com.mitabex.jia.honey.model.callback.user.PeopleApproveCallBack;
import com.mitabex.jia.honey.model.impl.UserModelImpl;
import com.mitabex.jia.honey.ui.activity.VideoPlayActivity;
import com.mitabex.jia.honey.ui.activity.mine.EditDataActivity;
import com.mitabex.jia.honey.ui.activity.mine.VideoAuthActivity;
import com.mitabex.jia.honey.ui.activity.mine.VipActivity;
import com.mitabex.jia.honey.ui.activity.mine.VipCertificationActivity;
import com.mitabex.jia.honey.ui.dialog.AccountDialog;
import com.mitabex.jia.honey.ui.dialog.Alert2Dialog;
import com.mitabex.jia.honey.ui.dialog.DynamicActivityAccountDialog;
import com.mitabex.jia.honey.ui.dialog.VideoDialog;
import com.mitabex.jia.honey.ui.dialog.VipDialog;

import java.util.List;

/**
 * Implements PeopleApproveCallBack so that every UserModel call below can pass this instance and
 * get its reply back here.
 */
public class PowerHelp implements PeopleApproveCallBack{
    //看真人权限
    public final static int AUTH = 0;
    //私密空间  照片
    public final static int PRI_PHOTO = 8;
    //私密空间  视频
    public final static int PRI_VIDEO = 9;
    /**
     * Power type for a chat unlock; the same value 6 selects the chat price in getCoinConfig and
     * is sent to getAccountApprove from checkCanChat.
     */
    public final static int CHAT = 6;
    //查看公平原则 照片
    private final static int FAIR_PHOTO = 1;
    //查看公平原则 账号
    private final static int FAIR_ACCOUNT = 2;
    //查看公平原则 真人认证
    private final static int FAIR_AUTH = 3;
    //查看账号
    private final static int ACCOUNT = 5;
    /**
     * Created lazily on first use; all callers share it, and with it the request fields below.
     */
    private static PowerHelp powerManager;
    /**
     * Cached prices shared by all callers; zero means not yet loaded, so getCoinConfig fetches
     * from the server while the matching value is zero.
     */
    private static int coin_chat, coin_account, coin_auth, coin_pri;
    /**
     * Set by lookPhoto and read in onCanLook to choose between the gated private path and the
     * direct photo viewer.
     */
    boolean isPriPhoto;
    /**
     * Photo list, views and start index stored by lookPhoto for onPrivateSpace to pass to
     * showPhoto.
     */
    List<Uri> photoUrl;
    SparseArray<ImageView> photoImages;
    int photoPos;
    /**
     * Video context stored by lookPriVideo and used by onPrivateSpace; videoView is cleared after
     * playback starts, on decline and on failure, so the singleton does not keep holding the view.
     */
    String videoUrl, videoCover;
    View videoView;
    /**
     * Set by lookAccount; decides which account dialog the lookAccount reply shows, and is cleared
     * after the dynamic dialog is shown.
     */
    private String dynamicAccount;
    /**
     * Set by lookAuth and read in the FAIR_AUTH branch of onCanLook, where it replaces the unlock
     * prompt with an offer to chat.
     */
    boolean isHideAuth = false;

    private PowerHelp() {
    }

    /**
     * Returns the one shared instance, creating it on first call.
     */
    public static PowerHelp getPowerManager() {
        if (powerManager == null) {
            powerManager = new PowerHelp();
        }
        return powerManager;
    }

    /**
     * Answers the price for a power type: 6 chat, 5 account, 0 auth, 8 or 9 private space; any
     * other type gives 0. A cached non-zero price is returned at once. Otherwise all four prices
     * are fetched together. Example: type 6 with coin_chat 0 and a reply whose chat field is "20"
     * caches 20 and reports 20, and the next call answers without a request. On failure the
     * callback gets 0 and the cache stays empty, so the next call fetches again.
     */
    public static void getCoinConfig(final int type, final CoinConfigCallBack callBack) {
        int coin = 0;
        if (type == 6) {
            coin = coin_chat;
        } else if (type == 5) {
            coin = coin_account;
        } else if (type == 0) {
            coin = coin_auth;
        } else if (type == PRI_PHOTO || type == PRI_VIDEO) {
            coin = coin_pri;
        }
        if (coin == 0) {
            OkHttpUtils.get("honey/user/getGoldConfig", null, new OkHttpUtils.ResultCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    // One reply refreshes every cached price, whatever type was asked for.
                    JSONObject object = JSON.parseObject(s);
                    coin_chat = NumberUtils.toInt(object.getString("chat"));
                    coin_account = NumberUtils.toInt(object.getString("account"));
                    coin_auth = NumberUtils.toInt(object.getString("auth"));
                    coin_pri = NumberUtils.toInt(object.getString("privateInfo"));
                    // Same type mapping as above, now read from the freshly stored values.
                    int coin;
                    if (type == 6) {
                        coin = coin_chat;
                    } else if (type == 5) {
                        coin = coin_account;
                    } else if (type == 0) {
                        coin = coin_auth;
                    } else if (type == PRI_PHOTO || type == PRI_VIDEO) {
                        coin = coin_pri;
                    } else {
                        coin = 0;
                    }
                    if (callBack != null) {
                        callBack.getCoinConfig(coin);
                    }
                }

                @Override
                public void onFailure(int code, String description) {
                    if (callBack != null) {
                        callBack.getCoinConfig(0);
                    }
                }
            });
        } else if (callBack != null) {
            callBack.getCoinConfig(coin);
        }
    }

    /**
     * Model shared by all requests; each call passes this instance so its reply lands in the
     * callback methods below.
     */
    final UserModel userModel = new UserModelImpl();

    /**
     * An empty userId returns without showing progress. Otherwise the dynamic account is stored
     * before the FAIR_ACCOUNT check, because the reply may come back to lookAccount(String, ...)
     * or onCanLook, and both read it.
     */
    public void lookAccount(String userId, String dynamicAccount) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        this.dynamicAccount = dynamicAccount;
        App.getCurActivity().showProgress();
        userModel.fairPrinciple(FAIR_ACCOUNT, userId, this);
    }

    /**
     * Stores the hide flag before the FAIR_AUTH check; the reply arrives through onLookFairRules
     * or onCanLook.
     */
    public void lookAuth(String userId, boolean hideAuth) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        this.isHideAuth = hideAuth;
        App.getCurActivity().showProgress();
        userModel.fairPrinciple(FAIR_AUTH, userId, this);
    }

    /**
     * The VIP check runs first, so any status other than 1 shows dialog 4 even for the user's own
     * video. For the user's own id, playback starts directly. For another user, progress is shown,
     * the price comes from getAuthSocialCount, and an unlock dialog opens. Accepting sends the
     * chosen data and count to getAccountApprove, whose reply normally reaches onPrivateSpace.
     */
    public void lookPriVideo(String userId, String videoCover, String videoUrl, View currView) {
        int vipStatus = UserSp.getSingleton().readVIPStatus();
        if (vipStatus != 1) {
            showDialog(4);
            return;
        }
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        // Own content is recognised by comparing with the logged-in id in Const.USER_USERID.
        boolean bySelf = userId.equals(Const.USER_USERID);
        this.videoCover = videoCover;
        this.videoUrl = videoUrl;
        this.videoView = currView;
        if (bySelf) {
            onPrivateSpace(PRI_VIDEO);
        } else {
            ToolbarBaseActivity act = App.getCurActivity();
            act.showProgress();
            if (UserSp.getSingleton().readVIPStatus() == -1) {
                AlertHelp.showUnLock(act, 0, PRI_VIDEO, 0, (type, data, count) -> {
                    if (type) {
                        act.showProgress();
                        userModel.getAccountApprove(data, count, userId, this);
                    }
                });
            } else {
                // The third value reported by getAuthSocialCount is the price shown in unlock
                // dialog mode 4.
                userModel.getAuthSocialCount(PRI_VIDEO, userId, (v1, v2, authSocialPrice) -> {
                    AlertHelp.showUnLock(act, 4, PRI_VIDEO, authSocialPrice, (type, data, count) -> {
                        if (type) {
                            act.showProgress();
                            userModel.getAccountApprove(data, count, userId, this);
                        } else {
                            // Declining drops the stored view so the shared instance no longer
                            // references it.
                            videoView = null;
                        }
                    });
                });
            }
        }
    }

    /**
     * Stores the photo context before anything else, since onPrivateSpace reads it whether it runs
     * now (own photos) or later after the FAIR_PHOTO check.
     */
    public void lookPhoto(String userId, boolean isPriPhoto, int index, List<Uri> uris, SparseArray<ImageView> imageViews) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        boolean isMyself = userId.equals(Const.USER_USERID);
        this.isPriPhoto = isPriPhoto;
        this.photoPos = index;
        this.photoUrl = uris;
        this.photoImages = imageViews;
        if (isMyself) {
            onPrivateSpace(PRI_PHOTO);
        } else {
            App.getCurActivity().showProgress();
            userModel.fairPrinciple(FAIR_PHOTO, userId, this);
        }
    }

    /**
     * Checks run in a fixed order: the fixed id and the global Const.isCanChat flag allow chat at
     * once, and status -1 gets dialog 3. Otherwise the per-user chat flag is read from SysSp. A
     * flag of 1 allows chat, 0 goes on to quota or unlock, and any other value denies. When the
     * unlock path is taken, success is reported through goChat rather than the callback.
     */
    public void checkCanChat(String userId, CheckCanChatCallBack callBack) {
        // This one fixed id is always allowed without any lookup or network call.
        if ("honey61d5d2446829e77d44c317f3311".equals(userId)) {
            if (callBack != null) {
                callBack.onCheckCanChat(true);
            }
            return;
        }
        if (Const.isCanChat) {
            if (callBack != null) {
                callBack.onCheckCanChat(true);
            }
            return;
        }
        int vipStatus = UserSp.getSingleton().readVIPStatus();
        if (vipStatus == -1) {
            showDialog(3);
            return;
        }
        App.getCurActivity().showProgress();
        // The SysSp result is moved to the main thread before any progress, dialog or callback
        // work.
        SysSp.readIsChatUser(userId, (uid, canChat) -> {
            ThreadUtils.executeMainThread(() -> {
                if (canChat == 1) {
                    dismissProgress();
                    if (callBack != null) {
                        callBack.onCheckCanChat(true);
                    }
                } else if (canChat == 0) {
                    //权限
                    if (vipStatus == 1 || vipStatus == 2) {
                        // Status 1 or 2 asks the server for remaining chats. More than 3 spends
                        // one chat directly (data 1, type CHAT) with no prompt, and progress stays
                        // up until the reply. Status 2 with 0 left shows dialog 9. Anything else
                        // shows unlock mode 1 with the remaining count. Example: status 1 with 2
                        // left shows the unlock dialog with count 2.
                        OkHttpUtils.get(true, "honey/user/getUserChatNum", null, new OkHttpUtils.ResultCallback<String>() {
                            @Override
                            public void onSuccess(String s) {
                                JSONObject object = JSON.parseObject(s);
                                int chatNum = NumberUtils.toInt(object.getString("remainingChats"));
                                if (chatNum > 3) {
                                    userModel.getAccountApprove(1, CHAT, uid, PowerHelp.this);
                                } else if (vipStatus == 2 && chatNum == 0) {
                                    App.getCurActivity().dismissProgress();
                                    //今日没有次数了
                                    showDialog(9);
                                } else {
                                    AlertHelp.showUnLock(App.getCurActivity(), 1, CHAT, chatNum, (type, data, count) -> {
                                        if (type) {
                                            App.getCurActivity().showProgress();
                                            userModel.getAccountApprove(data, count, uid, PowerHelp.this);
                                        } else {
                                            if (callBack != null) {
                                                callBack.onCheckCanChat(false);
                                            }
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onFailure(int code, String description) {
                                dismissProgress();
                                if (callBack != null) {
                                    callBack.onCheckCanChat(false);
                                }
                            }
                        });
                    }
                    //充值
                    else {
                        // Other statuses get unlock mode 1 with count 0; declining reports false
                        // to the caller.
                        AlertHelp.showUnLock(App.getCurActivity(), 1, CHAT, 0, (type, data, count) -> {
                            if (type) {
                                App.getCurActivity().showProgress();
                                userModel.getAccountApprove(data, count, uid, PowerHelp.this);
                            } else {
                                if (callBack != null) {
                                    callBack.onCheckCanChat(false);
                                }
                            }
                        });
                    }
                } else {
                    // Any flag value other than 0 or 1 is treated as not allowed.
                    dismissProgress();
                    if (callBack != null) {
                        callBack.onCheckCanChat(false);
                    }
                }
            });
        });
    }

    /**
     * Only the exact stored string "100%" counts as complete; anything else, including null, shows
     * dialog 7 and returns false.
     */
    public boolean isCanComment() {
        String percent = UserSp.getSingleton().readInfoPercent();
        if (!"100%".equals(percent)) {
            showDialog(7);
            return false;
        }
        return true;
    }

    /**
     * Only status 1 may withdraw; every other status gets dialog 8.
     */
    public boolean isCanWithdraw() {
        int vipStatus = UserSp.getSingleton().readVIPStatus();
        if (vipStatus == 1) {
            return true;
        }
        showDialog(8);
        return false;
    }

    /**
     * Same status-1 rule, but shows no dialog; the caller decides what to display.
     */
    public boolean isCanFilter() {
        int vipStatus = UserSp.getSingleton().readVIPStatus();
        return vipStatus == 1;
    }

    /**
     * Status 1 always passes. Others use a per-user daily counter kept in SP. On the first call of
     * a new day the stored count is reset to 5 and the time is saved. Status 2 uses the count as
     * is; other statuses subtract 2. Example: stored 1 today gives status 2 a result of 1, which
     * passes, but gives status 0 a result of -1, which fails and shows dialog 10 when showAlert is
     * set.
     */
    public boolean isLiaoLiao(boolean showAlert) {
        int vipStatus = UserSp.getSingleton().readVIPStatus();
        if (vipStatus == 1) {
            return true;
        }
        boolean result;
        boolean isVip = (vipStatus == 2);
        String sp1 = "liaoLiaoTime" + Const.USER_USERID;
        String sp2 = "liaoLiaoCount" + Const.USER_USERID;
        int count;
        // The keys include the user id, so each logged-in account keeps its own day and count.
        if (!TimeUtils.isToday(SP.getLong(App.getContext(), sp1, 0))) {
            count = 5;
            SP.putInt(App.getContext(), sp2, count);
            SP.putLong(App.getContext(), sp1, System.currentTimeMillis());
        } else {
            count = SP.getInt(App.getContext(), sp2, 0);
        }
        if (!isVip) {
            count = count - 2;
        }
        result = (count > 0);
        if (!result && showAlert) {
            if (!isVip) {
                showDialog(10);
            } else {
                showDialog(11);
            }
        }

        return result;
    }

    /**
     * Maps a code from 1 to 12 to an upsell dialog: a title, a button text (the default is used
     * for codes 3 and 10) and a power passed to startVip. Power -2 opens the profile editor
     * instead. Example: code 4 uses power 9, and its title also mentions video only when
     * Const.isCanVideo is set. An unknown code or a missing activity shows nothing and returns
     * null.
     */
    public Alert2Dialog showDialog(int type) {
        BaseActivity activity = App.getCurActivity();
        if (activity == null) {
            return null;
        }
        Alert2Dialog dialog = null;
        String buttonText = "升级认证";
        int power = -1;
        switch (type) {
            case 1:
                power = 5;
                dialog = new Alert2Dialog(activity).setTitle("查看“真人认证”特权仅向VIP会员开放，你是否继续操作。");
                buttonText = "升级VIP";
                break;

            case 2:
                power = 3;
                dialog = new Alert2Dialog(activity).setTitle("查看“社交账号”特权仅向VIP会员开放，你是否继续操作。");
                buttonText = "升级VIP";
                break;

            case 3:
                power = 0;
                dialog = new Alert2Dialog(activity).setTitle("你尚未进行认证升级，认证用户才能开启聊天");
                break;

            case 4:
                power = 9;
                dialog = new Alert2Dialog(activity).setTitle(Const.isCanVideo ?
                        "查看私密照片/私密视频特权仅向VIP会员开放，你是否继续操作。" :
                        "查看私密照片特权仅向VIP会员开放，你是否继续操作。");
                buttonText = "升级VIP";
                break;

            case 5:
                power = 5;
                dialog = new Alert2Dialog(activity).setTitle("VIP用户才能查看对方认证详情，你需要马上升级吗？");
                buttonText = "升级VIP";
                break;

            case 6:
                power = 3;
                dialog = new Alert2Dialog(activity).setTitle("VIP用户才能解锁对方联系方式，你需要马上升级吗？");
                buttonText = "升级VIP";
                break;

            case 7:
                power = -2;
                dialog = new Alert2Dialog(activity).setTitle("信息全部完善之后才可以进行评论或回复");
                buttonText = "去完善";
                break;
            case 8:
                power = 6;
                dialog = new Alert2Dialog(activity).setTitle("划一划“返回”功能仅限VIP用户可使用");
                buttonText = "升级VIP";
                break;

            case 9:
                power = 0;
                dialog = new Alert2Dialog(activity).setTitle("你今天还有0次聊天权益，请升级VIP继续畅聊。");
                buttonText = "升级VIP";
                break;
            case 10:
                power = 7;
                dialog = new Alert2Dialog(activity).setTitle("升级认证会员可以解锁更多极速配对次数，你需要马上升级吗？");
                break;
            case 11:
                power = 7;
                dialog = new Alert2Dialog(activity).setTitle("升级VIP会员可以无限获取极速配对权益，你需要马上升级吗？");
                buttonText = "升级VIP";
                break;
            case 12:
                power = 8;
                dialog = new Alert2Dialog(activity).setTitle("使用高级筛选功能需要升级VIP会员，你需要马上升级吗？");
                buttonText = "升级VIP";
                break;
        }
        if (dialog != null) {
            // Effectively final copy of power, so the button lambda can capture it.
            int power2 = power;
            dialog.setPositiveButton(buttonText, activity.getResources().getColor(R.color.color_txt_title), (v) -> {
                if (power2 == -2) {
                    EditDataActivity.startThis(activity);
                } else {
                    startVip(power2);
                }
            }).setNegativeButton("稍待片刻", activity.getResources().getColor(R.color.color_txt_content), null);
            dialog.show();
        }
        return dialog;
    }

    /**
     * Does nothing when there is no activity or it is finishing. Status -1 always goes to the
     * certification screen, whatever the power. Otherwise a power of 0 or more opens VipDialog for
     * that power, and a negative power opens the VIP page.
     */
    public void startVip(int power) {
        ToolbarBaseActivity act = App.getCurActivity();
        if (act == null || act.isFinishing()) {
            return;
        }
        if (UserSp.getSingleton().readVIPStatus() == -1) {
            VipCertificationActivity.startThis(act);
        } else if (power >= 0) {
            new VipDialog(act, power).show();
        } else {
            VipActivity.startThis(act);
        }
    }

    /**
     * Reply meaning the current user must first upload the same kind of content. If
     * dismissProgress reports no usable activity, nothing is shown. Each FAIR type gets a prompt
     * whose positive button opens the matching upload screen; other types show nothing.
     */
    @Override
    public void onLookFairRules(final int type, final String userId) {
        if (!dismissProgress()) {
            return;
        }
        ToolbarBaseActivity act = App.getCurActivity();
        Alert2Dialog dialog = null;
        switch (type) {
            case FAIR_PHOTO:
                dialog = new Alert2Dialog(act);
                dialog.setTitle("基于公平原则，您需要上传“相册”后才能查看对方相册。").setNegativeButton("稍待片刻", null).setPositiveButton("马上上传", act.getResources().getColor(R.color.color_txt_warning), view -> {
                    EditDataActivity.startThis(act);
                });
                break;

            case FAIR_ACCOUNT:
                dialog = new Alert2Dialog(act);
                dialog.setTitle("基于公平原则，您需要上传“社交账号”后才能查看对方社交账号。").setNegativeButton("稍待片刻", null).setPositiveButton("马上上传", act.getResources().getColor(R.color.color_txt_warning), view -> {
                    EditDataActivity.startFromAccount(act);
                });
                break;

            case FAIR_AUTH:
                dialog = new Alert2Dialog(act);
                dialog.setTitle("基于公平原则，您需要上传“真人认证”后才能查看对方认证视频。").setNegativeButton("稍待片刻", null).setPositiveButton("马上上传", act.getResources().getColor(R.color.color_txt_warning), view -> {
                    //有没有权限
                    List<String> permission = act.getDeniedPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO});
                    // The verification screen opens only when all four permissions are already
                    // granted. Otherwise the tap only requests them with request code 100.
                    if (!CollectionUtils.isEmpty(permission)) {
                        act.requestPermissions(100, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO});
                    } else {
                        VideoAuthActivity.startThis((Context) act);
                    }
                });
                break;
        }
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Reply that the fair-principle check passed. Progress from the entry point is still showing
     * here. Each branch either hides it before a dialog or keeps it up while another model call
     * runs.
     */
    @Override
    public void onCanLook(int type, final String userId) {
        ToolbarBaseActivity act = App.getCurActivity();
        switch (type) {
            case FAIR_PHOTO:
                // Private photos need status 1, then a priced unlock. Non-private photos go
                // straight to the viewer through onPrivateSpace.
                if (isPriPhoto) {
                    int vipStatus = UserSp.getSingleton().readVIPStatus();
                    if (vipStatus != 1) {
                        dismissProgress();
                        showDialog(4);
                        return;
                    }
                    if (UserSp.getSingleton().readVIPStatus() == -1) {
                        AlertHelp.showUnLock(act, 0, PRI_PHOTO, 0, (t1, t2, t3) -> {
                            if (t1) {
                                act.showProgress();
                                userModel.getAccountApprove(t2, t3, userId, this);
                            }
                        });
                    } else {
                        userModel.getAuthSocialCount(PRI_PHOTO, userId, (v1, v2, authSocialPrice) -> {
                            AlertHelp.showUnLock(act, 4, PRI_PHOTO, authSocialPrice, (t1, t2, t3) -> {
                                if (t1) {
                                    App.getCurActivity().showProgress();
                                    userModel.getAccountApprove(t2, t3, userId, this);
                                }
                            });
                        });
                    }
                } else {
                    onPrivateSpace(PRI_PHOTO);
                }
                break;

            case FAIR_ACCOUNT:
                int vipStatus = UserSp.getSingleton().readVIPStatus();
                if (vipStatus != 1) {
                    //不是VIP会员
                    dismissProgress();
                    showDialog(6);
                } else {
                    userModel.getAuthSocialCount(ACCOUNT, userId, (v1, v2, v3) -> {
                        // Unlock mode 2 is used for a plain account lookup and mode 3 when a
                        // dynamic account was given. The first value from getAuthSocialCount is
                        // shown as the count.
                        AlertHelp.showUnLock(act, TextUtils.isEmpty(dynamicAccount) ? 2 : 3, ACCOUNT,
                                v1, (t1, t2, t3) -> {
                                    if (t1) {
                                        act.showProgress();
                                        userModel.getAccountApprove(t2, t3, userId, this);
                                    }
                                });
                    });
                }
                break;

            case FAIR_AUTH:
                vipStatus = UserSp.getSingleton().readVIPStatus();
                if (vipStatus != 1) {
                    //不是VIP会员
                    dismissProgress();
                    showDialog(1);
                } else {
                    // If the other user hid this verification, an offer to chat is shown instead
                    // of the unlock prompt, and no further model call is made.
                    if (isHideAuth) {
                        dismissProgress();
                        new Alert2Dialog(act).setMessage("对方已隐藏了本条认证信息" +
                                "你可以通过聊天，更加直接的了解对方")
                                .setNegativeButton("取消", null).setPositiveButton("立即沟通",
                                act.getResources().getColor(R.color.colorRed), view -> {
                                    Const.startPrivateChat(userId);
                                }).show();
                        return;
                    }
                    if (UserSp.getSingleton().readVIPStatus() == -1) {
                        AlertHelp.showUnLock(act, 0, 0, 0, (t1, t2, t3) -> {
                            if (t1) {
                                act.showProgress();
                                userModel.getAccountApprove(t2, t3, userId, this);
                            }
                        });
                    } else {
                        // The auth unlock asks getAuthSocialCount with the ACCOUNT type and shows
                        // its second value in unlock mode 0.
                        userModel.getAuthSocialCount(ACCOUNT, userId, (v1, authSocialCount, v3) -> {
                            AlertHelp.showUnLock(act, 0, 0, authSocialCount, (t1, t2, t3) -> {
                                if (t1) {
                                    act.showProgress();
                                    userModel.getAccountApprove(t2, t3, userId, this);
                                }
                            });
                        });
                    }
                }
                break;

            // Any other type only hides progress.
            default:
                dismissProgress();
                break;
        }
    }

    /**
     * Runs once an account unlock succeeds. With no dynamic account it shows the contact details
     * dialog. Otherwise it shows the dynamic account dialog and clears the field, so a later
     * lookup without one falls back to the plain dialog.
     */
    @Override
    public void lookAccount(String userid, String wx, String wxImage, String qq, String qqImage) {
        if (dismissProgress()) {
            ToolbarBaseActivity act = App.getCurActivity();
            if (TextUtils.isEmpty(dynamicAccount)) {
                AccountDialog dialog = new AccountDialog(act);
                dialog.setContent(wx, userid, wxImage, qq, qqImage);
                dialog.show();
            } else {
                new DynamicActivityAccountDialog(act, dynamicAccount).show();
                dynamicAccount = null;
            }
        }
    }

    /**
     * Runs when the verification video is unlocked; it shows it only if the activity is still
     * usable.
     */
    @Override
    public void lookReal(String userId) {
        if (dismissProgress()) {
            ToolbarBaseActivity act = App.getCurActivity();
            new VideoDialog(act, userId).show();
        }
    }



    /**
     * Runs when a chat is approved. It records the user through SysSp before opening the private
     * chat.
     */
    @Override
    public void goChat(String userId) {
        if (dismissProgress()) {
            SysSp.saveChatUser(userId);
            Const.startPrivateChat(App.getCurActivity(), userId, null, true);
        }
    }

    /**
     * Opens the stored photos at the stored index, or plays the stored video with a fade
     * transition. The video view reference is then dropped, so a second PRI_VIDEO reply would use
     * a null view.
     */
    @Override
    public void onPrivateSpace(int type) {
        if (dismissProgress()) {
            if (type == PRI_PHOTO) {
                App.getCurActivity().showPhoto(photoPos, photoUrl, photoImages);
            } else if (type == PRI_VIDEO) {
                Activity activity = App.getCurActivity();
                VideoPlayActivity.startThis(activity, videoCover, videoUrl, videoView);
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                videoView = null;
            }
        }
    }

    /**
     * On any failure, only the progress indicator is hidden and the pending video view is
     * released.
     */
    @Override
    public void onLookFail(int currType, String userId) {
        dismissProgress();
        videoView = null;
    }

    /**
     * Returns false when there is no current activity or it is finishing. The reply methods use
     * this to skip UI work that would target a dead screen.
     */
    final boolean dismissProgress() {
        ToolbarBaseActivity act = App.getCurActivity();
        if (act != null && !act.isFinishing()) {
            act.dismissProgress();
            return true;
        }
        return false;
    }
}
