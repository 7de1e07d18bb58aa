/*
 * Callback that reports whether the chat page may be opened.
 */
package com.mitabex.jia.honey.commot.help.listener;

public interface CheckCanChatCallBack {

    /**
     * 是否能打开聊天页面
     */
    void onCheckCanChat(boolean canChat);
}
