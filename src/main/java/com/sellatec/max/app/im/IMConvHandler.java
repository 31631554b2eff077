/*
 * Receives conversation membership events: this client being invited or kicked, and other members
 * joining or leaving. Every one of these callbacks is empty, so registering this handler in
 * IM.init only claims the events without changing any local state.
 */
package com.sellatec.max.app.im;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMConversationEventHandler;

import java.util.List;

public class IMConvHandler extends AVIMConversationEventHandler {
    @Override
    public void onInvited(AVIMClient client, AVIMConversation conversation, String operator) {
        //Leave it blank
    }

    @Override
    public void onKicked(AVIMClient client, AVIMConversation conversation, String operator) {
        //Leave it blank
    }

    @Override
    public void onMemberJoined(AVIMClient client, AVIMConversation conversation, List<String> members, String operator) {
        //Leave it blank
    }

    @Override
    public void onMemberLeft(AVIMClient client, AVIMConversation conversation, List<String> members, String operator) {
        //Leave it blank
    }
}
