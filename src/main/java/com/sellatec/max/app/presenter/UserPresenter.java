/*
 * Drives the user, social, order, points and drafts screens. Each attached view carries a
 * UserQueryType, and onViewLoad starts whatever RequestTask that view needs; runTask hands every
 * task to the ResultCallback and then to the TaskExecutor. Results come back as event objects to
 * the Otto @Subscribe handlers. Each handler finds its target view by the event's uiId or by query
 * type through findView, then pushes data read from the shared UserState into it. onViewResume
 * repaints a view from what UserState already caches, which is why many handlers just call
 * refreshView. A Timer started in onInit and cancelled in onDestroy repeats FriendListRefreshTask.
 */
package com.sellatec.max.app.presenter;

import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.task.GoodsListTask;
import com.sellatec.max.app.task.IntegralTask;
import com.sellatec.max.app.task.LoadContactPlatformsTask;
import com.sellatec.max.app.task.MallPointTask;
import com.sellatec.max.app.task.CheckContactsTask;
import com.sellatec.max.app.task.MarkNameTask;
import com.sellatec.max.app.task.OrderTask;
import com.sellatec.max.app.task.OrderListTask;
import com.sellatec.max.app.task.RecommendTask;
import com.sellatec.max.app.task.RequestTask;
import com.sellatec.max.app.task.StatusListTask;
import com.sellatec.max.app.task.UserTask;
import com.sellatec.max.app.task.SaveUserTask;
import com.sellatec.max.app.task.FetchUserListTask;
import com.sellatec.max.app.task.FetchUserSearchTask;
import com.sellatec.max.app.task.FriendListTask;
import com.sellatec.max.app.task.FetchUserPageTask;
import com.sellatec.max.app.task.FetchNearbyUserTask;
import com.sellatec.max.app.entity.Status;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.entity.db.Drafts;
import com.sellatec.max.app.state.UserState;
import com.sellatec.max.app.state.AccountIndexState;
import com.sellatec.max.app.state.ApiErrorState;
import com.sellatec.max.app.state.UpdateState;
import com.sellatec.max.app.state.CountState;
import com.sellatec.max.app.state.BindSnsAccountState;
import com.sellatec.max.app.state.UrlState;
import com.sellatec.max.app.state.CodeValueState;
import com.sellatec.max.app.state.ContactListState;
import com.sellatec.max.app.state.ContactUploadState;
import com.sellatec.max.app.state.FolloweeListChangedState;
import com.sellatec.max.app.state.FollowerListChangedState;
import com.sellatec.max.app.state.FriendListChangedState;
import com.sellatec.max.app.state.GoodsListState;
import com.sellatec.max.app.state.IntegralState;
import com.sellatec.max.app.state.AvailablePointState;
import com.sellatec.max.app.state.ReloadState;
import com.sellatec.max.app.state.NearListChangedState;
import com.sellatec.max.app.state.DraftsDataState;
import com.sellatec.max.app.state.ReCreateStatusEvent;
import com.sellatec.max.app.state.RetryState;
import com.sellatec.max.app.state.ModeState;
import com.sellatec.max.app.state.FollowUpdateState;
import com.sellatec.max.app.state.NameCountState;
import com.sellatec.max.app.state.SubmitIntegralState;
import com.sellatec.max.app.state.OrderState;
import com.sellatec.max.app.state.OrderListState;
import com.sellatec.max.app.state.OrderErrorState;
import com.sellatec.max.app.state.PositionState;
import com.sellatec.max.app.state.OffsetState;
import com.sellatec.max.app.state.UserSearchResultState;
import com.sellatec.max.app.state.LimitState;
import com.sellatec.max.app.state.PageState;
import com.sellatec.max.app.state.WxPrePayState;
import com.sellatec.max.app.state.RecommendListState;
import com.sellatec.max.app.util.BaiduLocationHelper;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.util.ResultCallback;
import com.sellatec.max.app.util.SystemUtils;
import com.sellatec.max.app.util.TaskExecutor;
import com.sellatec.max.app.view.ui.UserEventType;
import com.sellatec.max.app.view.ui.UserQueryType;
import com.sellatec.max.app.view.ui.BaseView;
import com.sellatec.max.app.view.ui.LoginEventView;
import com.sellatec.max.app.view.ui.RecommendView;
import com.sellatec.max.app.view.ui.SignUpView;
import com.sellatec.max.app.view.ui.UserDetailView;
import com.sellatec.max.app.view.ui.UserEditView;
import com.sellatec.max.app.view.ui.UserEventView;
import com.sellatec.max.app.view.ui.UserInputView;
import com.sellatec.max.app.view.ui.UserPageView;
import com.sellatec.max.app.view.ui.UserStatusView;
import com.sellatec.max.app.view.ui.UserSearchView;
import com.sellatec.max.app.view.ui.UserSelectView;
import com.sellatec.max.app.view.ui.UserView;
import com.sellatec.max.app.view.ui.OrderListView;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One instance per injector, so every user-related view shares this presenter's UserState cache
 * and its single Timer.
 */
