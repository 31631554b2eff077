package com.avos.avoscloud.im.v2.messages;

import com.avos.avoscloud.im.v2.AVIMMessageType;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;

/**
 * Stand-in for the IM SDK's text message (type -1).
 */
@AVIMMessageType(type = -1)
public class AVIMTextMessage extends AVIMTypedMessage {
    public String getText() {
        return fields.getString("text");
    }

    public void setText(String text) {
        fields.put("text", text);
    }
}
