/*
 * Contract for supplying user info, as a batch preload by ids that may throw AVException or a
 * lookup by id, and for handling notification of a conversation message.
 */
package com.avoscloud.leanchatlib.controller;

import android.content.Context;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avoscloud.leanchatlib.model.UserInfo;

import java.util.List;

public interface ChatManagerAdapter {
  void cacheUserInfoByIdsInBackground(List<String> userIds) throws AVException;

  UserInfo getUserInfoById(String userId);

  void shouldShowNotification(Context context, String selfId, AVIMConversation conversation,
      AVIMTypedMessage message);
}
