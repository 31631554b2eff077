/*
 * Stores an IM typed message as a flat record and can rebuild one from it. The record can be
 * filled from a received AVIMTypedMessage or through its setters. toAVIMTypedMessage then picks
 * the matching library message subclass from messageType and copies only the content back. The
 * negative MSG_TYPE constants are the type codes this class can convert back, and SystemMessage
 * and ChatManagerAdapterImpl use a separate positive range.
 */
package com.sellatec.max.app.entity.db;

import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.messages.AVIMAudioMessage;
import com.avos.avoscloud.im.v2.messages.AVIMFileMessage;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMLocationMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.avos.avoscloud.im.v2.messages.AVIMVideoMessage;

public class Message extends DBEntity {

    /**
     * * 文本消息
     */
    public static final int MSG_TYPE_TEXT = -1;
    /**
     * * 图像消息
     */
    public static final int MSG_TYPE_IMAGE = -2;
    /**
     * * 录音信息
     */
    public static final int MSG_TYPE_AUDIO = -3;
    /**
     * * 视频消息
     */
    public static final int MSG_TYPE_VIDEO = -4;
    /**
     * * 位置消息
     */
    public static final int MSG_TYPE_LOCATION = -5;
    /**
     * * 文件消息
     */
    public static final int MSG_TYPE_FILE = -6;

    private String messageId;

    private String convId;

    /**
     * Boxed so that an unset type stays null; toAVIMTypedMessage unboxes it.
     */
    private Integer messageType;

    private String content;

    private String sender;

    private Long timestamp;

    private Long recvTimestamp;

    private Integer messageStatus;

    public Message() {
    }

    /**
     * Copies ids, type, content, sender and both timestamps from msg, and stores the message
     * status as its numeric code. msg and its status must be non-null, or the calls here throw
     * NullPointerException.
     */
    public Message(AVIMTypedMessage msg) {
        this.messageId = msg.getMessageId();
        this.convId = msg.getConversationId();
        this.messageType = msg.getMessageType();
        this.content = msg.getContent();
        this.sender = msg.getFrom();
        this.timestamp = msg.getTimestamp();
        this.recvTimestamp = msg.getReceiptTimestamp();
        this.messageStatus = msg.getMessageStatus().getStatusCode();
    }

    public String getContent() {
        return content;
    }

    public String getConvId() {
        return convId;
    }

    public String getMessageId() {
        return messageId;
    }

    public Integer getMessageStatus() {
        return messageStatus;
    }

    public Integer getMessageType() {
        return messageType;
    }

    public Long getRecvTimestamp() {
        return recvTimestamp;
    }

    public String getSender() {
        return sender;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setConvId(String convId) {
        this.convId = convId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMessageStatus(Integer messageStatus) {
        this.messageStatus = messageStatus;
    }

    public void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    public void setRecvTimestamp(Long recvTimestamp) {
        this.recvTimestamp = recvTimestamp;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Rebuilds a library message from the stored type and content only. The new object gets no
     * message id, conversation, sender or timestamps. For example, a stored type of -2 with some
     * content gives an AVIMImageMessage carrying that content.
     */
    public AVIMTypedMessage toAVIMTypedMessage() {
        AVIMTypedMessage msg = null;
        // Switching on the Integer unboxes it, so a null messageType throws NullPointerException.
        // A type with no matching case, such as 101, leaves msg null.
        switch (messageType) {
            case MSG_TYPE_TEXT:
                msg = new AVIMTextMessage();
                break;
            case MSG_TYPE_IMAGE:
                msg = new AVIMImageMessage();
                break;
            case MSG_TYPE_AUDIO:
                msg = new AVIMAudioMessage();
                break;
            case MSG_TYPE_VIDEO:
                msg = new AVIMVideoMessage();
                break;
            case MSG_TYPE_LOCATION:
                msg = new AVIMLocationMessage();
                break;
            case MSG_TYPE_FILE:
                msg = new AVIMFileMessage();
                break;
        }
        // Content is set only when a subclass was picked, so an unknown type returns null rather
        // than an empty message.
        if (msg != null) {
            msg.setContent(getContent());
        }
        return msg;
    }
}
