package com.sellatec.max.app.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMConversationEventHandler;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessageManager;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.AVIMTypedMessageHandler;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationQueryCallback;
import com.avos.avoscloud.im.v2.callback.AVIMMessagesQueryCallback;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.avoscloud.leanchatlib.model.MaxMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Two clients of one app chat through IM: create a conversation, exchange text, image and notice
 * messages (rebuilt through MessageUtil), read the history and see each other's member changes.
 * Until AppContext compiles, this runs on a plain Application.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IMChatTest {
    private final List<String> events = new ArrayList<>();
    private final List<AVIMTypedMessage> received = new ArrayList<>();
    private AVIMConversation aliceConv;
    private AVIMConversation bobConv;

    @Test
    public void twoClientsChatAndSeeMemberChanges() {
        AVOSCloud.initialize(RuntimeEnvironment.getApplication(), "id", "key");
        IM.getInstance().init();
        AVIMMessageManager.registerMessageHandler(AVIMTypedMessage.class, new Receiver());
        AVIMMessageManager.setConversationEventHandler(new MemberEvents());
        IM.getInstance().open("alice");
        AVIMClient.getInstance("bob").open(null);
        idle();

        Map<String, Object> attr = new HashMap<>();
        attr.put("type", 0);
        attr.put("name", "alice,bob");
        IM.getInstance().getAvimClient().createConversation(Arrays.asList("alice", "bob"), attr,
                new AVIMConversationCreatedCallback() {
                    @Override
                    public void done(AVIMConversation conversation, AVIMException e) {
                        aliceConv = conversation;
                    }
                });
        idle();
        AVIMClient.getInstance("bob").getQuery().withMembers(Arrays.asList("bob", "alice"))
                .whereEqualTo("attr.type", 0).findInBackground(new AVIMConversationQueryCallback() {
                    @Override
                    public void done(List<AVIMConversation> conversations, AVIMException e) {
                        bobConv = conversations.get(0);
                    }
                });
        idle();
        assertEquals("alice,bob", bobConv.getName());
        assertEquals("alice", bobConv.getCreator());

        AVIMTextMessage text = new AVIMTextMessage();
        text.setText("hi bob");
        aliceConv.sendMessage(text, null);
        AVFile photo = new AVFile("photo.png", new byte[]{1, 2, 3});
        bobConv.sendMessage(new AVIMImageMessage(photo), null);
        MaxMessage.ChatNotify notice = new MaxMessage.ChatNotify();
        notice.setText("alice renamed the group");
        aliceConv.sendMessage(notice, null);
        idle();

        assertEquals("hi bob", ((AVIMTextMessage) received.get(0)).getText());
        String url = ((AVIMImageMessage) received.get(1)).getFileUrl();
        assertEquals(photo.getUrl(), url);
        assertTrue(new File(Uri.parse(url).getPath()).isFile());
        assertEquals(MaxMessage.ChatNotify.class, received.get(2).getClass());
        assertEquals(AVIMTypedMessage.AVIMMessageStatus.AVIMMessageStatusReceipt, text.getMessageStatus());

        aliceConv.addMembers(Arrays.asList("carol"), null);
        idle();
        bobConv.quit(null);
        idle();
        assertEquals(Arrays.asList("alice", "carol"), aliceConv.getMembers());

        final List<AVIMTypedMessage> history = new ArrayList<>();
        aliceConv.queryMessages(10, new AVIMMessagesQueryCallback() {
            @Override
            public void done(List<AVIMTypedMessage> messages, AVIMException e) {
                history.addAll(messages);
            }
        });
        idle();
        assertEquals(3, history.size());
        assertEquals("bob", history.get(1).getFrom());
        assertEquals(Arrays.asList(
                "alice saw [bob] join by alice",
                "bob invited by alice",
                "bob got AVIMTextMessage from alice",
                "alice got AVIMImageMessage from bob",
                "bob got ChatNotify from alice",
                "alice saw [carol] join by alice",
                "bob saw [carol] join by alice",
                "alice saw [bob] leave by bob"), events);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private class Receiver extends AVIMTypedMessageHandler<AVIMTypedMessage> {
        @Override
        public void onMessage(AVIMTypedMessage message, AVIMConversation conversation, AVIMClient client) {
            received.add(message);
            events.add(client.getClientId() + " got " + message.getClass().getSimpleName() + " from " + message.getFrom());
        }
    }

    private class MemberEvents extends AVIMConversationEventHandler {
        @Override
        public void onMemberLeft(AVIMClient client, AVIMConversation conversation, List<String> members, String kickedBy) {
            events.add(client.getClientId() + " saw " + members + " leave by " + kickedBy);
        }

        @Override
        public void onMemberJoined(AVIMClient client, AVIMConversation conversation, List<String> members, String invitedBy) {
            events.add(client.getClientId() + " saw " + members + " join by " + invitedBy);
        }

        @Override
        public void onKicked(AVIMClient client, AVIMConversation conversation, String kickedBy) {
            events.add(client.getClientId() + " kicked by " + kickedBy);
        }

        @Override
        public void onInvited(AVIMClient client, AVIMConversation conversation, String operator) {
            events.add(client.getClientId() + " invited by " + operator);
        }
    }
}
