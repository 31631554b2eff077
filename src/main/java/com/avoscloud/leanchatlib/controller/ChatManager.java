package com.avoscloud.leanchatlib.controller;

import android.content.Context;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMClientEventHandler;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMConversationEventHandler;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessageManager;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.AVIMTypedMessageHandler;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationQueryCallback;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.avoscloud.leanchatlib.activity.ChatActivity;
import com.avoscloud.leanchatlib.db.DBHelper;
import com.avoscloud.leanchatlib.db.MessagesTable;
import com.avoscloud.leanchatlib.db.RoomsTable;
import com.avoscloud.leanchatlib.db.SysMessagesTable;
import com.avoscloud.leanchatlib.model.ConversationType;
import com.avoscloud.leanchatlib.model.MaxMessage;
import com.avoscloud.leanchatlib.model.MessageEvent;
import com.avoscloud.leanchatlib.model.Room;
import com.avoscloud.leanchatlib.model.UnReadChangeEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import de.greenrobot.event.EventBus;

/**
 * The signed-in user's chat: the IM client, the conversations the chat screens open, and the
 * storing of every message that comes in.
 */
public class ChatManager {
  private static ChatManager chatManager;

  private Context context;
  private ChatManagerAdapter chatManagerAdapter;
  private ConnectionListener connectionListener;
  private String selfId;
  private AVIMClient imClient;
  private final Map<String, AVIMConversation> conversations = new ConcurrentHashMap<>();

  public interface ConnectionListener {
    void onConnectionChanged(boolean connect);
  }

  public static synchronized ChatManager getInstance() {
    if (chatManager == null) {
      chatManager = new ChatManager();
    }
    return chatManager;
  }

  /**
   * Takes the messages of every client, and the app's message types by their type numbers.
   */
  public void init(Context context) {
    this.context = context;
    // Signed out, the main screen reads the tables of no user until settingIM sets up a user's.
    setupDatabaseWithSelfId("");
    AVIMMessageManager.registerMessageHandler(AVIMTypedMessage.class, new MessageHandler());
    for (Class<?> type : MaxMessage.class.getClasses()) {
      AVIMMessageManager.registerAVIMMessageType(type.asSubclass(AVIMTypedMessage.class));
    }
    AVIMClient.setClientEventHandler(new ClientEventHandler());
  }

  public Context getContext() {
    return context;
  }

  public String getSelfId() {
    return selfId;
  }

  public ChatManagerAdapter getChatManagerAdapter() {
    return chatManagerAdapter;
  }

  public void setChatManagerAdapter(ChatManagerAdapter chatManagerAdapter) {
    this.chatManagerAdapter = chatManagerAdapter;
  }

  public void setConversationEventHandler(AVIMConversationEventHandler handler) {
    AVIMMessageManager.setConversationEventHandler(handler);
  }

  public void setConnectionListener(ConnectionListener connectionListener) {
    this.connectionListener = connectionListener;
  }

  private void onConnectionChanged(boolean connect) {
    if (connectionListener != null) {
      connectionListener.onConnectionChanged(connect);
    }
  }

  public void setupDatabaseWithSelfId(String selfId) {
    DBHelper.setupCurrentUserInstance(context, selfId);
  }

  /**
   * Opens the user's IM client; the callback may be null.
   */
  public void openClientWithSelfId(String selfId, final AVIMClientCallback callback) {
    this.selfId = selfId;
    imClient = AVIMClient.getInstance(selfId);
    imClient.open(new AVIMClientCallback() {
      @Override
      public void done(AVIMClient client, AVIMException e) {
        onConnectionChanged(e == null);
        if (callback != null) {
          callback.done(client, e);
        }
      }
    });
  }

  public void closeWithCallback(AVIMClientCallback callback) {
    imClient.close(callback);
  }

  public void registerConversation(AVIMConversation conversation) {
    conversations.put(conversation.getConversationId(), conversation);
  }

