/*
 * Loads IM data for chat, group, notification and system-message views and updates those views.
 * Actions arrive through the IMListCallback that buildUiConfig gives each view. submitTask queues
 * background tasks: each is first passed to settings.onResult and then executed on appCache. Other
 * actions call ApiService with callback objects. Results are read back from the shared imState.
 * Event handlers registered in onInit look up the target view by query type, or by uiId in one
 * case, cast it, and push data from imState into it. Events are handled only between onInit and
 * onDestroy.
 */
package com.sellatec.max.app.presenter;

import com.avos.avoscloud.AVFile;
import com.avoscloud.leanchatlib.db.SysMessagesTable;
import com.avoscloud.leanchatlib.model.ConversationType;
import com.avoscloud.leanchatlib.model.MessageEvent;
import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.api.ApiService;
import com.sellatec.max.app.db.AppDatabaseHelper;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.entity.db.Room;
import com.sellatec.max.app.im.lean.ConversationManager;
import com.sellatec.max.app.state.ActivityHelper;
import com.sellatec.max.app.state.ApiErrorState;
import com.sellatec.max.app.state.CommentHelper;
import com.sellatec.max.app.state.ContactHelper;
import com.sellatec.max.app.state.DraftHelper;
import com.sellatec.max.app.state.GoodsHelper;
import com.sellatec.max.app.state.IMState;
import com.sellatec.max.app.state.LoadEvent;
import com.sellatec.max.app.state.OrderHelper;
import com.sellatec.max.app.state.PhotoHelper;
import com.sellatec.max.app.state.SyncHelper;
import com.sellatec.max.app.state.TeamHelper;
import com.sellatec.max.app.state.TitledKeyState;
import com.sellatec.max.app.task.LoadRoomsTask;
import com.sellatec.max.app.task.LoadUsersTask;
import com.sellatec.max.app.task.NotifyListTask;
import com.sellatec.max.app.task.RequestTask;
import com.sellatec.max.app.task.TravelEventTask;
import com.sellatec.max.app.util.ResultCallback;
import com.sellatec.max.app.util.TaskExecutor;
import com.sellatec.max.app.view.ui.BaseView;
import com.sellatec.max.app.view.ui.ChatDetailView;
import com.sellatec.max.app.view.ui.ChatGroupView;
import com.sellatec.max.app.view.ui.ChatView;
import com.sellatec.max.app.view.ui.IMListView;
import com.sellatec.max.app.view.ui.IMQueryType;
import com.sellatec.max.app.view.ui.IMView;
import com.sellatec.max.app.view.ui.NotifyView;
import com.sellatec.max.app.view.ui.RoomListView;
import com.sellatec.max.app.view.ui.RoomView;
import com.sellatec.max.app.view.ui.callback.ChatDetailActions;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * @Description: 处理用户与用户或用户与群组之间的IM业务逻辑
 */
@Singleton public class IMPresenter extends UiManager {

  private final ResultCallback settings;

  private final TaskExecutor appCache;

  /**
   * Holds the shared IM results that every event handler reads. It is also the object this
   * presenter registers with for events.
   */
  final IMState imState;

  ApiService apiClient;

  AppDatabaseHelper roomStore;

  private Account account;

  private ConversationManager conversationManager;

  /**
   * The API client, the database helper and the conversation manager come from the AppContext
   * singleton, which must be ready before this constructor runs.
   */
  @Inject public IMPresenter(TaskExecutor appCache, ResultCallback settings, IMState imState) {
    this.appCache = appCache;
    this.settings = settings;
    this.imState = imState;

    apiClient = AppContext.getInstance().getApiService();
    roomStore = AppContext.getInstance().getDbHelper();
    // Reads the account once at construction. openPrivateChat fetches the current account again on
    // each call.
    account = apiClient.getCurrentAccount();
    conversationManager = ConversationManager.getInstance();
  }

  final void postRangeRequest(int listId, int type, int offset, int limit) {
    submitTask(new NotifyListTask(listId, type, offset, limit));
  }

  void uploadFile(int listId, AVFile file) {
    apiClient.updateConversationAvatar(file, new GroupAvatarChangeCallback(this, listId));
  }

  /**
   * The member list is the current user plus the friend. A local room is looked up by that member
   * string and the Single type. If none is found, the conversation is fetched by members;
   * otherwise it is fetched by the stored conversation id.
   */
  private void openPrivateChat(final int queryId, String friendId) {
    Account account = apiClient.getCurrentAccount();
    List<String> ids = new ArrayList<String>();
    ids.add(account.getId());
    ids.add(friendId);

    Room room = roomStore.findRoom(Room.membersToString(ids), ConversationType.Single.getValue());

    if (room == null) {
      apiClient.getConversationByMembers(ids, new RoomCreateCallback(this, account, queryId));
    } else {
      apiClient.getConversationById(room.getConvId(), new ConversationJoinCallback(this, queryId));
    }
  }

