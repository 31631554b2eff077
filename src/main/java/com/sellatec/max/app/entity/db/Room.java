/*
 * Holds one conversation as seen by one account: its id, name, unread count, last message and
 * member list. Members are kept as a single comma-joined string built by membersToString. The
 * conversation constructor fills only the ids, the name and a zero unread count, so members,
 * convType and the last-message fields stay at their defaults until their setters run.
 */
package com.sellatec.max.app.entity.db;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.sellatec.max.app.account.Account;

import java.util.List;

public class Room extends DBEntity {
    //帐户id
    private String accountId;

    //会话id
    private String convId;

    //名称
    private String name;

    //未读消息条数
    private int unreadCount;

    //最后的消息的id
    private Long lastMessageId;

    //最后的消息
    private Message lastMessage;

    //成员
    //"account1,account2,accountn"
    private String members;

    //会话类型
    private int convType;

    public Room() {
    }

    /**
     * Takes convId and name from the library conversation and accountId from the account, and
     * starts the unread count at zero.
     */
    public Room(AVIMConversation conversation, Account account) {
        this.convId = conversation.getConversationId();
        this.name = conversation.getName();
        this.accountId = account.getId();
        this.unreadCount = 0;
    }

    /**
     * Joins the ids with commas and adds no trailing separator. For example, ["a","b","c"] becomes
     * "a,b,c", a single ["a"] becomes "a", and an empty list gives "". A null list throws
     * NullPointerException.
     */
    public static String membersToString(List<String> stringList) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < stringList.size(); i++) {
            buffer.append(stringList.get(i));
            // Skips the comma after the last element, so the joined string never ends with a
            // separator.
            if (i != stringList.size() - 1) {
                buffer.append(",");
            }
        }
        return buffer.toString();
    }

    public String getAccountId() {
        return accountId;
    }

    public String getConvId() {
        return convId;
    }

    public int getConvType() {
        return convType;
    }

    public Message getLastMessage() {
        return lastMessage;
    }

    public Long getLastMessageId() {
        return lastMessageId;
    }

    public String getMembers() {
        return members;
    }

    public String getName() {
        return name;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setConvId(String convId) {
        this.convId = convId;
    }

    public void setConvType(int convType) {
        this.convType = convType;
    }

    public void setLastMessage(Message lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setLastMessageId(Long lastMessageId) {
        this.lastMessageId = lastMessageId;
    }

    public void setMembers(String members) {
        this.members = members;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
