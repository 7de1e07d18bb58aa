/*
 * Extension module that SealAppContext registers in place of RongIM's DefaultExtensionModule. Its
 * lifecycle and emoticon hooks only delegate to the parent, so the change it makes is the plugin
 * list shown in a conversation's input area.
 */
package com.mitabex.jia.honey.commot.developers.rong;

import com.mitabex.jia.honey.commot.developers.rong.plugin.LocationPluginEx;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class SealExtensionModule extends DefaultExtensionModule {
    /**
     * 初始化。
     * @param appKey appkey
     */
    @Override
    public void onInit(String appKey) {
        // Each lifecycle override here only calls super, so connect, disconnect, attach, detach
        // and receive behave exactly as in DefaultExtensionModule.
        super.onInit(appKey);
    }
    /**
     * 断开连接时调用
     */
    @Override
    public void onDisconnect() {
        super.onDisconnect();
    }


    @Override
    public void onConnect(String token) {
        super.onConnect(token);
    }

    /**
     * 当 Module 被加载到 Extension 上时调用
     */
    @Override
    public void onAttachedToExtension(RongExtension extension) {
        super.onAttachedToExtension(extension);
    }

    @Override
    public void onDetachedFromExtension() {
        super.onDetachedFromExtension();
    }

    /**
     * 接收到消息。<br>
     * @param message 接收到的消息实体。
     */
    @Override
    public void onReceivedMessage(Message message) {
        super.onReceivedMessage(message);
    }

    /***
     * 配置会话界面的扩展项。 <br>
     * @param conversationType    会话类型。
     * @return List  扩展项列表
     */
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> moduleList = new ArrayList<>();
        // The group, discussion and private branches are empty, so every conversation type gets
        // the same list: one new LocationPluginEx, without any of the parent's default plugins.
        if (conversationType.equals((Conversation.ConversationType.GROUP))
                || conversationType.equals(Conversation.ConversationType.DISCUSSION)) {
        }else if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
        }

        moduleList.add(new LocationPluginEx());
        return moduleList;
    }

    /***
     * 配置会话界面的表情面板。 <br>
     * @return IEmoticonTab 表情对象。
     */
    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        // The parent's emoticon tabs are kept unchanged.
        return super.getEmoticonTabs();
    }
}
