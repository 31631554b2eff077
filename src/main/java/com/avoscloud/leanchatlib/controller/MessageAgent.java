package com.avoscloud.leanchatlib.controller;

import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVGeoPoint;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.messages.AVIMAudioMessage;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMLocationMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.avoscloud.leanchatlib.model.MaxMessage;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends the user's messages to one conversation. A message that is sent is stored with its room;
 * each carries the sender's profile key in its attributes, once one is set.
 */
public class MessageAgent {
  private final AVIMConversation conversation;
  private String currentUserProfileKey;
  private SendCallback sendCallback;

  public interface SendCallback {
    void onSendStart(AVIMTypedMessage message);

    void onSendResult(AVIMTypedMessage message, AVIMException e);
  }

  public MessageAgent(AVIMConversation conversation) {
    this.conversation = conversation;
  }

  public void setCurrentUserProfileKey(String currentUserProfileKey) {
    this.currentUserProfileKey = currentUserProfileKey;
  }

  public void setSendCallback(SendCallback sendCallback) {
    this.sendCallback = sendCallback;
  }

  public void sendText(String text) {
    AVIMTextMessage message = new AVIMTextMessage();
    message.setText(text);
    sendMessage(message);
  }

  /**
   * A notice to the members, such as a group's new name.
   */
  public void sendNotify(String text) {
    MaxMessage.ChatNotify message = new MaxMessage.ChatNotify();
    message.setText(text);
    sendMessage(message);
  }

  public void sendImage(AVFile file) {
    sendMessage(new AVIMImageMessage(file));
  }

  public void sendAudio(String audioPath) {
    File file = new File(audioPath);
    try {
      sendMessage(new AVIMAudioMessage(AVFile.withFile(file.getName(), file)));
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    }
  }

  public void sendLocation(double latitude, double longitude, String address) {
    AVIMLocationMessage message = new AVIMLocationMessage();
    message.setLocation(new AVGeoPoint(latitude, longitude));
    message.setText(address);
    sendMessage(message);
  }

  private void sendMessage(final AVIMTypedMessage message) {
    message.setFrom(ChatManager.getInstance().getSelfId());
    if (currentUserProfileKey != null) {
      Map<String, Object> attrs = new HashMap<>();
      attrs.put("profileKey", currentUserProfileKey);
      message.setAttrs(attrs);
    }
    if (sendCallback != null) {
      sendCallback.onSendStart(message);
    }
    conversation.sendMessage(message, new AVIMConversationCallback() {
      @Override
      public void done(AVIMException e) {
        if (e == null) {
          ChatManager.getInstance().storeMessage(conversation, message);
        }
        if (sendCallback != null) {
          sendCallback.onSendResult(message, e);
        }
      }
    });
  }
}