@Singleton
public class UserPresenter extends UiManager {
    /**
     * Taken from the AppContext singleton in the constructor rather than injected like the other
     * collaborators.
     */
    com.sellatec.max.app.api.ApiService apiClient;
    /**
     * Cache that every fill method and event handler reads. The presenter registers itself with it
     * in onInit and unregisters in onDestroy.
     */
    final UserState userState;
    private final TaskExecutor executor;
    private final ResultCallback dispatcher;
    /**
     * Stays null until onInit runs, so onDestroy depends on onInit having been called first.
     */
    private Timer timer;

    /**
     * The three collaborators are injected; the API client is fetched separately from AppContext.
     */
    @Inject
    public UserPresenter(TaskExecutor executor, ResultCallback dispatcher, UserState userState) {
        this.executor = executor;
        this.dispatcher = dispatcher;
        this.userState = userState;
        this.apiClient = AppContext.getInstance().getApiService();
    }

    /**
     * Runs IntegralTask for the given account id without checking for a logged-in account, unlike
     * the follower, followee and nearby requests.
     */
    final void requestIntegralPage(int uiId, String accountId, int paging, int pageCode) {
        runTask(new IntegralTask(uiId, accountId, paging, pageCode));
    }

    /**
     * Leaves the view untouched when no drafts are cached; the drafts come from loadDrafts.
     */
    private void fillDrafts(com.sellatec.max.app.view.ui.DraftsView draftsView) {
        if (userState.getDrafts() != null)
            draftsView.showDrafts(userState.getDrafts());
    }

    /**
     * Does nothing without a logged-in account; otherwise runs FetchUserSearchTask for the user
     * whose followers are shown.
     */
    final void requestFollowerPage(int uiId, String userId, int paging, int pageCode) {
        if (userState.getAccount() != null) {
            runTask(new FetchUserSearchTask(uiId, userId, paging, pageCode));
        }
    }

    /**
     * onViewLoad calls this for ORDER_LIST with paging 0 and pageCode 20.
     */
    void requestOrderPage(int uiId, int paging, int pageCode) {
        runTask(new OrderListTask(uiId, paging, pageCode));
    }

    /**
     * Loads the current account's drafts from the database and merges them into the cached list,
     * appending only drafts whose id is not already cached. If either list is empty, the database
     * list replaces the cache outright.
     */
    void loadDrafts() {
        // Reads getId with no null check, so this needs a current account.
        Account account = AccountManager.getCurrentAccount();
        String accountId = account.getId();
        List<Drafts> logs = AppContext.getInstance().getDbHelper().getDraftsByAccount(accountId);
        // Merging happens only when ImageUtils.isEmpty reports both lists non-empty; otherwise the
        // else branch stores the database list as is.
        if (!ImageUtils.isEmpty(logs) && !ImageUtils.isEmpty(userState.getDrafts())) {
            for (Drafts drafts : logs) {
                // Linear scan per database draft. Example: cached ids [1,2] and database ids [2,3]
                // give a match for 2 at i=1, and 3 is appended when i reaches 1, the last index,
                // leaving [1,2,3].
                for (int i = 0; i < userState.getDrafts().size(); i++) {
                    if (userState.getDrafts().get(i).get_id() == drafts.get_id())
                        break;
                    else {
                        // A draft is appended only after the scan reaches the last cached index
                        // without a match. The immediate break keeps the growing list from being
                        // scanned again.
                        if (i == userState.getDrafts().size() - 1) {
                            userState.getDrafts().add(drafts);
                            break;
                        }
                    }
                }
            }
            // Passes the mutated list back through setDrafts, so the merge goes through the same
            // setter as the else branch.
            userState.setDrafts(userState.getDrafts());
        } else
            userState.setDrafts(logs);
    }

    /**
     * Ignored when nobody is logged in; otherwise SaveUserTask carries the user whose follow state
     * changes.
     */
    void toggleFollow(int uiId, User user) {
        if (userState.getAccount() == null) {
            return;
        }
        runTask(new SaveUserTask(uiId, user));
    }

    final void requestGoodsPage(int uiId, int paging, int pageCode) {
        runTask(new GoodsListTask(uiId, paging, pageCode));
    }

    /**
     * Shows only the items of the cached nearby page, and nothing when no nearby result is cached
     * yet.
     */
    private void fillNearList(UserPageView preferenceView) {
        if (userState.getNearbyUserResult() != null) {
            preferenceView.showUsers(userState.getNearbyUserResult().getItems());
        }

    }

    /**
     * Shows the cached order page, which onViewLoad clears before requesting page 0 again for
     * ORDER_LIST.
     */
    private void fillOrderList(OrderListView orderListView) {
        if (userState.getOrderResult() != null) {
            orderListView.showItems(userState.getOrderResult().getItems());
        }
    }

    /**
     * Repaints the first attached view with that query type from cached state. It does nothing
     * when no such view is attached.
     */
    void refreshView(UserQueryType queryType) {
        UserView userView = findView(queryType);
        if (userView != null) {
            onViewResume(userView);
        }
    }

    /**
     * Runs UserTask whether or not the cache lookup finds a user; both HOME_PAGE_UI and
     * HOME_EDIT_UI load users through here.
     */
    private void loadUser(int uiId, String accountId) {
        userState.getUserById(accountId);
        runTask(new UserTask(uiId, accountId));
    }

