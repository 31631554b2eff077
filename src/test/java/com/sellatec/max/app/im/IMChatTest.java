/*
 * Signs up two users, signs in a third, and opens the second user's IM client in the same process,
 * recording the typed messages that client receives. The signed-in user gets a conversation with
 * the second through ApiService and sends text with MessageAgent; the second replies with an
 * image. The test checks that the text arrived and that the image is the last entry in the local
 * messages table. Then the app adds the remaining user through ApiService.addMembers and the
 * second user quits; each side's member list must show the other's change.
 */
package com.sellatec.max.app.im;

import static org.junit.Assert.assertEquals;

import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMMessageManager;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.AVIMTypedMessageHandler;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.avoscloud.leanchatlib.controller.MessageAgent;
import com.avoscloud.leanchatlib.db.MessagesTable;
import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.api.ApiCallback;
import com.sellatec.max.app.api.ApiFactory;
import com.sellatec.max.app.api.ApiService;
import com.sellatec.max.app.im.lean.CacheService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Two clients in one process: the app's signed-in user (IM opened by AccountManager.settingIM, the
 * chat through CloudApiImpl's conversation calls) and a second user's client. They exchange text
 * and image messages and see each other's member changes.
 */
@RunWith(RobolectricTestRunner.class)
public class IMChatTest {

    /**
     * Each success is appended to the list, and any error fails the test by throwing an
     * AssertionError from whatever thread runs the callback.
     */
    private static <T> ApiCallback<T> into(final List<T> out) {
        return new ApiCallback<T>() {
            @Override
            public void onSuccess(T data) {
                out.add(data);
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError(e);
            }
        };
    }

    @Test
    public void twoClientsChatAndSeeMemberChanges() throws Exception {
        String carol = AppRun.signUp("13900000002", "secret", "Carol").getObjectId();
        String bob = AppRun.signUp("13900000001", "secret", "Bob").getObjectId();
        // Alice signs in last, so she is the app's current user and the one whose IM
        // AccountManager.settingIM set up.
        String alice = AppRun.signIn("13900000000", "secret", "Alice").getObjectId();
        AVIMClient bobClient = AVIMClient.getInstance(bob);
        bobClient.open(null);
        final List<AVIMTypedMessage> bobGot = new ArrayList<>();
        AVIMMessageManager.registerMessageHandler(AVIMTypedMessage.class, new AVIMTypedMessageHandler<AVIMTypedMessage>() {
            @Override
            public void onMessage(AVIMTypedMessage message, AVIMConversation conversation, AVIMClient client) {
                // Both clients receive through the same message manager, so only messages for
                // bob's client are kept.
                if (client.getClientId().equals(bobClient.getClientId())) {
                    bobGot.add(message);
                }
            }
        });

        ApiService api = ApiFactory.getApi();
        List<AVIMConversation> found = new ArrayList<>();
        api.getConversationByMembers(Arrays.asList(alice, bob), into(found));
        // The conversation arrives asynchronously; get(0) after the idle fails if nothing came
        // back.
        AppRun.idle(300);
        AVIMConversation chat = found.get(0);
        new MessageAgent(chat).sendText("hi bob");
        // Bob's handle on the same conversation id, so the image travels in the other direction.
        AVIMConversation bobChat = bobClient.getConversation(chat.getConversationId());
        bobChat.sendMessage(new AVIMImageMessage(new AVFile("photo.png", new byte[]{1, 2, 3})), null);
        AppRun.idle(300);
        assertEquals("hi bob", ((AVIMTextMessage) bobGot.get(0)).getText());
        // The last stored message in the current user's table is bob's image, so a received
        // message is written to that table.
        AVIMTypedMessage last = MessagesTable.getCurrentUserInstance().selectLastMessages(chat.getConversationId());
        assertEquals(bob, last.getFrom());
        assertEquals(AVIMImageMessage.class, last.getClass());

        // the other's member changes: alice adds carol, then bob quits
        CacheService.setCurConv(chat);
        api.addMembers(Collections.singletonList(carol), into(new ArrayList<>()));
        AppRun.idle(300);
        // Bob's side sees carol added after alice and bob, in that order.
        assertEquals(Arrays.asList(alice, bob, carol), bobChat.getMembers());
        bobChat.quit(null);
        AppRun.idle(300);
        // Bob quitting through his own handle is reflected in alice's conversation object.
        assertEquals(Arrays.asList(alice, carol), chat.getMembers());
    }
}
