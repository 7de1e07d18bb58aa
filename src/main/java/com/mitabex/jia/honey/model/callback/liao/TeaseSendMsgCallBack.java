/*
 * Delivers a list of plain String messages through getTeaseSendMsg, with no failure method.
 */
package com.mitabex.jia.honey.model.callback.liao;

import java.util.List;

public interface TeaseSendMsgCallBack {
    void getTeaseSendMsg(List<String> teaseSendMsgBeans);
}