    /**
     * Requires a logged-in account. onContactUpload calls this after the phone contacts have been
     * checked.
     */
    private void requestContacts(int uiId) {
        if (userState.getAccount() == null) {
            return;
        }

        runTask(new LoadContactPlatformsTask(uiId));
    }

    /**
     * Requires a logged-in account. onViewLoad and onLocationEvent both request page 0 through
     * here.
     */
    final void sendNearRequest(int uiId, int paging, int pageCode) {
        if (userState.getAccount() == null) {
            return;
        }
        runTask(new FetchUserPageTask(uiId, paging, pageCode));
    }

    /**
     * Same account guard as the follower request, but runs FetchUserListTask for the given user
     * id.
     */
    final void requestFolloweePage(int uiId, String userId, int paging, int pageCode) {
        if (userState.getAccount() == null) {
            return;
        }

        runTask(new FetchUserListTask(uiId, userId, paging, pageCode));
    }

    /**
     * Runs FetchNearbyUserTask with the search name and no account check.
     */
    final void requestUserSearchPage(int uiId, String searchName, int paging, int pageCode) {
        runTask(new FetchNearbyUserTask(uiId, searchName, paging, pageCode));
    }

    /**
     * The config object built for each view is the UserViewCallback from createViewCallback, bound
     * to that view's uiId.
     */
    @Override
    protected Object buildUiConfig(BaseView baseView) {
        return createViewCallback((UserView) baseView);
    }

    @Override
    protected void onInit() {
        // The base initialisation runs before this presenter registers and starts its timer.
        super.onInit();
        userState.register(this);
        timer = new Timer();
        // First run after 2000 ms, then every 60000 ms. java.util.Timer runs the task on its own
        // background thread, not the UI thread.
        timer.schedule(new FriendListRefreshTask(this), 2000, 60000);
    }

    @Override
    protected void onUiAttached(BaseView view) {
        onViewLoad((UserView) view);
    }

