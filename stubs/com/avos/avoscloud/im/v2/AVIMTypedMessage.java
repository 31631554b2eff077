package com.avos.avoscloud.im.v2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.avos.avoscloud.AVException;

import java.util.Map;

/**
 * Stand-in for the IM SDK's typed message. Its type number comes from the class's
 * {@link AVIMMessageType} annotation; its content is a JSON object of the type's own fields (text,
 * file url, location, attrs), which {@link #setContent} reads back into a message of that type.
 * The service sets id, conversation, sender and timestamp when the message is sent.
 */
public abstract class AVIMTypedMessage {

    public enum AVIMMessageStatus {
        AVIMMessageStatusNone(0), AVIMMessageStatusSending(1), AVIMMessageStatusSent(2),
        AVIMMessageStatusReceipt(3), AVIMMessageStatusFailed(4);

        private final int statusCode;

        AVIMMessageStatus(int statusCode) {
            this.statusCode = statusCode;
        }

        public int getStatusCode() {
            return statusCode;
        }
    }

    protected final JSONObject fields = new JSONObject();
    private String messageId;
    private String conversationId;
    private String from;
    private long timestamp;
    private long receiptTimestamp;
    AVIMMessageStatus status = AVIMMessageStatus.AVIMMessageStatusNone;

    public int getMessageType() {
        return getClass().getAnnotation(AVIMMessageType.class).type();
    }

    public String getContent() {
        return fields.toJSONString();
    }

    public void setContent(String content) {
        fields.clear();
        if (content != null) {
            fields.putAll(JSON.parseObject(content));
        }
    }

    public Map<String, Object> getAttrs() {
        return fields.getJSONObject("attrs");
    }

    public void setAttrs(Map<String, Object> attrs) {
        fields.put("attrs", attrs);
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getReceiptTimestamp() {
        return receiptTimestamp;
    }

    public void setReceiptTimestamp(long receiptTimestamp) {
        this.receiptTimestamp = receiptTimestamp;
    }

    public AVIMMessageStatus getMessageStatus() {
        return status;
    }

    /** Called before the message is stored; file messages upload their file here. */
    protected void prepare() throws AVException {
    }

    void sent(String id, String conversationId, String from, long timestamp) {
        this.messageId = id;
        this.conversationId = conversationId;
        this.from = from;
        this.timestamp = timestamp;
        this.status = AVIMMessageStatus.AVIMMessageStatusSent;
    }
}
