package com.avos.avoscloud.im.v2.messages;

import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.im.v2.AVIMMessageType;

/**
 * Stand-in for the IM SDK's video message (type -4): a file message.
 */
@AVIMMessageType(type = -4)
public class AVIMVideoMessage extends AVIMFileMessage {
    public AVIMVideoMessage() {
    }

    public AVIMVideoMessage(AVFile file) {
        super(file);
    }
}
