/*
 * Defines a message type with no fields whose payload is always the empty JSON object.
 */
package com.mitabex.jia.honey.commot.developers.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * 对方未回复提醒：本地插入的提示消息，没有字段（文字由 RyNoReplyProvider 给出）。保存但不计入未读。
 */
@MessageTag(value = "RY:NoReplyMsg", flag = MessageTag.ISPERSISTED)
public class NoReplyMessage extends MessageContent {

    public static NoReplyMessage obtain() {
        return new NoReplyMessage();
    }

    private NoReplyMessage() {
    }

    /**
     * The byte constructor ignores the data, since there are no fields to restore.
     */
    public NoReplyMessage(byte[] data) {
    }

    @Override
    public byte[] encode() {
        // Always encodes to {}, so decoding and re-encoding gives the same bytes.
        return "{}".getBytes();
    }
}
