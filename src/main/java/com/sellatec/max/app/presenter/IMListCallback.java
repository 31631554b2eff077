/*
 * Forwards chat and notification actions from one IMView to IMPresenter and tags each with that
 * view's listId. Paging calls choose their request from the view's query type.
 */
package com.sellatec.max.app.presenter;

import com.avos.avoscloud.AVFile;
import com.sellatec.max.app.view.ui.IMView;
import com.sellatec.max.app.view.ui.NotifyView;
import com.sellatec.max.app.view.ui.callback.ChatDetailActions;

import java.util.List;

class IMListCallback implements ChatDetailActions {

  private final IMPresenter presenter;
  private final int listId;
  private final IMView view;

  IMListCallback(IMPresenter presenter, int listId, IMView ui) {
    this.presenter = presenter;
    this.listId = listId;
    this.view = ui;
  }

  @Override public void quitGroup() {
    presenter.quitConversation(listId);
  }

  @Override public void loadPage(int offset, int limit) {
    switch(view.getQueryType()) {
      // The room list ignores offset and limit and reloads all rooms.
      case NOTIFY_UI:
        presenter.loadRooms(listId);
        break;
      case NOTIFY_DETAIL_UI:
        // The notification detail view must be a NotifyView. Its message type picks which messages
        // the range request pages through.
        int type = ((NotifyView) view).getMessageType();
        presenter.postRangeRequest(listId, type, offset, limit);
        break;
    }

  }

  @Override public void updateGroupAvatar(AVFile file) {
    presenter.uploadFile(listId, file);
  }

  @Override public void renameGroup(String name) {
    presenter.renameConversation(listId, name);
  }

  @Override public void reportMember(String type, String conversationId, String reason) {
    // IMPresenter.whenReportReturn matches the "chatDetail" tag when the report result comes back.
    presenter.report(listId, "chatDetail", type, conversationId, reason);
  }

  @Override public void addMembers(List<String> userIds) {
    presenter.addMembers(listId, userIds);
  }

  @Override public void removeMembers(List<String> userIds) {
    presenter.removeMembers(listId, userIds);
  }
}
