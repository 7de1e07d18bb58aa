/*
 * Connects this app to the RongIM chat kit. One instance registers itself as the
 * conversation-click, conversation-list, connection-status and user-info listener. It also swaps
 * the default input extension module for SealExtensionModule and installs a receive-message
 * listener. init must run once with a Context before any of these callbacks can fire, because the
 * constructor does all the registration. Incoming messages are handled on a ThreadUtils worker
 * thread: text extras from one fixed sender id may post a ChangedData event, and the other party
 * is then looked up through getUserInfo, which reads cached names and portraits from RongUserSp
 * and asks it to refresh over HTTP when either is missing.
 */
package com.mitabex.jia.honey.commot.developers.rong;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.commot.bean.event.ChangedData;
import com.mitabex.jia.honey.commot.dp.RongUserSp;
import com.mitabex.jia.honey.commot.utils.EventBusUtils;
import com.mitabex.jia.honey.commot.utils.ThreadUtils;
import com.mitabex.jia.honey.commot.utils.ToastUtils;
import com.mitabex.jia.honey.commot.utils.conversion.StringUtils;
import com.mitabex.jia.honey.ui.activity.PersonalActivity;
import com.orhanobut.logger.Logger;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.List;

/**
 * 融云相关监听 广播 配置类
 */