    /**
     * Builds a params map with the event's index as "code", eventType "editAttr" and the account
     * converted by User.fromAVUser. The map goes to whichever of the three view types the target
     * view is, checked in order.
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void onEditUser(AccountIndexState event) {
        // Views are resolved by the uiId stored in the event, so an event for a detached view is
        // dropped here.
        UserView ui = (UserView) findUi(event.uiId);
        if (ui == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("code", event.getIndex());
        params.put("eventType", "editAttr");
        params.put("user", User.fromAVUser(event.getAccount()));
        if (ui instanceof com.sellatec.max.app.view.ui.EditUserView) {
            ((com.sellatec.max.app.view.ui.EditUserView) ui).showParams(params);
        } else if (ui instanceof com.sellatec.max.app.view.ui.EditMarkNameView) {
            ((com.sellatec.max.app.view.ui.EditMarkNameView) ui).showParams(params);

        } else if (ui instanceof com.sellatec.max.app.view.ui.UserParamsView) {

            ((com.sellatec.max.app.view.ui.UserParamsView) ui).showParams(params);
        }
    }

    /**
     * Forwards the code only to an EditMarkNameView, but runs MarkNameTask for any attached target
     * view.
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void onEditUserMarkName(CodeValueState event) {
        UserView ui = (UserView) findUi(event.uiId);
        if (ui == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("code", event.getCode());
        if (ui instanceof com.sellatec.max.app.view.ui.EditMarkNameView) {

            ((com.sellatec.max.app.view.ui.EditMarkNameView) ui).showParams(params);
        }
        // Uses the uiId of the resolved view, which matches event.uiId because the view was found
        // by it.
        runTask(new MarkNameTask(getUiId(ui)));
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onCancelOrder(UrlState event) {
        // Only an OrderSubmitView receives the URL; other view types ignore this event.
        UserView ui = (UserView) findUi(event.uiId);
        if (ui == null) {
            return;
        }
        if (ui instanceof com.sellatec.max.app.view.ui.OrderSubmitView) {
            ((com.sellatec.max.app.view.ui.OrderSubmitView) ui).showOrderCancelled(event.url);
        }
    }


    @SuppressWarnings("unused")
    @Subscribe
    public void onOrderSubmit(com.sellatec.max.app.state.OrderErrorState orderErrorState) {
        // There is no explicit null check; instanceof is false for null, so a missing view is
        // skipped.
        UserView ui = (UserView) findUi(orderErrorState.uiId);
        if (ui instanceof com.sellatec.max.app.view.ui.MallPointView) {
            // A null error means success, and the order is shown. Otherwise only the error message
            // reaches the view.
            if (orderErrorState.error == null) {
                ((com.sellatec.max.app.view.ui.MallPointView) ui).showOrderResult(orderErrorState.order);
            } else {
                ((com.sellatec.max.app.view.ui.MallPointView) ui).showNotice(orderErrorState.error.getMessage());
            }
        }

    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onOrderDetail(OrderState orderState) {
        // As with the other order events, a null or non-OrderSubmitView target is skipped by the
        // instanceof test.
        UserView ui = (UserView) findUi(orderState.uiId);
        if (ui instanceof com.sellatec.max.app.view.ui.OrderSubmitView) {
            ((com.sellatec.max.app.view.ui.OrderSubmitView) ui).showOrder(orderState.order);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onWXPrePay(WxPrePayState wxPrePayState) {
        // The pre-pay payload goes only to an OrderSubmitView.
        UserView ui = (UserView) findUi(wxPrePayState.uiId);
        if (ui instanceof com.sellatec.max.app.view.ui.OrderSubmitView) {
            ((com.sellatec.max.app.view.ui.OrderSubmitView) ui).showPrePay(wxPrePayState.prePay);
        }
    }


    @SuppressWarnings("unused")
    @Subscribe
    public void onGetOrderList(OrderListState orderListState) {
        // The event body is ignored; the ORDER_LIST view repaints from the order result cached in
        // UserState.
        refreshView(UserQueryType.ORDER_LIST);

    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onGetMallAvailablePoint(AvailablePointState event) {
        // Passes the point value carried by the event straight to a MallPointView.
        UserView ui = (UserView) findUi(event.uiId);
        if (ui instanceof com.sellatec.max.app.view.ui.MallPointView) {
            ((com.sellatec.max.app.view.ui.MallPointView) ui).showAvailablePoint(event.point);
        }
    }


    @SuppressWarnings("unused")
    @Subscribe
    public void onSubmitIntegral(SubmitIntegralState submitIntegral) {
        // Looked up by query type rather than uiId, so the first attached INTEGRAL_SUBMIT_UI view
        // receives the result.
        UserView userView = findView(UserQueryType.INTEGRAL_SUBMIT_UI);
        if (null != userView) {
            // The cast assumes the INTEGRAL_SUBMIT_UI view implements IntegralView; any other type
            // throws ClassCastException.
            com.sellatec.max.app.view.ui.IntegralView integralView = (com.sellatec.max.app.view.ui.IntegralView) userView;
            integralView.showIntegral(userState.getIntegral());
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onSubmitIntegralError(NameCountState submitIntegralError) {
        // Same lookup and cast as onSubmitIntegral, but shows the event's count and name instead
        // of cached data.
        UserView userView = findView(UserQueryType.INTEGRAL_SUBMIT_UI);
        if (null != userView) {
            com.sellatec.max.app.view.ui.IntegralView integralView = (com.sellatec.max.app.view.ui.IntegralView) userView;
            integralView.showResultMessage(submitIntegralError.getCount(), submitIntegralError.getName());
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onIntegralReturn(IntegralState event) {
        // Both the point log and the current points are read from UserState under the current
        // account's id, not from the event.
        UserView ui = (UserView) findUi(event.uiId);
        if (ui instanceof com.sellatec.max.app.view.ui.PointLogView) {
            // Dereferenced without a null check, so this needs a logged-in account.
            Account account = AccountManager.getCurrentAccount();
            ((com.sellatec.max.app.view.ui.PointLogView) ui).showItems(userState.getPointResult(account.getId()));
            ((com.sellatec.max.app.view.ui.PointLogView) ui).showPointMessage(userState.getIntegralFor(account.getId()).getCurrentPoints());
        }

    }


    @SuppressWarnings("unused")
    @Subscribe
    public void onGoodsListReturn(GoodsListState event) {
        // Resolved by uiId, then only a GoodsListView is handled.
        UserView ui = (UserView) findUi(event.uiId);
        if (ui instanceof com.sellatec.max.app.view.ui.GoodsListView) {
            // With a non-empty cached goods result, the LOKER_LIFE_UI view is repainted through
            // refreshView. Otherwise the cached result is passed to the resolved view directly.
            if (!ImageUtils.isEmpty(userState.getGoodsResult())) {
                refreshView(UserQueryType.LOKER_LIFE_UI);
            } else {
                ((com.sellatec.max.app.view.ui.GoodsListView) ui).showItems(userState.getGoodsResult());
            }
        }
    }


    @SuppressWarnings("unused")
    @Subscribe
    public void onDraftsDataReturn(DraftsDataState event) {
        // The list is repainted first, then the loading indicator is set from the resend state
        // below.
        refreshView(UserQueryType.DRAFTS_UI);
        UserView ui = findView(UserQueryType.DRAFTS_UI);
        if (null != ui) {
            if (ui instanceof com.sellatec.max.app.view.ui.DraftsView) {
                com.sellatec.max.app.view.ui.DraftsView draftsView = (com.sellatec.max.app.view.ui.DraftsView) ui;
                // drafts status code kept by UserState
                switch (userState.getDraftResendState()) {
                    // Maps the resend code kept by UserState to view calls: 9 hides loading, 10
                    // shows the empty state, 11 shows loading, and any other code leaves the
                    // indicator as is.
                    case 9:
                        draftsView.hideLoading();
                        break;
                    case 10:
                        draftsView.showEmpty();
                        break;
                    case 11:
                        draftsView.showLoading();
                        break;
                    default:
                        break;

                }
            }
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onDraftsReCreateStatus(ReCreateStatusEvent event) {
        // Same repaint-then-indicator sequence as onDraftsDataReturn, triggered by a re-create
        // event.
        refreshView(UserQueryType.DRAFTS_UI);
        UserView ui = findView(UserQueryType.DRAFTS_UI);
        if (null != ui) {
            if (ui instanceof com.sellatec.max.app.view.ui.DraftsView) {
                com.sellatec.max.app.view.ui.DraftsView draftsView = (com.sellatec.max.app.view.ui.DraftsView) ui;
                // drafts status code kept by UserState
                switch (userState.getDraftResendState()) {
                    // Same code-to-indicator mapping: 9 hides loading, 10 shows empty, 11 shows
                    // loading.
                    case 9:
                        draftsView.hideLoading();
                        break;
                    case 10:
                        draftsView.showEmpty();
                        break;
                    case 11:
                        draftsView.showLoading();
                        break;
                    default:
                        break;

                }
            }
        }

    }

    @Override
    protected void onUiRefresh(BaseView baseView) {
        // Routes every refresh through onViewResume so cached data is pushed after the base
        // refresh.
        onViewResume((UserView) baseView);
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped and the presenter unregistered before the base teardown, so no
        // refresh runs against a destroyed presenter.
        timer.cancel();
        userState.unregister(this);
        super.onDestroy();
    }

    /**
     * Repaints a view from cached UserState. The instanceof chain is checked in order and only the
     * first match is filled, so a view implementing several interfaces gets only the earliest
     * branch.
     */
    protected void onViewResume(UserView uiState) {
        // Calls the base onUiRefresh directly. This class's own onUiRefresh routes here, so
        // calling it instead would recurse.
        super.onUiRefresh(uiState);
        if (uiState instanceof com.sellatec.max.app.view.ui.ContactView) {
            fillUserDetail((com.sellatec.max.app.view.ui.ContactView) uiState);
        } else if (uiState instanceof UserEditView) {
            fillFolloweeList((UserEditView) uiState);
        } else if (uiState instanceof UserInputView) {
            fillFollowerList((UserInputView) uiState);
        } else if (uiState instanceof UserPageView) {
            fillNearList((UserPageView) uiState);
        } else if (uiState instanceof UserStatusView) {
            fillStatusList((UserStatusView) uiState);
        } else if (uiState instanceof com.sellatec.max.app.view.ui.DraftsView) {
            fillDrafts((com.sellatec.max.app.view.ui.DraftsView) uiState);
        } else if (uiState instanceof com.sellatec.max.app.view.ui.GoodsListView) {
            fillLokerLife((com.sellatec.max.app.view.ui.GoodsListView) uiState);
        } else if (uiState instanceof OrderListView) {
            fillOrderList((OrderListView) uiState);
        }
    }

