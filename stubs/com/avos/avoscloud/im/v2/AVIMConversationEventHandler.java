package com.avos.avoscloud.im.v2;

import java.util.List;

/**
 * Stand-in for the IM SDK's member event handler, set with
 * {@link AVIMMessageManager#setConversationEventHandler}. An open client that is added to a
 * conversation gets onInvited and one that is removed gets onKicked; the other members' open
 * clients get onMemberJoined or onMemberLeft with the ids that came or went. The one who quits
 * gets nothing.
 */
public abstract class AVIMConversationEventHandler {
    public abstract void onMemberLeft(AVIMClient client, AVIMConversation conversation, List<String> members, String kickedBy);

    public abstract void onMemberJoined(AVIMClient client, AVIMConversation conversation, List<String> members, String invitedBy);

    public abstract void onKicked(AVIMClient client, AVIMConversation conversation, String kickedBy);

    public abstract void onInvited(AVIMClient client, AVIMConversation conversation, String operator);
}