public class SealAppContext implements RongIM.ConversationListBehaviorListener,
        RongIM.UserInfoProvider, RongIMClient.ConnectionStatusListener, RongIM.ConversationClickListener {

    /**
     * Context given to init; it is used to start PersonalActivity and to log the user out in
     * onChanged, instead of the Context passed to each callback.
     */
    private Context mContext;
    private static SealAppContext instance;

    /**
     * Only the first call builds the instance and registers the listeners; later calls do nothing,
     * even when they pass another Context.
     */
    public static void init(Context context) {
        if (null == instance) {
            synchronized (SealAppContext.class) {
                if (null == instance) {
                    instance = new SealAppContext(context);
                }
            }
        }
    }

    private SealAppContext(Context context) {
        mContext = context;
        initListener();
    }

    private Context getContext() {
        return mContext;
    }

    /**
     * setInputProvider runs here, before any conversation screen builds its input extension, so
     * those screens get SealExtensionModule rather than the default module.
     */
    private void initListener() {
        RongIM.setConversationClickListener(this);
        RongIM.setConversationListBehaviorListener(this);
        RongIM.setConnectionStatusListener(this);
        RongIM.setUserInfoProvider(this, true);
        setInputProvider();
        RongIM.getInstance().enableNewComingMessageIcon(true);
        RongIM.getInstance().enableUnreadMessageIcon(true);
        // 已读回执配置，会话类型为单聊，已读回执
        Conversation.ConversationType[] conversationTypes = {Conversation.ConversationType.PRIVATE};
        RongIM.getInstance().setReadReceiptConversationTypeList(conversationTypes);
        RongIM
                .setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
                    @Override
                    public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                        ThreadUtils.executeFixedThread(() -> {
                            try {
                                // Only messages from this one fixed sender id have their
                                // TextMessage extra inspected; every other message goes straight
                                // to the user lookup.
                                if ("honey61d5d2446829e77d44c317f3311".equals(message.getSenderUserId())) {
                                    MessageContent content = message.getContent();
                                    if (content instanceof TextMessage) {
                                        String extra = ((TextMessage) content).getExtra();
                                        if (!StringUtils.isEmpty(extra)) {
                                            // Extra "1" or "2" posts ChangedData directly, and
                                            // extra "3" is ignored. Any other extra that starts
                                            // with "{" is parsed as JSON and posts ChangedData
                                            // only when its state field is "1" or "2"; for
                                            // example, {"state":"2"} posts and {"state":"3"} does
                                            // not.
                                            if (extra.equals("1")
                                                    || extra.equals("2")) {
                                                EventBusUtils.postEvent(new ChangedData());
                                            } else if (!extra.equals("3") && extra.startsWith("{")) {
                                                // Malformed JSON throws into the outer catch, so in
                                                // that case the extra is not stored and the user
                                                // lookup below is skipped.
                                                JSONObject po = JSON.parseObject(extra);
                                                if (po.containsKey("state")) {
                                                    String state = po.getString("state");
                                                    if (state.equals("1") || state.equals("2")) {
                                                        EventBusUtils.postEvent(new ChangedData());
                                                    }
                                                }
                                            }
                                        }
                                        // Stored for every text message from that sender, even
                                        // when the extra is empty, so Const.rongPushExtra holds
                                        // the latest extra received.
                                        Const.rongPushExtra = extra;
                                        Log.d("接收消息", "extra：" + extra);
                                    }
                                }
                                String targetId;
                                // When the local id is unknown or equals the message target, the
                                // other party is the sender; otherwise it is the target. For
                                // example, with local id A, a message from B to A gives targetId
                                // B.
                                if (Const.USER_USERID==null||Const.USER_USERID.equals(message.getTargetId())){
                                    targetId = message.getSenderUserId();
                                }else{
                                    targetId = message.getTargetId();
                                }
                                Logger.d("对方ID: " + targetId);
                                // Called only for its side effect: a missing name or portrait
                                // makes RongUserSp fetch them. The returned UserInfo is discarded.
                                SealAppContext.this.getUserInfo(targetId);
                            } catch (Exception e) {
                                // Failures in this background job are only printed and are not
                                // reported back to RongIM.
                                e.printStackTrace();
                            }
                        });
                        return false;
                    }
                });
    }

    // 用自定义扩展模块替换默认扩展模块
    private void setInputProvider() {
        // Replaces the first DefaultExtensionModule found with a new SealExtensionModule. If the
        // list is null or holds no such module, nothing is registered.
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                RongExtensionManager.getInstance().registerExtensionModule(new SealExtensionModule());
            }
        }
    }

    @Override
    public UserInfo getUserInfo(String userId) {
        RongUserSp instance = RongUserSp.getSingleton();
        UserInfo userInfo = instance.getUserInfo(userId);
        String name = userInfo.getName();
        String path = userInfo.getPortraitUri().getPath();
        // A missing name or portrait path returns null and starts httpNameHead, so RongIM has no
        // info for this user until that fetch fills the cache. A complete entry whose path
        // contains img_morentouxiang is still returned, but it is fetched again as well.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(path)) {
            instance.httpNameHead(userId);
            return null;
        } else {
            if (path != null && path.contains("img_morentouxiang")) {
                instance.httpNameHead(userId);
            }
            return userInfo;
        }
    }

    /**
     * 连接状态变化。
     *
     * @param connectionStatus 通知当前连接状态
     */
    @Override
    public void onChanged(ConnectionStatus connectionStatus) {

        Logger.d("ConnectionStatus onChanged = " + connectionStatus.getMessage());
        // Only KICKED_OFFLINE_BY_OTHER_CLIENT is acted on: the user is logged out through
        // Const.quit and a toast is shown. Every other status is only logged.
        switch (connectionStatus) {
            case KICKED_OFFLINE_BY_OTHER_CLIENT:
                Const.quit(getContext());
                ToastUtils.show("您的账号有人登录了～");
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
        // Portrait clicks in customer-service and public-service conversations return false, so
        // RongIM handles them. In all other conversations true is returned, even when userInfo is
        // incomplete and nothing opens.
        if (conversationType == Conversation.ConversationType.CUSTOMER_SERVICE
                || conversationType == Conversation.ConversationType.PUBLIC_SERVICE
                || conversationType == Conversation.ConversationType.APP_PUBLIC_SERVICE) {
            return false;
        }
        if (userInfo != null && userInfo.getName() != null && userInfo.getPortraitUri() != null) {
            PersonalActivity.startThis(getContext(), userInfo.getUserId());
        }
        return true;
    }

    @Override
    public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String s) {
        // Opens PersonalActivity for the id in s and consumes the click.
        PersonalActivity.startThis(getContext(), s);
        return true;
    }

    @Override
    public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String s) {
        // True only for the fixed sender id, which consumes the long press on that conversation;
        // false leaves it to RongIM.
        return "honey61d5d2446829e77d44c317f3311".equals(s);
    }

    @Override
    public boolean onConversationLongClick(Context context, View view, UIConversation uiConversation) {
        // Same rule as the portrait long press: only the fixed sender id's conversation has its
        // long press consumed.
        return "honey61d5d2446829e77d44c317f3311".equals(uiConversation.getConversationTargetId());
    }

    @Override
    public boolean onConversationClick(Context context, View view, UIConversation uiConversation) {
        // Zeroes the displayed unread count before opening the chat through
        // Const.startPrivateChat. Returning true keeps RongIM from opening its own screen.
        uiConversation.setUnReadMessageCount(0);
        Const.startPrivateChat(uiConversation.getConversationTargetId(), uiConversation.getUIConversationTitle());
        return true;
    }

    /**
     * This and the three message callbacks below return false, leaving those events to RongIM's
     * default handling.
     */
    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
        return false;
    }

    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        return false;
    }

    @Override
    public boolean onMessageLinkClick(Context context, String s, Message message) {
        return false;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        return false;
    }

}
