/*
 * Holds the integer message-type codes and one AVIMTextMessage subclass for each custom type, each
 * bound to its code with @AVIMMessageType. Positive codes are custom types and negative codes are
 * base media types. SysMessagesTable accepts only codes from TYPE_SYSTEM upward, so
 * TYPE_CHAT_NOTIFY is never stored there.
 */
package com.avoscloud.leanchatlib.model;

import com.avos.avoscloud.im.v2.AVIMMessageType;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;

public class MaxMessage {
    /**
     * 接收到别人发过来的普通聊天消息
     */
    public static final int TYPE_CHAT_NOTIFY = 1;
    /**
     * 系统消息
     */
    public static final int TYPE_SYSTEM = 101;
    /**
     * 动态点赞
     */
    public static final int TYPE_DYNAMIC_LIKE = 102;
    /**
     * 动态评论
     */
    public static final int TYPE_DYNAMIC_COMMENT = 103;
    /**
     * 游记点赞
     */
    public static final int TYPE_TRAVEL_LIKE = 104;
    /**
     * 游记评论
     */
    public static final int TYPE_TRAVEL_COMMENT = 105;
    /**
     * 关注
     */
    public static final int TYPE_FOLLOW = 106;
    /**
     * 提到我
     */
    public static final int TYPE_AT = 107;

    //Type 为负数是Object基础类型消息
    public static final int TYPE_TEXT = -1;
    public static final int TYPE_IMAGE = -2;
    public static final int TYPE_AUDIO = -3;
    public static final int TYPE_VIDEO = -4;
    public static final int TYPE_LOCATION = -5;
    public static final int TYPE_FILE = -6;

    /**
     * These subclasses add no behaviour; the type code in each annotation is the only thing that
     * tells them apart.
     */
    @AVIMMessageType(type = TYPE_SYSTEM)
    public static class System extends AVIMTextMessage {
    }

    /**
     * Code 1 lies below TYPE_SYSTEM, so SysMessagesTable rejects this type.
     */
    @AVIMMessageType(type = TYPE_CHAT_NOTIFY)
    public static class ChatNotify extends AVIMTextMessage {
    }

    @AVIMMessageType(type = TYPE_TRAVEL_LIKE)
    public static class TravelLike extends AVIMTextMessage {
    }

    @AVIMMessageType(type = TYPE_DYNAMIC_LIKE)
    public static class DynamicLike extends AVIMTextMessage {
    }

    @AVIMMessageType(type = TYPE_TRAVEL_COMMENT)
    public static class TravelComment extends AVIMTextMessage {
    }

    @AVIMMessageType(type = TYPE_DYNAMIC_COMMENT)
    public static class DynamicComment extends AVIMTextMessage {
    }

    @AVIMMessageType(type = TYPE_AT)
    public static class At extends AVIMTextMessage {
    }

    @AVIMMessageType(type = TYPE_FOLLOW)
    public static class Follow extends AVIMTextMessage {
    }
}
