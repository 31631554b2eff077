package com.avoscloud.leanchatlib.controller;

import android.text.TextUtils;

import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.messages.AVIMAudioMessage;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMLocationMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.avos.avoscloud.im.v2.messages.AVIMVideoMessage;
import com.avoscloud.leanchatlib.R;

import java.util.ArrayList;
import java.util.List;

public class MessageHelper {
  public static String nameByUserId(String userId) {
    return ChatManager.getInstance().getChatManagerAdapter().getUserInfoById(userId).getUsername();
  }

  /**
   * The users' names, joined with commas.
   */
  public static String nameByUserIds(List<String> userIds) {
    List<String> names = new ArrayList<>();
    for (String userId : userIds) {
      names.add(nameByUserId(userId));
    }
    return TextUtils.join(",", names);
  }

  /**
   * One line for a message: a text's own words, a location's label and address, the label of any
   * other kind.
   */
  public static String outlineOfMsg(AVIMTypedMessage message) {
    int label;
    if (message instanceof AVIMTextMessage) {
      return ((AVIMTextMessage) message).getText();
    } else if (message instanceof AVIMLocationMessage) {
      return getString(R.string.chat_position) + " " + ((AVIMLocationMessage) message).getText();
    } else if (message instanceof AVIMImageMessage) {
      label = R.string.chat_image;
    } else if (message instanceof AVIMAudioMessage) {
      label = R.string.chat_audio;
    } else if (message instanceof AVIMVideoMessage) {
      label = R.string.chat_video;
    } else {
      label = R.string.chat_file;
    }
    return getString(label);
  }

  private static String getString(int resId) {
    return ChatManager.getInstance().getContext().getString(resId);
  }
}