    /**
     * Nothing is shown until the goods cache is non-empty; onViewLoad requests page 0 only while
     * it is empty.
     */
    private void fillLokerLife(com.sellatec.max.app.view.ui.GoodsListView goodsListView) {
        if (!ImageUtils.isEmpty(userState.getGoodsResult())) {
            goodsListView.showItems(userState.getGoodsResult());
        }
    }

    /**
     * Followee results are cached per user id, so each view shows the list for its own getUserId.
     */
    private void fillFolloweeList(UserEditView userViews) {
        if (userState.getFolloweeResult(userViews.getUserId()) != null) {
            userViews.showUsers(userState.getFolloweeResult(userViews.getUserId()).getItems());
        }

    }

    /**
     * Mirrors the followee lookup using the follower cache for the view's user id.
     */
    private void fillFollowerList(UserInputView userViews) {
        if (userState.getFollowerResult(userViews.getUserId()) != null) {
            userViews.showUsers(userState.getFollowerResult(userViews.getUserId()).getItems());
        }

    }

    /**
     * onUserFollow also uses this after pruning the cached statuses.
     */
    private void fillStatusList(UserStatusView statusListView) {
        if (userState.getStatuses() != null) {
            statusListView.showStatuses(userState.getStatuses());
        }
    }

    /**
     * The platforms are filled by the contact flow that onViewLoad starts for CONTACT_LIST_UI.
     */
    private void fillUserDetail(com.sellatec.max.app.view.ui.ContactView contactView) {
        if (userState.getContactPlatforms() != null) {
            contactView.showPlatforms(userState.getContactPlatforms());
        }
    }

    @Subscribe
    public void onApiError(ApiErrorState event) {
        // Delegates to the base class's applyUiState with the error event.
        applyUiState(event);
    }

