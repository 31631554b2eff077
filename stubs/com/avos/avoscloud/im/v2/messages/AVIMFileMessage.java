package com.avos.avoscloud.im.v2.messages;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.im.v2.AVIMMessageType;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;

/**
 * Stand-in for the IM SDK's file message (type -6), the base of the image, audio and video
 * messages. A message made from an AVFile saves the file when it is sent, if it was not saved yet,
 * and carries its url.
 */
@AVIMMessageType(type = -6)
public class AVIMFileMessage extends AVIMTypedMessage {
    private AVFile file;

    public AVIMFileMessage() {
    }

    public AVIMFileMessage(AVFile file) {
        this.file = file;
    }

    public String getFileUrl() {
        return file != null ? file.getUrl() : fields.getString("url");
    }

    @Override
    protected void prepare() throws AVException {
        if (file != null) {
            if (file.getUrl() == null) {
                file.save();
            }
            fields.put("url", file.getUrl());
        }
    }
}
