/*
 * Mutable holder for one conversation in a list: id, avatar, name, member count, last message,
 * unread count, mute flag and a type code. All values are set through setters, and nothing here
 * checks that mute is MUTE or UNMUTE or keeps the unread count non-negative.
 */
package com.avoscloud.leanchatlib.model;

import com.avos.avoscloud.im.v2.AVIMTypedMessage;

/**
 * 列表对话实体类
 */
public class Room {
    /**
     * The two values the mute field is meant to hold.
     */
    public static final int MUTE = 1;
    public static final int UNMUTE = 0;
    /**
     * 房间号
     */
    private String convid;
    /**
     * 房间头像url
     */
    private String avatar;
    private String name;
    /**
     * 房间成员数量
     */
    private int memberSize;

    /**
     * Stays null until setLastMessage is called.
     */
    private AVIMTypedMessage lastMessage;
    /**
     * 未读消息数
     */
    private int unreadCount;
    /**
     * 0是正常对话,1静音
     */
    private int mute;
    private int type;

    public String getAvatar() {
        return avatar;
    }

    public String getConvid() {
        return convid;
    }

    public AVIMTypedMessage getLastMessage() {
        return lastMessage;
    }

    public int getMemberSize() {
        return memberSize;
    }

    public int getMute() {
        return mute;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setConvid(String convid) {
        this.convid = convid;
    }

    public void setLastMessage(AVIMTypedMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setMemberSize(int memberSize) {
        this.memberSize = memberSize;
    }

    public void setMute(int mute) {
        this.mute = mute;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