  final void report(int listId, String tag, String type, String targetId, String reason) {
    submitTask(new TravelEventTask(listId, tag, type, targetId, reason));
  }

  private void postMembers (int listId, String formatter, List<String> ids) {
    submitTask(new LoadUsersTask(listId, formatter, ids));
  }

  void addMembers(int listId, List<String> userIds) {
    apiClient.addMembers(userIds, new UserListCallback(this, listId));
  }

  void loadRooms(int uiId) {
    submitTask(new LoadRoomsTask(uiId));
  }

  void renameConversation(int uiId, String name) {
    apiClient.renameCurrentConversation(name, new GroupNameChangeCallback(this, uiId));
  }

  void removeMembers(int uiId, List<String> memberIds) {
    apiClient.removeMembers(memberIds, new StringListCallback(this, uiId));
  }

  private void loadChats(int uiId) {
    apiClient.getRooms(new RoomListCallback(this, uiId));
  }

  void quitConversation(int uiId) {
    apiClient.quitCurrentConversation(new ConversationStartCallback(this, uiId));
  }

  /**
   * The task goes to settings before execute is called, so whatever settings does with it happens
   * before the task is started.
   */
  private <R> void submitTask(RequestTask<R> task) {
    settings.onResult(task);
    appCache.execute(task);
  }

  private void refreshView(IMQueryType queryType) {
    // Only the first attached view with this query type is refreshed. Nothing happens if no such
    // view is attached.
    IMView ui = findView(queryType);
    if (ui != null) {
      bindView(ui);
    }
  }

  private void bindMembers(ChatGroupView ui) {
    // The view is left unchanged until imState has users cached for its conversation.
    if (imState.findUsers(ui.getConversationId()) != null) {
      ui.showMembers(imState.findUsers(ui.getConversationId()));
    }
  }

  private IMView findView(IMQueryType queryType) {
    // A linear scan that returns the first view of the given type, or null. If several views share
    // a type, the later ones are never found.
    for (IMView ui : (Iterable<IMView>) getUis()) {
      if (ui.getQueryType() == queryType) {
        return ui;
      }
    }
    return null;
  }

  @Subscribe public void OnConversationChanage(LoadEvent event) {
    // Unlike the other handlers, this one finds its view by the event's uiId, so only the view
    // that made the request is updated.
    IMView ui = (IMView) findUi(event.uiId);
    if (ui != null) {
      if (ui instanceof ChatView) {
        ((ChatView) ui).showConversation(imState.getRecentConversation());
      } else if (ui instanceof ChatGroupView) {
        ((ChatGroupView) ui).showConversation(imState.getRecentConversation());
      }
    }
  }

  @Subscribe public void OnConversationGet(SyncHelper event) {
    IMView ui = findView(IMQueryType.CHAT_UI);
    if (ui != null) {
      ((ChatDetailView) ui).showConversation(imState.getConversation());
    }
  }

  @Subscribe public void OnConversationGroup(PhotoHelper event) {
    IMView ui = findView(IMQueryType.CHAT_GROUP_UI);
    if (ui != null) {
      ((RoomListView) ui).showRooms(imState.getRooms());
    }
  }

  @Subscribe public void OnConversationListChange(DraftHelper event) {
    IMView ui = findView(IMQueryType.NOTIFY_UI);
    // A null room result is skipped, so the view keeps what it already shows.
    if (ui != null) {
      if (imState.getRoomResult() != null)
        ((RoomView) ui).showRoomResult(imState.getRoomResult());
    }
  }

  @Subscribe public void OnConversationMemberAdd(ContactHelper event) {
    IMView ui = findView(IMQueryType.CHAT_DETAIL_UI);
    if (ui != null) {
      ((ChatGroupView) ui).updateMembers(imState.getUsers());
    }
  }

  @Subscribe public void OnConversationMemberDelete(OrderHelper event) {
    IMView ui = findView(IMQueryType.CHAT_DETAIL_UI);
    if (ui != null) {
      ((ChatGroupView) ui).showMemberIds(imState.getUserIds());
    }
  }

  @Subscribe public void OnConversationMemberGet(TeamHelper event) {
    refreshView(IMQueryType.CHAT_DETAIL_UI);
  }

