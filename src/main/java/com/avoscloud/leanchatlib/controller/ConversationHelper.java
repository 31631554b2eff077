package com.avoscloud.leanchatlib.controller;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avoscloud.leanchatlib.model.ConversationType;

public class ConversationHelper {
  /**
   * From the conversation's "type" attribute; one without it counts as a group.
   */
  public static ConversationType typeOfConversation(AVIMConversation conversation) {
    Object type = conversation.getAttribute("type");
    return type instanceof Number ? ConversationType.fromInt(((Number) type).intValue()) : ConversationType.Group;
  }

  /**
   * A chat of two is titled with the other member's name, any other with the conversation's name.
   */
  public static String titleOfConversation(AVIMConversation conversation) {
    if (typeOfConversation(conversation) == ConversationType.Single) {
      for (String member : conversation.getMembers()) {
        if (!member.equals(ChatManager.getInstance().getSelfId())) {
          return MessageHelper.nameByUserId(member);
        }
      }
    }
    return conversation.getName();
  }
}