    /**
     * Refreshes the target view with the user whose follow state was toggled, as cached in
     * UserState. For a status list, that user's statuses are removed first.
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void onUserFollow(FollowUpdateState event) {
        //拿到关注的人
        UserView ui = (UserView) findUi(event.uiId);
        // instanceof is false for null, so the first and third branches need no explicit null
        // check.
        if (ui instanceof UserDetailView) {
            User user = userState.getFollowToggledUser();
            ((UserDetailView) ui).showUserDetail(user);
        } else if (ui != null && ui instanceof com.sellatec.max.app.view.ui.ContactView) {
            User user = userState.getFollowToggledUser();
            ((com.sellatec.max.app.view.ui.ContactView) ui).showUser(user);
        } else if (ui instanceof UserStatusView) {
            User user = userState.getFollowToggledUser();
            List<Status> statuses = userState.getStatuses();
            if (statuses != null) {
                // Removes that user's statuses through the iterator. Removing from the list
                // inside a for-each loop would throw ConcurrentModificationException.
                Iterator<Status> statusIterator = statuses.iterator();
                while (statusIterator.hasNext()) {
                    Status status = statusIterator.next();
                    // Matches on the publisher id. The removal mutates the list returned by
                    // getStatuses, and fillStatusList then shows that list.
                    if (status.getPublisher().getId().equals(user.getId())) {
                        statusIterator.remove();
                    }
                }

            }
            // Repaints even when getStatuses returned null; fillStatusList skips a null list.
            fillStatusList((UserStatusView) ui);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void recommendStatusUserMayLike(RetryState recommendStatusEvent) {
        // The event body is ignored; FRIEND_ADD_UI is repainted from cache.
        refreshView(UserQueryType.FRIEND_ADD_UI);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onBindSnsAccount(BindSnsAccountState event) {
        // Only a note equal to "login" refreshes the LOGIN_UI view. Any other note does nothing.
        if (event.getNote().equals("login")) {
            if (null != findView(UserQueryType.LOGIN_UI))
                ((UserEventView) findView(UserQueryType.LOGIN_UI)).refreshState();
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onBindPhoneNumber(CountState event) {
        // Forwards the event's count to a SignUpView as the BIND_PHONE event.
        UserView ui = (UserView) findUi(event.uiId);
        if (ui == null) {
            return;
        }
        ///根据UiId去找UI
        if (ui instanceof SignUpView) {
            //如果是注册页面的话，Cast
            ((SignUpView) ui).showEvent(UserEventType.BIND_PHONE, event.getCount());
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onVerifySmsCode(PageState event) {
        // Found by query type, not uiId. The page value is forwarded as VERIFY_CHECK_CODE only to
        // a LoginEventView.
        UserView ui = findView(UserQueryType.REGISTER_SMS_CHECK_CODE_UI);
        if (ui == null) {
            return;
        } else if (ui instanceof LoginEventView) {
            //如果是注册页面的话，Cast
            ((LoginEventView) ui).showEvent(UserEventType.VERIFY_CHECK_CODE, event.getPage());
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onUserSignUp(LimitState event) {
        // Forwards the limit value as USER_SIGN_UP to the first REGISTER_SET_NICKNAME_UI view that
        // is a PhoneEventView.
        UserView ui = findView(UserQueryType.REGISTER_SET_NICKNAME_UI);
        if (ui == null) {
            return;
        } else if (ui instanceof com.sellatec.max.app.view.ui.PhoneEventView) {
            ((com.sellatec.max.app.view.ui.PhoneEventView) ui).showEvent(UserEventType.USER_SIGN_UP, event.getLimit());
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onUserLogin(OffsetState event) {
        // Forwards the offset value as USER_LOGIN to the LOGIN_UI view when it is a UserEventView.
        UserView ui = findView(UserQueryType.LOGIN_UI);
        if (ui == null) {
            return;
        } else if (ui instanceof UserEventView) {
            ((UserEventView) ui).showEvent(UserEventType.USER_LOGIN, event.getOffset());
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onResetNewPassword(PositionState event) {
        // Forwards the position value as RESET_NEW_PASSWORD to a RegisterEventView under
        // SET_NEW_PASSWORD_UI.
        UserView ui = findView(UserQueryType.SET_NEW_PASSWORD_UI);
        if (ui == null) {
            return;
        } else if (ui instanceof com.sellatec.max.app.view.ui.RegisterEventView) {
            ((com.sellatec.max.app.view.ui.RegisterEventView) ui).showEvent(UserEventType.RESET_NEW_PASSWORD, event.getPosition());
        }
    }

    @Subscribe
    public void onAppUpdate(UpdateState event) {
        // The update info is read from UserState, not from the event, and shown on the
        // HOME_SET_UP_UI view.
        UserView ui = findView(UserQueryType.HOME_SET_UP_UI);
        if (null != ui) {
            ui.showUpdate(userState.getUpdateInfo());
        }

    }

    @Subscribe
    public void onLocationEvent(ReloadState event) {
        // Once a location arrives, nearby users are requested from page 0, using the event's uiId
        // and the NEAR_PEOPLE_UI view's page code.
        UserView ui = findView(UserQueryType.NEAR_PEOPLE_UI);
        if (null != ui) {
            sendNearRequest(event.uiId, 0, ui.getPageCode());
        }
    }

    /**
     * Linear scan over attached views that returns the first one with the query type, or null. If
     * several views share a type, later ones are never returned.
     */
    UserView findView(UserQueryType userQueryType) {
        // Unchecked cast: every attached UI is assumed to be a UserView.
        for (UserView ui : (Iterable<UserView>) getUis()) {
            if (ui.getQueryType() == userQueryType) {
                return ui;
            }
        }

        return null;
    }

    @Subscribe
    public void onUserSearchResult(UserSearchResultState result) {
        // The search result goes to FRIEND_ADD_UI only when that view is a UserStatusView.
        UserView ui = findView(UserQueryType.FRIEND_ADD_UI);
        if (ui != null) {
            if (ui instanceof UserStatusView) {
                ((UserStatusView) ui).showUsers(userState.getSearchResult().getItems());
            }
        }
    }

