/*
 * Carries a single int code in a counted message. The byte constructor decodes it from UTF-8 JSON,
 * and encode writes it back the same way.
 */
package com.mitabex.jia.honey.commot.developers.rong.message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

/**
 * 私密照申请消息（由服务器或对方发来）：type 0 申请查看私密照，1 同意，2 拒绝。内容为 {"type": n}。
 */
@MessageTag(value = "RY:PrivatePhotoMsg", flag = MessageTag.ISCOUNTED)
public class RYPrivatePhotoMessage extends MessageContent {

    private int type;

    public RYPrivatePhotoMessage(byte[] data) {
        // getIntValue gives 0 when the type key is missing, so {} decodes as type 0.
        JSONObject json = JSON.parseObject(new String(data, StandardCharsets.UTF_8));
        type = json.getIntValue("type");
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        json.put("type", type);
        return json.toJSONString().getBytes(StandardCharsets.UTF_8);
    }

    public int getType() {
        return type;
    }
}