  public AVIMConversation lookUpConversationById(String conversationId) {
    return conversations.get(conversationId);
  }

  /**
   * The user's chat with one other user, made when there is none yet.
   */
  public void fetchConversationWithUserId(String userId, final AVIMConversationCreatedCallback callback) {
    final List<String> members = Arrays.asList(selfId, userId);
    imClient.getQuery().withMembers(members).whereEqualTo("attr.type", ConversationType.Single.getValue())
        .findInBackground(new AVIMConversationQueryCallback() {
          @Override
          public void done(List<AVIMConversation> found, AVIMException e) {
            if (e != null || !found.isEmpty()) {
              callback.done(e == null ? found.get(0) : null, e);
            } else {
              createConversation(members, ConversationType.Single, callback);
            }
          }
        });
  }

  /**
   * A new group of the user and these users.
   */
  public void fetchConversationWithUserId(List<String> userIds, AVIMConversationCreatedCallback callback) {
    List<String> members = new ArrayList<>(userIds);
    if (!members.contains(selfId)) {
      members.add(selfId);
    }
    createConversation(members, ConversationType.Group, callback);
  }

  private void createConversation(List<String> members, ConversationType type, AVIMConversationCreatedCallback callback) {
    Map<String, Object> attrs = new HashMap<>();
    attrs.put("type", type.getValue());
    attrs.put("name", MessageHelper.nameByUserIds(members));
    imClient.createConversation(members, attrs, callback);
  }

  /**
   * Stores the message and the conversation's room, with its current name, avatar and members.
   */
  void storeMessage(AVIMConversation conversation, AVIMTypedMessage message) {
    MessagesTable.getCurrentUserInstance().insertMessage(message);
    Room room = new Room();
    room.setConvid(conversation.getConversationId());
    room.setName(ConversationHelper.titleOfConversation(conversation));
    room.setAvatar((String) conversation.getAttribute("groupImage"));
    room.setType(ConversationHelper.typeOfConversation(conversation).getValue());
    room.setMemberSize(conversation.getMembers().size());
    RoomsTable.getCurrentUserInstance().saveRoom(room);
  }

  /**
   * A system message goes to its table. A chat message is stored, and counts as unread unless its
   * conversation is on screen. Either may raise a notification, except from an open or muted room.
   */
  private void onMessage(AVIMTypedMessage message, AVIMConversation conversation) {
    String convid = conversation.getConversationId();
    boolean chatting = convid.equals(ChatActivity.getCurrentChattingConvid());
    if (message.getMessageType() >= MaxMessage.TYPE_SYSTEM) {
      SysMessagesTable.getCurrentUserInstance().saveSysMessage((AVIMTextMessage) message, conversation.getName());
    } else {
      storeMessage(conversation, message);
      if (!chatting) {
        RoomsTable.getCurrentUserInstance().increaseUnreadCount(convid);
      }
      EventBus.getDefault().post(new MessageEvent(message, MessageEvent.Type.Come));
    }
    EventBus.getDefault().post(new UnReadChangeEvent());
    Room room = RoomsTable.getCurrentUserInstance().selectRoom(convid);
    if (!chatting && (room == null || room.getMute() == Room.UNMUTE)) {
      chatManagerAdapter.shouldShowNotification(context, selfId, conversation, message);
    }
  }

  private class MessageHandler extends AVIMTypedMessageHandler<AVIMTypedMessage> {
    @Override
    public void onMessage(AVIMTypedMessage message, AVIMConversation conversation, AVIMClient client) {
      // Only the signed-in user's own client is stored.
      if (client.getClientId().equals(selfId)) {
        ChatManager.this.onMessage(message, conversation);
      }
    }
  }

  private class ClientEventHandler extends AVIMClientEventHandler {
    @Override
    public void onConnectionPaused(AVIMClient client) {
      onConnectionChanged(false);
    }

    @Override
    public void onConnectionResume(AVIMClient client) {
      onConnectionChanged(true);
    }
  }
}