    @Subscribe
    public void onNearListChanged(NearListChangedState nearListChanged) {
        // Reads the items of the cached nearby result directly, so that result must be set before
        // this event fires.
        UserView ui = findView(UserQueryType.NEAR_PEOPLE_UI);
        if (ui != null) {
            if (ui instanceof UserPageView) {
                ((UserPageView) ui).showUsers(userState.getNearbyUserResult().getItems());
            }
        }
    }

    @Subscribe
    public void onRecommendReturn(RecommendListState recommendList) {
        // Unlike most handlers, the recommendations come from the event itself rather than from
        // UserState.
        UserView ui = findView(UserQueryType.RECOMMEND_UI);
        if (ui != null) {
            if (ui instanceof RecommendView) {
                ((RecommendView) ui).showRecommends(recommendList.getRecommends());
            }
        }
    }

    @Subscribe
    public void onContactList(ContactListState contactList) {
        // Repaints the contact list, which calls fillUserDetail to show the cached platforms.
        refreshView(UserQueryType.CONTACT_LIST_UI);
    }

    @Subscribe
    public void onContactUpload(ContactUploadState contactUpload) {
        // Second step of the contact flow: after the upload, LoadContactPlatformsTask is run for
        // the attached CONTACT_LIST_UI view.
        UserView ui = findView(UserQueryType.CONTACT_LIST_UI);
        if (ui != null) {
            requestContacts(getUiId(ui));
        }
    }

    @Subscribe
    public void onFriendListChanged(FriendListChangedState friendList) {
        // Friend results go to a UserSearchView or a UserSelectView; FRIEND_LIST_UI and
        // FRIEND_INVITE_UI load through sendListEvent.
        UserView ui = (UserView) findUi(friendList.uiId);
        if (ui != null) {
            if (ui instanceof UserSearchView) {
                ((UserSearchView) ui).showUsers(userState.getFriendResult().getItems());
            } else if (ui instanceof UserSelectView) {
                ((UserSelectView) ui).showUsers(userState.getFriendResult().getItems());
            }
        }
    }

    @Subscribe
    public void onFolloweeListChanged(FolloweeListChangedState followeeList) {
        // Repaints from the per-user followee cache; the event body is not read.
        refreshView(UserQueryType.FOLLOWEE_LIST_UI);
    }

    @Subscribe
    public void onFollowerListChanged(FollowerListChangedState followerList) {
        // Repaints from the per-user follower cache; the event body is not read.
        refreshView(UserQueryType.FOLLOWER_LIST_UI);
    }