  @Subscribe public void OnConversationQuit(GoodsHelper event) {
    IMView ui = findView(IMQueryType.CHAT_DETAIL_UI);
    if (ui != null) {
      ((ChatGroupView) ui).updateConversation(imState.getCurrentConversation());
    }
  }

  @Subscribe public void OnMessageSend(ActivityHelper event) {
    IMView ui = findView(IMQueryType.CHAT_UI);
    if (ui != null) {
      ((ChatDetailView) ui).showMessage(imState.getLastMessage());
    }
  }

  @Subscribe public void OnNotifyDetail(CommentHelper event) {
    IMView ui = findView(IMQueryType.NOTIFY_DETAIL_UI);
    if (ui != null) {
      ((NotifyView) ui).showMessageResult(imState.getMessageResult());
    }
  }

  protected ChatDetailActions setView(IMView ui) {
    // Each view gets its own callback that carries that view's uiId.
    int uiId = getUiId(ui);
    return new IMListCallback(this, uiId, ui);
  }

  /**
   * Calls super.onUiAttached directly. Calling this.onUiAttached would route back here and
   * loop.
   */
  protected void loadViewData (IMView ui) {
    super.onUiAttached(ui);
    IMQueryType queryType = ui.getQueryType();
    int uiId = getUiId(ui);
    switch (queryType) {
      case NOTIFY_UI:
        loadRooms(uiId);
        break;
      case NOTIFY_DETAIL_UI:
        postRangeRequest(uiId, ((NotifyView) ui).getMessageType(), 0, 20);
        break;
      case CHAT_GROUP_UI :
        loadChats(uiId);
        break;
      case CHAT_DETAIL_UI:
        // CHAT_DETAIL_UI views must be ChatGroupView. Other casts in this switch likewise depend
        // on the query type.
        ChatGroupView chatroomUi = (ChatGroupView) ui;
        List<User> members = imState.findUsers(chatroomUi.getConversationId());
        // The fetch is skipped when the cached member count equals the view's maximum. With a
        // maximum of 5, five cached members skip the request, and four trigger a reload of the
        // selected ids.
        if (members != null && members.size() == chatroomUi.getMaxCount()) {
          break;
        }
        postMembers(uiId, chatroomUi.getConversationId(), chatroomUi.getSelectedIds());
        break;
      case CHAT_UI :
        openPrivateChat(uiId, ((ChatDetailView) ui).getPeerUserId());
        break;
      case SYSTEM_UI :
        // System messages are read from the local table at once, without a background task.
        SysMessagesTable sysTable = SysMessagesTable.getCurrentUserInstance();
        ((IMListView) ui).showList(sysTable.selectSysMessages());
        break;
    }
  }

  protected void bindView(IMView ui) {
    // The base refresh runs first. After that, a group view also gets its cached members.
    super.onUiRefresh(ui);

    if (ui instanceof ChatGroupView) {
      bindMembers((ChatGroupView) ui);
    }
  }

  @Override protected void onInit() {
    super.onInit();
    // Registered after the base init, so events reach this presenter only once it has been
    // initialized.
    imState.register(this);
  }

  @Override protected void onUiAttached(BaseView ui) {
    loadViewData((IMView) ui);
  }

  @Override protected void onDestroy() {
    // Unregistered before the base teardown, so no event handler runs on a presenter that has been
    // destroyed.
    imState.unregister(this);
    super.onDestroy();
  }

  @Override protected void onUiRefresh(BaseView ui) {
    bindView((IMView) ui);
  }

  @Override protected Object buildUiConfig(BaseView ui) {
    return setView((IMView) ui);
  }

  @Subscribe public void onApiError(ApiErrorState event) {
    // API errors are passed to the base class's applyUiState unchanged.
    applyUiState(event);
  }

  public void onEvent(MessageEvent event){
    // Each incoming message event reloads the rooms of the NOTIFY_UI view.
    loadRooms(getUiId(findView(IMQueryType.NOTIFY_UI)));
  }

  @Subscribe public void whenReportReturn(TitledKeyState event) {
    // Matches the "chatDetail" tag that IMListCallback.reportMember passes to report.
    if (event.getTitle().equals("chatDetail")) {
      // The cast requires the CHAT_DETAIL_UI view to be a ChatGroupView. When no such view is
      // attached, the result is ignored.
      ChatGroupView chatGroupUi = (ChatGroupView) findView(IMQueryType.CHAT_DETAIL_UI);
      if (chatGroupUi != null) {
        chatGroupUi.refreshMembers();
      }
    }
  }

}
