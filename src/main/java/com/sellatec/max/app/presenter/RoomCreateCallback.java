/*
 * Handles the result of creating a room conversation. On success it saves a Room, built from the
 * conversation and the given account, through the presenter's roomStore. Only after that does it
 * report the conversation change on imState. Failures store the ApiException under the
 * requestCode.
 */
package com.sellatec.max.app.presenter;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.api.ApiCallback;
import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.db.Room;

class RoomCreateCallback implements ApiCallback<AVIMConversation> {
  final IMPresenter presenter;
  /**
   * The room is saved with the account passed at construction, not with whichever account is
   * current when the reply arrives.
   */
  final Account account;
  final int requestCode;

  RoomCreateCallback(IMPresenter presenter, Account account, int requestCode) {
    this.presenter = presenter;
    this.account = account;
    this.requestCode = requestCode;
  }

  @Override
  public void onSuccess(AVIMConversation avimConversation) {
    presenter.roomStore.saveRoom(new Room(avimConversation, account));
    presenter.imState.onConversationChanged(avimConversation);
  }

  @Override
  public void onError(Throwable error) {
    presenter.imState.setError(requestCode, (ApiException) error);
  }
}