    /**
     * Shows a user who is already cached, with a flag saying whether it is the logged-in account's
     * own page. Nothing is shown without an account or a cached user.
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void onUserChanged(ModeState userChanged) {
        UserView ui = (UserView) findUi(userChanged.uiId);
        if (ui == null) {
            return;
        }
        Account account = userState.getAccount();
        // Requires an "accountId" entry in the view's params; this is read before the account
        // check.
        String accountId = ui.getParams().get("accountId").toString();
        //拿到登陆用户,根据AccountId拿到user

        if (account != null) {
            User user = userState.getUserById(accountId);
            Map<String, Object> params = new HashMap<>();
            if (user != null) {
                params.put("user", user);
                // Example: a logged-in account id of "a1" and a page for "a1" give isMyHomePage
                // true; any other id gives false.
                if (account.getId().equals(accountId)) {
                    params.put("isMyHomePage", true);
                } else {
                    params.put("isMyHomePage", false);
                }
                params.put("eventType", "onUserChanged");

                //已经有了，就直接显示出来吧，不用再刷新了
                if (ui instanceof com.sellatec.max.app.view.ui.EditUserView) {
                    {
                        com.sellatec.max.app.view.ui.EditUserView editUserView = (com.sellatec.max.app.view.ui.EditUserView) ui;
                        editUserView.showParams(params);
                    }
                } else if (ui instanceof com.sellatec.max.app.view.ui.UserParamsView) {
                    com.sellatec.max.app.view.ui.UserParamsView userParamsView = (com.sellatec.max.app.view.ui.UserParamsView) ui;
                    userParamsView.showParams(params);
                }
            }
        }
    }

    /**
     * Starts the first load for a newly attached view based on its query type. Several cases
     * request only when nothing is cached yet, so reattaching reuses cached data.
     */
    protected void onViewLoad(UserView uiState) {
        // Calls the base onUiAttached directly. This class's own onUiAttached routes here, so
        // calling it instead would recurse.
        super.onUiAttached(uiState);
        UserQueryType queryType = uiState.getQueryType();
        int uiId = getUiId(uiState);
        switch (queryType) {
            // Recommendations and order details are always requested, without a cache check.
            case RECOMMEND_UI:
                runTask(new RecommendTask(uiId));
                break;
            case ORDER_SUBMIT:
                // The goods and order ids come from the view's params. A missing entry reaches the
                // task as null.
                String goodsId = (String) uiState.getParams().get("goodsId");
                runTask(new MallPointTask(uiId, goodsId));
                break;
            case ORDER_DETAIL:
                String orderId = (String) uiState.getParams().get("orderId");
                runTask(new OrderTask(uiId, orderId));
                break;
            case ORDER_LIST:
                // The order cache is cleared before page 0 is requested, so a reopened list never
                // shows an old page.
                userState.setOrderResult(null);
                requestOrderPage(uiId, 0, 20);
                break;
            case MY_INTEGRAL_UI:
                Account account = AccountManager.getCurrentAccount();
                // Without a current account, no points request is made.
                if (account != null)
                    requestIntegralPage(uiId, account.getId(), 0, ((com.sellatec.max.app.view.ui.PointLogView) uiState).getPageCode());
                break;
            case LOKER_LIFE_UI:
                if (ImageUtils.isEmpty(userState.getGoodsResult())) {
                    requestGoodsPage(uiId, 0, ((com.sellatec.max.app.view.ui.GoodsListView) uiState).getPageCode());
                }
                break;
            case FRIEND_ADD_UI:
                // Statuses are fetched only while the cache is null or empty.
                if (userState.getStatuses() == null || userState.getStatuses().size() == 0) {
                    runTask(new StatusListTask(uiId));
                }
                break;
            case CONTACT_LIST_UI:
                // Starts the contact flow only when no platforms are cached.
                if (userState.getContactPlatforms() == null) {
                    // The phone's contacts are uploaded first; onContactUpload then lists them.
                    runTask(new CheckContactsTask(uiId, SystemUtils.loadContacts(AppContext.getInstance())));
                }
                break;
            case HOME_PAGE_UI:
                // String.valueOf turns a missing param into the text "null", which is then passed
                // as the account id.
                String accountId = String.valueOf(uiState.getParams().get("accountId"));
                loadUser(uiId, accountId);
                break;
            case FRIEND_INVITE_UI:
                // Invites use the view's selected ids; the plain friend list sends null.
                sendListEvent(uiId, ((UserSelectView) uiState).getSelectedIds());
                break;
            case FRIEND_LIST_UI:
                // A non-empty cached friend list is shown directly, with no request made.
                if (userState.getFriendResult() != null && userState.getFriendResult().getItems() != null && userState.getFriendResult().getItems().size() != 0) {
                    ((UserSearchView) uiState).showSearchResults(userState.getFriendResult().getItems());
                } else {
                    sendListEvent(uiId, null);
                }
                break;
            case HOME_EDIT_UI:
                String editAccountId = String.valueOf(uiState.getParams().get("accountId"));
                loadUser(uiId, editAccountId);
                break;
            case FOLLOWER_LIST_UI:
                // Follower and followee results are cached per user id, so each distinct id is
                // fetched only until a result is cached.
                if (userState.getFollowerResult(((UserInputView) uiState).getUserId()) == null) {
                    requestFollowerPage(uiId, ((UserInputView) uiState).getUserId(), 0, uiState.getPageCode());
                }
                break;
            case FOLLOWEE_LIST_UI:
                if (userState.getFolloweeResult(((UserEditView) uiState).getUserId()) == null) {
                    requestFolloweePage(uiId, ((UserEditView) uiState).getUserId(), 0, uiState.getPageCode());
                }
                break;
            case NEAR_PEOPLE_UI:
                // Without a current account, nothing is loaded for this screen.
                if (AccountManager.getCurrentAccount() == null) {
                    break;
                }
                // With no stored location, a location lookup is requested first; onLocationEvent
                // then fetches page 0. With a location, a fetch happens only when no nearby result
                // is cached.
                if (AccountManager.getCurrentAccount().getLocation() == null) {
                    requestLocation(uiId);
                } else {
                    if ((userState.getNearbyUserResult() == null))
                        sendNearRequest(uiId, 0, uiState.getPageCode());
                }
                break;
            case DRAFTS_UI:
                loadDrafts();
                break;
            default:
                break;
        }
    }

    private void requestLocation(int uiId) {
        // A new location request is made only while userState.getLocation() is null.
        if ((userState.getLocation() == null)) {
            // UserLocationCallback receives this presenter and the uiId, so the location result
            // can be tied back to the requesting view.
            BaiduLocationHelper.getInstance().requestLocation(new UserLocationCallback(this, uiId));
        }
    }

    /**
     * Returns a view callback bound to this view and its uiId; buildUiConfig routes here.
     */
    protected UserViewCallback createViewCallback(UserView userView) {
        int uiId = getUiId(userView);
        return new UserViewCallback(this, uiId, userView);
    }

    private void sendListEvent(int uiId, List<String> selectedIds) {
        // Always passes false for friendInvites.
        sendListEventFlagged(uiId, selectedIds, false);
    }

    /**
     * Does nothing without a logged-in account; otherwise FriendListTask carries the id list,
     * which may be null, and the flag.
     */
    void sendListEventFlagged(int uiId, List<String> list, boolean friendInvites) {
        if (userState.getAccount() == null) {
            return;
        }
        runTask(new FriendListTask(uiId, list, friendInvites));
    }

    <R> void runTask(RequestTask<R> task) {
        // The task goes to the dispatcher before the executor starts it; every task run in this
        // class passes through here.
        dispatcher.onResult(task);
        executor.execute(task);
    }
}
