/*
 * Drives the travel-activity screens. When a view attaches, loadViewData uses its query type to
 * choose which request tasks to send, skipping most of them when TravelState already holds the
 * data. When a view is refreshed, bindViewData copies cached TravelState data into it. Every task
 * goes through applyUiState, tagged with a ui id that is usually the asking view's. The presenter
 * registers with travelState in onInit and unregisters in onDestroy; while registered, its
 * @Subscribe handlers find the affected view by ui id or query type and rebind or update it. Each
 * view gets a TravelViewCallback from buildUiConfig, which calls back into the package-private
 * request methods here.
 */
package com.sellatec.max.app.presenter;

import android.text.TextUtils;

import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.api.ApiService;
import com.sellatec.max.app.entity.Activity;
import com.sellatec.max.app.entity.Banner;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.state.ActivityBannerState;
import com.sellatec.max.app.state.ActivityCommentCreatedState;
import com.sellatec.max.app.state.ActivityCommentListState;
import com.sellatec.max.app.state.ActivityCreatedState;
import com.sellatec.max.app.state.ActivityDetailState;
import com.sellatec.max.app.state.ActivityTemplateState;
import com.sellatec.max.app.state.ApiErrorState;
import com.sellatec.max.app.state.BaseState;
import com.sellatec.max.app.state.CityListState;
import com.sellatec.max.app.state.CountNameState;
import com.sellatec.max.app.state.DefaultBaseState;
import com.sellatec.max.app.state.DescriptionState;
import com.sellatec.max.app.state.FollowUpdateState;
import com.sellatec.max.app.state.GoodsState;
import com.sellatec.max.app.state.IndexState;
import com.sellatec.max.app.state.LabelState;
import com.sellatec.max.app.state.LokerGoodsState;
import com.sellatec.max.app.state.MessageState;
import com.sellatec.max.app.state.NamedCountState;
import com.sellatec.max.app.state.ReloadState;
import com.sellatec.max.app.state.TitleState;
import com.sellatec.max.app.state.TitledKeyState;
import com.sellatec.max.app.state.TokenState;
import com.sellatec.max.app.state.TravelState;
import com.sellatec.max.app.state.UserJoinActivityResultState;
import com.sellatec.max.app.state.UserPublishActivityResultState;
import com.sellatec.max.app.task.ActivityListTask;
import com.sellatec.max.app.task.ActivityPageTask;
import com.sellatec.max.app.task.ActivityTagListTask;
import com.sellatec.max.app.task.ActivityTask;
import com.sellatec.max.app.task.BannerTask;
import com.sellatec.max.app.task.CityMapTask;
import com.sellatec.max.app.task.CommentListTask;
import com.sellatec.max.app.task.ActivityListTask2;
import com.sellatec.max.app.task.LoadJoinStatusTask;
import com.sellatec.max.app.task.PicPlateListTask;
import com.sellatec.max.app.task.RequestTask;
import com.sellatec.max.app.task.SaveUserTask;
import com.sellatec.max.app.task.StateSyncTask;
import com.sellatec.max.app.task.TravelEventTask;
import com.sellatec.max.app.task.UserListTask;
import com.sellatec.max.app.task.UserSearchTask;
import com.sellatec.max.app.util.BaiduLocationHelper;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.util.ResultCallback;
import com.sellatec.max.app.util.TaskExecutor;
import com.sellatec.max.app.view.ui.ActivityCommentView;
import com.sellatec.max.app.view.ui.ActivityListView;
import com.sellatec.max.app.view.ui.ActivityMainView;
import com.sellatec.max.app.view.ui.ActivityTagListView;
import com.sellatec.max.app.view.ui.ActivityTagSelectView;
import com.sellatec.max.app.view.ui.BaseView;
import com.sellatec.max.app.view.ui.CitySelectView;
import com.sellatec.max.app.view.ui.FollowListView;
import com.sellatec.max.app.view.ui.PicPlateView;
import com.sellatec.max.app.view.ui.TravelNoticeView;
import com.sellatec.max.app.view.ui.TravelQueryType;
import com.sellatec.max.app.view.ui.TravelView;
import com.sellatec.max.app.view.ui.UserListView;
import com.sellatec.max.app.view.ui.callback.CityListHost;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TravelPresenter extends UiManager {
    /**
     * Receives each task through onResult before the task is executed.
     */
    private final ResultCallback taskDispatcher;
    /**
     * Runs each task only after the dispatcher has been given it.
     */
    private final TaskExecutor eventBus;
    final TravelState travelState;
    /**
     * Taken from the AppContext singleton in the constructor rather than injected, and used only
     * by updateCity.
     */
    private ApiService apiService;

    @Inject
    public TravelPresenter(TaskExecutor eventBus, ResultCallback taskDispatcher, TravelState travelState) {
        this.eventBus = eventBus;
        this.taskDispatcher = taskDispatcher;
        this.travelState = travelState;
        this.apiService = AppContext.getInstance().getApiService();
    }

    <R> void applyUiState(RequestTask<R> requestTask) {
        // The order is fixed: the result callback is handed the task first and only then is it
        // executed, so the callback already holds the task when execution starts.
        this.taskDispatcher.onResult(requestTask);
        this.eventBus.execute(requestTask);
    }

    /**
     * Writes start and limit into the map it is given without copying it, so the caller's map
     * keeps both keys afterwards. For example, offset 20 and limit 10 leave start=20 and limit=10
     * in the same map the ActivityPageTask receives.
     */
    void loadPagedList(int uiId, int offset, int limit, Map<String, Object> params) {
        params.put("start", offset);
        params.put("limit", limit);
        applyUiState(new ActivityPageTask(uiId, params));
    }

    /**
     * Sends the map as it is, so any start and limit keys left by an earlier loadPagedList call on
     * the same map go with it.
     */
    private void requestWithParams(int uiId, Map<String, Object> params) {
        applyUiState(new ActivityListTask(uiId, params));
    }

    /**
     * A logged-out user gets no login prompt here; the follow request is simply not sent.
     */
    void requestFollowUser(int uiId, User user) {
        Account account = travelState.getAccount();
        if (account != null) {
            applyUiState(new SaveUserTask(uiId, user));
        }
    }

    private void requestBanners(int uiId, String cityName) {
        applyUiState(new BannerTask(uiId, cityName));
    }

    void requestCommentPage(int uiId, String activityId, int offset, int limit) {
        applyUiState(new CommentListTask(uiId, activityId, offset, limit));
    }

    /**
     * Sends nothing when logged out, and ensureLoggedIn has already opened the login screen in
     * that case.
     */
    final void joinActivity(int uiId, String source, String activityId) {
        if (!ensureLoggedIn()) {
            return;
        }
        applyUiState(new LoadJoinStatusTask(uiId, source, activityId));
    }

    void deleteComment(int uiId, String type, String commentId, String activityId) {
        applyUiState(new StateSyncTask(uiId, type, commentId, activityId));
    }

    final void report(int uiId, String sourceTag, String reportType, String targetId, String content) {
        applyUiState(new TravelEventTask(uiId, sourceTag, reportType, targetId, content));
    }

    /**
     * Returns false after opening the login screen when travelState has no account, so callers
     * only need to return; otherwise returns true.
     */
    final boolean ensureLoggedIn() {
        if (travelState.getAccount() == null) {
            getView().openLogin(false, false);
            return false;
        }
        return true;
    }

    /**
     * Returns the first attached view whose query type matches, or null. With two views of one
     * type only the first is ever found, so refreshViewByType rebinds only that one.
     */
    private TravelView findView(TravelQueryType queryType) {
        TravelView data = null;
        for (TravelView view : (Iterable<TravelView>) getUis()) {
            if (view.getQueryType() == queryType) {
                data = view;
                break;
            }
        }
        return data;
    }

    private void requestTravelFilter(int uiId) {
        applyUiState(new ActivityTagListTask(uiId));
    }

    final void requestPartnerList(int uiId, String activityId, int offset, int limit) {
        applyUiState(new UserSearchTask(uiId, activityId, offset, limit));
    }

    /**
     * Passes the city straight to the ApiService; TravelViewCallback.setSelectedCityName calls
     * this only for an account without a city.
     */
    void updateCity(String city) {
        this.apiService.updateCity(city);
    }

    private void requestCityList(int uiId) {
        applyUiState(new CityMapTask(uiId));
    }

    final void requestPraiseList(int uiId, String activityId, int offset, int limit) {
        applyUiState(new UserListTask(uiId, activityId, offset, limit));
    }

    /**
     * Location is requested only while no location is stored. The result comes back through
     * TravelLocationCallback tagged with uiId.
     */
    private void requestLocation(int uiId) {
        if (travelState.getLocation() == null) {
            BaiduLocationHelper.getInstance().requestLocation(new TravelLocationCallback(this, uiId));
        }
    }

    final void requestJoinedActivityPage(int uiId, String userId, int offset, int limit) {
        applyUiState(new ActivityListTask2(uiId, userId, offset, limit));
    }

    /**
     * Plates are fetched only while none are cached, so a cached non-empty list suppresses the
     * request.
     */
    private void requestPicPlates(int uiId) {
        if (travelState.getPicPlates() == null || travelState.getPicPlates().size() == 0) {
            applyUiState(new PicPlateListTask(uiId));
        }
    }

    /**
     * Both list types show the user whose follow was toggled. Any other view type with this ui id is ignored.
     */
    @Subscribe
    public void OnFollowUpdate(FollowUpdateState state) {
        // A null lookup means no view holds this ui id, and nothing happens.
        TravelView view = (TravelView) findUi(state.uiId);
        if (view != null) {
            User followedUser = travelState.getFollowToggledUser();
            if (view instanceof UserListView) {
                UserListView listView = (UserListView) view;
                listView.showUser(followedUser);
            } else if (view instanceof FollowListView) {
                FollowListView listView = (FollowListView) view;
                listView.showUser(followedUser);
            }
        }
    }

    /**
     * Binds the callback to this view and its ui id so every request made through it is tagged for
     * this view.
     */
    protected CityListHost createCallback(TravelView uiData) {
        int uiId = getUiId(uiData);
        return new TravelViewCallback(this, uiData, uiId);
    }

    /**
     * Acts only for an ActivityMainView while the start city count is 2. Order matters:
     * loadPagedList writes start and limit into the same params map first, so ActivityListTask
     * receives those keys too.
     */
    void loadTravelPage(int uiId) {
        TravelView uiData = (TravelView) findUi(uiId);
        if (uiData != null && uiData instanceof ActivityMainView && travelState.getStartCity().count == 2) {
            ActivityMainView mainView = (ActivityMainView) uiData;
            mainView.showLink(travelState.getStartCity().name);
            loadPagedList(uiId, 0, mainView.getPageCode(), mainView.getParams());
            requestWithParams(uiId, mainView.getParams());
        }
    }

    /**
     * Calls the base class onUiAttached directly, because onUiAttached in this class calls
     * loadViewData; going through super avoids calling back into this method.
     */
    protected void loadViewData(TravelView uiData) {
        super.onUiAttached(uiData);
        TravelQueryType queryType = uiData.getQueryType();
        int uiId = getUiId(uiData);
        // The view's page code is the page size for every first-page request below.
        int pageSize = uiData.getPageCode();
        // Query types not listed in the switch send no request.
        switch (queryType) {
            case TRAVEL_LIST:
                // A TRAVEL_LIST view is assumed to be an ActivityMainView; any other class fails
                // this cast.
                ActivityMainView mainView = (ActivityMainView) uiData;
                mainView.showLink(travelState.getStartCity().name);
                // The first page is loaded only while no activity result is cached.
                // TravelViewCallback.clearActivityResult sets the result to null, which makes the
                // next attach reload it.
                if (travelState.getActivityResult() == null) {
                    loadPagedList(uiId, 0, pageSize, uiData.getParams());
                }
                List<Banner> banners = travelState.getBanners();
                if (banners == null || banners.size() == 0) {
                    // The banner request takes the startCity entry of the view's params, which
                    // must be a String or null for the cast to succeed.
                    requestBanners(uiId, (String) uiData.getParams().get("startCity"));
                }
                requestLocation(uiId);
                break;
            case TRAVEL_LIST_ONE:
                ActivityMainView mainView1 = (ActivityMainView) uiData;
                // The keyword is sent as publisherId in a fresh map, so the view's own params stay
                // untouched. The page loads when the cached result for that keyword is missing or
                // has no items.
                String keyword = mainView1.getKeyword();
                TravelState.ActivityResult result = travelState.getActivities(keyword);
                if (result == null || result.getItems() == null || result.getItems().size() == 0) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("publisherId", keyword);
                    loadPagedList(uiId, 0, pageSize, params);
                }
                break;
            case TRAVEL_LIST_JOINER:
                ActivityListView listView = (ActivityListView) uiData;
                String joinerId = listView.getKeyword();
                TravelState.ActivityResult joinedResult = travelState.getJoinedActivities(joinerId);
                // Unlike the other lists, only a missing result triggers a request here; a cached
                // result with no items is kept as it is.
                if (joinedResult == null) {
                    requestJoinedActivityPage(uiId, joinerId, 0, pageSize);
                }
                break;
            case TRAVEL_DETAIL:
                // The detail is always requested, cached or not. The params must hold a non-null
                // activityId, or toString throws.
                String activityId = uiData.getParams().get("activityId").toString();
                applyUiState(new ActivityTask(uiId, activityId, 6));
                break;
            case PRAISE_LIST:
                String praiseActivityId = uiData.getParams().get("activityId").toString();
                BaseState.UserResult userResult = travelState.getLikeUserResult(praiseActivityId);
                // The list is reloaded when the cached like-user result is missing or has no
                // items.
                if (userResult == null || userResult.getItems() == null || userResult.getItems().size() == 0) {
                    requestPraiseList(uiId, praiseActivityId, 0, pageSize);
                }
                break;
            case PARTNER_LIST:
                String partnerActivityId = uiData.getParams().get("activityId").toString();
                BaseState.UserResult partnerResult = travelState.getJoinUserResult(partnerActivityId);
                // The same rule as the praise list, applied to the activity's join-user result.
                if (partnerResult == null || partnerResult.getItems() == null || partnerResult.getItems().size() == 0) {
                    requestPartnerList(uiId, partnerActivityId, 0, pageSize);
                }
                break;
            case TRAVEL_FILTER:
                // Filter and tag views share one tag list, so either type fetches it only while
                // ImageUtils.isEmpty reports it empty, and bindFilter and bindTags both show it.
                if (ImageUtils.isEmpty(travelState.getTags())) {
                    requestTravelFilter(uiId);
                }
                break;
            case TRAVEL_TAGS:
                if (ImageUtils.isEmpty(travelState.getTags())) {
                    requestTravelFilter(uiId);
                }
                break;
            case CITY_LIST:
                // The city list is requested only when isLoading returns true. Location is asked
                // for either way, subject to its own stored-location check.
                if (travelState.isLoading()) {
                    requestCityList(uiId);
                }
                requestLocation(uiId);
                break;
            case TRAVEL_PIC_TEMPLATE:
                // requestPicPlates makes its own empty-cache check.
                requestPicPlates(uiId);
                break;
        }
    }

    protected void bindViewData(TravelView uiData) {
        // The first matching instanceof branch wins, so a view that is an instance of two of these
        // types is bound only as the earlier one.
        if (uiData instanceof ActivityMainView) {
            bindTravelList((ActivityMainView) uiData);
        } else if (uiData instanceof ActivityCommentView) {
            bindActivityDetail((ActivityCommentView) uiData);
        } else if (uiData instanceof ActivityTagListView) {
            bindFilter((ActivityTagListView) uiData);
        } else if (uiData instanceof ActivityTagSelectView) {
            bindTags((ActivityTagSelectView) uiData);
        } else if (uiData instanceof TravelNoticeView) {
            applyCreateActivity((TravelNoticeView) uiData);
        } else if (uiData instanceof CitySelectView) {
            bindLocation((CitySelectView) uiData);
        } else if (uiData instanceof UserListView) {
            bindPartnerList((UserListView) uiData);
        } else if (uiData instanceof FollowListView) {
            bindPraiseList((FollowListView) uiData);
        } else if (uiData instanceof ActivityListView) {
            bindJoiners((ActivityListView) uiData);
        } else if (uiData instanceof PicPlateView) {
            // A PicPlateView is bound from the picture plates, not from the banners.
            bindBannerList((PicPlateView) uiData);
        }
    }

    /**
     * Does nothing when no view of that type is attached.
     */
    private void refreshViewByType(TravelQueryType queryType) {
        TravelView view = findView(queryType);
        if (view != null) {
            bindViewData(view);
        }
    }

    /**
     * Refreshes only an ActivityMainView while the start city count is 3, the same value
     * isStartCityRequired checks.
     */
    void refreshTravelList(int uiId) {
        TravelView baseView = (TravelView) findUi(uiId);
        if (baseView != null && baseView instanceof ActivityMainView && travelState.getStartCity().count == 3) {
            ActivityMainView travelView = (ActivityMainView) baseView;
            travelView.onRefresh();
        }
    }

    private void bindActivityDetail(ActivityCommentView uiData) {
        // The activity is shown only once it is cached under the view's activityId; until then
        // nothing is shown.
        Activity item = travelState.getActivity(uiData.getParams().get("activityId").toString());
        if (item != null) {
            uiData.showActivity(item);
        }
    }

    private void bindFilter(ActivityTagListView uiData) {
        if (travelState.getTags() != null) {
            uiData.showList(travelState.getTags());
        }
    }

    /**
     * Shows the same tag list as bindFilter, here for the tag selection view.
     */
    private void bindTags(ActivityTagSelectView uiData) {
        if (travelState.getTags() != null) {
            uiData.showList(travelState.getTags());
        }
    }

    private void applyCreateActivity(TravelNoticeView uiData) {
    }

    @Override
    protected void onInit() {
        super.onInit();
        // Registration connects the @Subscribe handlers in this class to travelState; onDestroy
        // undoes it.
        this.travelState.register(this);
    }

    private void bindBannerList(PicPlateView uiData) {
        // Plates are shown only when the list is non-empty; an empty list leaves the view as it
        // was.
        if (travelState.getPicPlates() != null && travelState.getPicPlates().size() > 0) {
            uiData.showPicPlates(travelState.getPicPlates());
        }
    }

    /**
     * getCityName must be non-null because equals is called on it. Values other than "domestic"
     * and "foreign" bind only the location city message.
     */
    private void bindLocation(CitySelectView uiData) {
        String type = uiData.getCityName();
        if (type.equals("domestic")) {
            if (!ImageUtils.isEmpty(travelState.getDomesticHotCities())) {
                uiData.showCities(travelState.getDomesticHotCities());
            }
            if (!ImageUtils.isEmpty(travelState.getDomesticCities())) {
                uiData.showHotCities(travelState.getDomesticCities());
            }
        } else if (type.equals("foreign")) {
            if (!ImageUtils.isEmpty(travelState.getForeignHotCities())) {
                uiData.showProvinces(travelState.getForeignHotCities());
            }
            if (!ImageUtils.isEmpty(travelState.getForeignCities())) {
                uiData.showDistricts(travelState.getForeignCities());
            }
        }
        // Shown for either type whenever a location is stored.
        if (travelState.getLocation() != null) {
            uiData.showMessage(travelState.getLocation().getCity());
        }
    }

    private void bindJoiners(ActivityListView uiData) {
        // Keyed by the view's keyword, the same joiner id that loadViewData uses for
        // TRAVEL_LIST_JOINER.
        TravelState.ActivityResult result = travelState.getJoinedActivities(uiData.getKeyword());
        if (result != null) {
            List<Activity> items = result.getItems();
            if (items != null) {
                uiData.showList(items);
            }
        }
    }

    private void bindPartnerList(UserListView uiData) {
        // Reads the join-user cache keyed by the same activityId that the PARTNER_LIST request
        // uses.
        String activityId = uiData.getParams().get("activityId").toString();
        BaseState.UserResult userResult = travelState.getJoinUserResult(activityId);
        if (userResult != null) {
            uiData.showUsers(userResult.getItems());
            Account account = travelState.getAccount();
            if (account != null) {
                // Tell the view whether the current account is among the partners
                for (int i = 0; i < userResult.getItems().size(); i++) {
                    User user = userResult.getItems().get(i);
                    if (user.getId().equals(account.getId())) {
                        uiData.showMessage("hasJoin");
                        break;
                    }
                    // Reached only after the last user was checked with no match. For example,
                    // with three users and none matching, notJoin is sent at i = 2. An empty item
                    // list runs no iteration and sends no join message at all.
                    if (i == userResult.getItems().size() - 1) {
                        uiData.showMessage("notJoin");
                        break;
                    }
                }
            } else {
                // A logged-out user gets notLogin whatever the list holds.
                uiData.showMessage("notLogin");
            }
        }
    }

    private void bindTravelList(ActivityMainView travelView) {
        TravelState.ActivityResult result;
        String keyword = travelView.getKeyword();
        // A non-empty keyword means a publisher's own list: the category is cleared, and no
        // banners or status message are shown.
        if (!TextUtils.isEmpty(keyword)) {
            travelView.showCategory("");
            result = travelState.getActivities(keyword);
            if (result != null) {
                travelView.showList(result.getItems());
            }
        } else {
            result = travelState.getActivityResult();
            List<Banner> banners = travelState.getBanners();
            if (result != null) {
                travelView.showList(result.getItems());
            }
            if (banners != null) {
                travelView.showBanners(banners);
            }
            // Only create-activity states 6, 7 and 5 show a status message, and only 6 passes the
            // selected id. Other states, such as 4 set by selectDefaultIndex, show none;
            // saveTravel sets 5 before posting.
            if (travelState.getCreateActivityState() == 6) {
                travelView.showStatusMessage(6, travelState.getSelectedId());
            } else if (travelState.getCreateActivityState() == 7) {
                travelView.showStatusMessage(7, null);
            } else if (travelState.getCreateActivityState() == 5) {
                travelView.showStatusMessage(5, null);
            }
        }
    }

    private void bindPraiseList(FollowListView uiData) {
        String activityId = uiData.getParams().get("activityId").toString();
        BaseState.UserResult userResult = travelState.getLikeUserResult(activityId);
        if (userResult != null) {
            uiData.showUsers(userResult.getItems());
        }
    }

    @Override
    protected void onUiAttached(BaseView uiData) {
        // Attaching triggers loading, while onUiRefresh only rebinds cached data and sends no
        // request.
        loadViewData((TravelView) uiData);
    }

    @Override
    protected void onUiRefresh(BaseView uiData) {
        bindViewData((TravelView) uiData);
    }

    @Override
    protected Object buildUiConfig(BaseView uiData) {
        // The returned TravelViewCallback is this view's config object, built by createCallback.
        return createCallback((TravelView) uiData);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown, in the reverse order of onInit.
        this.travelState.unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void createActivityByUpdate(TokenState state) {
        // Only a TravelNoticeView with the event's ui id gets the token; other views are left
        // alone.
        BaseView view = findUi(state.uiId);
        if (view != null && view instanceof TravelNoticeView) {
            TravelNoticeView noticeView = (TravelNoticeView) view;
            noticeView.showTravelNotice(state.getToken());
        }
    }

    @Subscribe
    public void getActivityTemplate(ActivityTemplateState state) {
        refreshViewByType(TravelQueryType.TRAVEL_PIC_TEMPLATE);
    }

    @Subscribe
    public void onActivityBanner(ActivityBannerState state) {
        // Both banner events, this one and the BannerResultEvent below, lead to the same rebind of
        // the travel list.
        refreshViewByType(TravelQueryType.TRAVEL_LIST);
    }

    @Subscribe
    public void onActivityBannerEvent(TravelState.BannerResultEvent event) {
        refreshViewByType(TravelQueryType.TRAVEL_LIST);
    }

    @Subscribe
    public void onActivityCommentCreated(ActivityCommentCreatedState event) {
        // Works like onActivityCommentListChanged except that showComments gets true; both read
        // the comments from the cached activity.
        TravelView travelDetailView = findView(TravelQueryType.TRAVEL_DETAIL);
        if (travelDetailView != null) {
            ActivityCommentView detailView = (ActivityCommentView) travelDetailView;
            String activityId = detailView.getParams().get("activityId").toString();
            Activity activity = travelState.getActivity(activityId);
            if (activity != null) {
                detailView.showComments(activity.getComments(), true);
            }
        }
    }

    @Subscribe
    public void onActivityCommentListChanged(ActivityCommentListState state) {
        TravelView travelDetailView = findView(TravelQueryType.TRAVEL_DETAIL);
        if (travelDetailView != null) {
            ActivityCommentView detailView = (ActivityCommentView) travelDetailView;
            String activityId = detailView.getParams().get("activityId").toString();
            Activity activity = travelState.getActivity(activityId);
            if (activity != null) {
                detailView.showComments(activity.getComments(), false);
            }
        }
    }

    @Subscribe
    public void onActivityCreated(ActivityCreatedState state) {
        // The list is rebound first, so bindTravelList reads the current create-activity state
        // before any reload is sent.
        refreshViewByType(TravelQueryType.TRAVEL_LIST);
        TravelView view = findView(TravelQueryType.TRAVEL_LIST);
        if (view != null && view instanceof ActivityMainView) {
            if (travelState.getCreateActivityState() == 6) {
                ActivityMainView travelView = (ActivityMainView) view;
                Map<String, Object> params = travelView.getParams();
                // In state 6 the first page is reloaded with the view's page code, so a page code
                // of 10 writes start=0 and limit=10 into the view's params. This task is tagged
                // with ui id 0, not with the view's own id.
                loadPagedList(0, 0, travelView.getPageCode(), params);
            }
        }
    }

    /**
     * A LabelState event rebinds the partner list, and the TitleState handler below rebinds the
     * praise list.
     */
    @Subscribe
    public void onActivityJoinUserResultChanged(LabelState state) {
        refreshViewByType(TravelQueryType.PARTNER_LIST);
    }

    @Subscribe
    public void onActivityLikeUserResultChanged(TitleState state) {
        refreshViewByType(TravelQueryType.PRAISE_LIST);
    }

    @Subscribe
    public void onActivityRemoveEvent(MessageState state) {
        // Delivers the message to showReplyTo, but only on the comment view with the event's ui
        // id.
        BaseView view = findUi(state.uiId);
        if (view != null && view instanceof ActivityCommentView) {
            ActivityCommentView commentView = (ActivityCommentView) view;
            commentView.showReplyTo(state.getMessage());
        }
    }

    @Subscribe
    public void onActivityResultChanged(DefaultBaseState event) {
        refreshViewByType(TravelQueryType.TRAVEL_LIST);
    }

    @Subscribe
    public void onActivityTagListChanged(IndexState state) {
        // Tag-list and API-error events are passed to dispatchEvent unchanged instead of being
        // bound here.
        dispatchEvent(state);
    }

    @Subscribe
    public void onApiError(ApiErrorState state) {
        dispatchEvent(state);
    }

    @Subscribe
    public void onCityListChanged(CityListState state) {
        refreshViewByType(TravelQueryType.CITY_LIST);
    }

    @Subscribe
    public void onDetailActity(ActivityDetailState state) {
        refreshViewByType(TravelQueryType.TRAVEL_DETAIL);
    }

    /**
     * For counts 2 and 3, the start city is replaced with the location's city and count 2, so the
     * location must be non-null then. Other counts keep the current start city. The city list is rebound in
     * every case.
     */
    @Subscribe
    public void onLocation(ReloadState event) {
        switch (travelState.getStartCity().count) {
            case 2:
            case 3:
                String name = travelState.getLocation().getCity();
                travelState.setStartCity(new NamedCountState(name, 2));
                break;
        }
        refreshViewByType(TravelQueryType.CITY_LIST);
    }

    @Subscribe
    public void onLokerLifeGoodsEvent(LokerGoodsState event) {
        TravelView travelView = findView(TravelQueryType.TRAVEL_LIST);
        if (travelView != null) {
            // Assumes the TRAVEL_LIST view is an ActivityMainView, as loadViewData does.
            ActivityMainView view = (ActivityMainView) travelView;
            view.showLokerGoods(event.getGoods());
        }
    }

    @Subscribe
    public void onLokerPointsGoodsEvent(GoodsState event) {
        TravelView travelView = findView(TravelQueryType.TRAVEL_LIST);
        if (travelView != null) {
            ActivityMainView view = (ActivityMainView) travelView;
            view.showGoods(event.getGoods());
        }
    }

    @Subscribe
    public void onRemoveComment(DescriptionState state) {
        // Delivers the description to showText, but only on the comment view with the event's ui
        // id.
        BaseView view = findUi(state.uiId);
        if (view != null && view instanceof ActivityCommentView) {
            ActivityCommentView commentView = (ActivityCommentView) view;
            commentView.showText(state.getDescription());
        }
    }

    @Subscribe
    public void onUserJoinActivityResultChanged(UserJoinActivityResultState state) {
        // Joined-activity results rebind the joiner list, and the published-activity handler below
        // rebinds the publisher list.
        refreshViewByType(TravelQueryType.TRAVEL_LIST_JOINER);
    }

    @Subscribe
    public void onUserPublishActivityResultChanged(UserPublishActivityResultState state) {
        refreshViewByType(TravelQueryType.TRAVEL_LIST_ONE);
    }

    /**
     * The name picks the target view: "partnerList" or "travelDetail", matching the tags sent from
     * toggleJoin. A count of exactly 1 means true, and any other count means false. The detail
     * view is also rebound after its like state is set.
     */
    @Subscribe
    public void whenDoJoinTravel(CountNameState state) {
        String title = state.getName();
        // getName must be non-null, because equals is called on it; a name matching neither tag is
        // ignored.
        if (title.equals("partnerList")) {
            TravelView partnerView = findView(TravelQueryType.PARTNER_LIST);
            if (partnerView != null) {
                UserListView userListView = (UserListView) partnerView;
                if (state.getCount() == 1) {
                    userListView.setFollowState(true);
                } else {
                    userListView.setFollowState(false);
                }
            }
        } else if (title.equals("travelDetail")) {
            TravelView detailView = findView(TravelQueryType.TRAVEL_DETAIL);
            if (detailView != null) {
                ActivityCommentView commentView = (ActivityCommentView) detailView;
                if (state.getCount() == 1) {
                    commentView.showLikeState(true);
                } else {
                    commentView.showLikeState(false);
                }
                refreshViewByType(TravelQueryType.TRAVEL_DETAIL);
            }
        }
    }

    /**
     * Only the "travelDetail" tag sent by reportComment triggers a comment reload.
     */
    @Subscribe
    public void whenReportReturn(TitledKeyState state) {
        String title = state.getTitle();
        // getTitle must be non-null, because equals is called on it.
        if (title.equals("travelDetail")) {
            TravelView detailView = findView(TravelQueryType.TRAVEL_DETAIL);
            if (detailView != null) {
                ((ActivityCommentView) detailView).reloadComments();
            }
        }
    }

}
