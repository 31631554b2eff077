/*
 * Coordinates the dynamic-feed screens by sending server requests, loading thumbnails and pushing
 * cached data from dynamicStore into attached views. Each request is wrapped in a task, handed to
 * apiClient and then run on executor. The @Subscribe handlers receive state events while the
 * presenter is registered with dynamicStore, which happens between onInit and onDestroy. Each
 * handler finds the matching view, either by the uiId in the event or by its DynamicQueryType, and
 * redraws it from dynamicStore. When a view attaches, loadOnAttach fetches whatever the store
 * lacks for that view's query type, and applyViewState later draws the store's contents into it.
 */
package com.sellatec.max.app.presenter;

import android.graphics.Bitmap;

import com.sellatec.max.app.entity.Status;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.state.ApiErrorState;
import com.sellatec.max.app.state.CacheHelper;
import com.sellatec.max.app.state.CommentCreatedState;
import com.sellatec.max.app.state.CommentsChangedState;
import com.sellatec.max.app.state.DescriptionState;
import com.sellatec.max.app.state.DynamicCreatedState;
import com.sellatec.max.app.state.DynamicDeletedState;
import com.sellatec.max.app.state.DynamicListChangedState;
import com.sellatec.max.app.state.EnabledEvent;
import com.sellatec.max.app.state.EnabledState;
import com.sellatec.max.app.state.ErrorEvent;
import com.sellatec.max.app.state.FlagHolder;
import com.sellatec.max.app.state.FollowResultState;
import com.sellatec.max.app.state.FollowUpdateState;
import com.sellatec.max.app.state.PraiseUsersChangedState;
import com.sellatec.max.app.state.ProgressEvent;
import com.sellatec.max.app.state.ReloadState;
import com.sellatec.max.app.state.RetryState;
import com.sellatec.max.app.state.SelectedEvent;
import com.sellatec.max.app.state.ShareHelper;
import com.sellatec.max.app.state.SocialContentView;
import com.sellatec.max.app.state.StatusState;
import com.sellatec.max.app.state.StatusTextState;
import com.sellatec.max.app.state.TitledKeyState;
import com.sellatec.max.app.task.CommentTask;
import com.sellatec.max.app.task.FollowTask;
import com.sellatec.max.app.task.RequestTask;
import com.sellatec.max.app.task.StateSyncTask;
import com.sellatec.max.app.task.StatusListTask;
import com.sellatec.max.app.task.StatusListTask2;
import com.sellatec.max.app.task.StatusListTask3;
import com.sellatec.max.app.task.StatusFeedTask;
import com.sellatec.max.app.task.StatusPageTask;
import com.sellatec.max.app.task.StatusTask;
import com.sellatec.max.app.task.StringListTask;
import com.sellatec.max.app.task.TopicListTask;
import com.sellatec.max.app.task.TopicTask;
import com.sellatec.max.app.task.TravelEventTask;
import com.sellatec.max.app.task.UserListTask2;
import com.sellatec.max.app.util.BaiduLocationHelper;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.util.ResultCallback;
import com.sellatec.max.app.util.TaskExecutor;
import com.sellatec.max.app.view.ui.BaseView;
import com.sellatec.max.app.view.ui.CitySelectView;
import com.sellatec.max.app.view.ui.DetailView;
import com.sellatec.max.app.view.ui.DynamicImageView;
import com.sellatec.max.app.view.ui.DynamicListView2;
import com.sellatec.max.app.view.ui.DynamicQueryType;
import com.sellatec.max.app.view.ui.DynamicTagView;
import com.sellatec.max.app.view.ui.DynamicView;
import com.sellatec.max.app.view.ui.FindFollowListener;
import com.sellatec.max.app.view.ui.FindView;
import com.sellatec.max.app.view.ui.FollowListCallback;
import com.sellatec.max.app.view.ui.FollowListView2;
import com.sellatec.max.app.view.ui.TopicListView;
import com.sellatec.max.app.view.ui.TopicView;
import com.sellatec.max.app.view.ui.UserListView2;
import com.sellatec.max.app.view.ui.callback.ActivityRouter;
import com.sellatec.max.app.view.ui.callback.BitmapCallback;
import com.squareup.otto.Subscribe;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class DynamicPresenter extends UiManager {

    private final TaskExecutor executor;

    private final ResultCallback apiClient;

    final SocialContentView dynamicStore;

    /**
     * All three collaborators come from injection. dynamicStore serves as both the data cache and
     * the event source the handlers subscribe to.
     */
    @Inject
    public DynamicPresenter(TaskExecutor executor, ResultCallback apiClient, SocialContentView dynamicStore) {
        this.executor = executor;
        this.apiClient = apiClient;
        this.dynamicStore = dynamicStore;
    }

    /**
     * The id passed to every request method is the ui id of the requesting view. It travels with
     * the task, so the resulting event carries it back as uiId and findUi can route the reply to
     * that view.
     */
    final void requestDetail(int id, String dynamicId) {
        submit(new StatusTask(id, dynamicId));
    }

    void requestPage(int id, String param, int pageNo, int pageSize) {
        submit(new StatusListTask2(id, param, pageNo, pageSize));
    }

    void requestCommentPage(int id, String loadType, String statusId, int pageNo, int pageSize) {
        submit(new CommentTask(id, loadType, statusId, pageNo, pageSize));
    }

    void requestStatusList(int id, String loadType, String sinceId, String maxId) {
        submit(new StatusListTask3(id, loadType, sinceId, maxId));
    }

    void report(int id, String sourceTag, String reportType, String targetId, String content) {
        submit(new TravelEventTask(id, sourceTag, reportType, targetId, content));
    }

    <R> void submit(RequestTask<R> task) {
        apiClient.onResult(task);
        executor.execute(task);
    }

    /**
     * If no attached view has the given query type, nothing happens. Otherwise only the first
     * match found by findViewByType is redrawn.
     */
    private void refreshByType(DynamicQueryType queryType) {
        DynamicView view = findViewByType(queryType);
        if (view != null) {
            applyViewState(view);
        }
    }

    /**
     * The cache key joins the path and the requested size, so the same image at another size is
     * cached separately. For example, "a.jpg" at 100 by 80 gives "a.jpg_100_80".
     */
    void loadBitmap(String path, int width, int height, BitmapCallback handler) {
        String cacheKey = String.format("%s_%d_%d", path, width, height);

        Bitmap loadedBitmap = dynamicStore.getBitmap(cacheKey);

        // On a cache hit the handler is called synchronously on the caller's thread. On a miss,
        // ThumbnailTask receives this presenter and the same cacheKey and runs on executor, so its
        // result can be filed under that key.
        if (loadedBitmap != null) {
            handler.onBitmapLoaded(loadedBitmap);
        } else {
            // Launch task
            ThumbnailTask task = new ThumbnailTask(this, path, width, height, cacheKey, handler);
            executor.execute(task);
        }
    }

    /**
     * Tags are shown only when the store holds topic names. An empty or missing list leaves the
     * view's current tags in place.
     */
    private void applyPublishState(DynamicTagView view) {
        if (!ImageUtils.isEmpty(dynamicStore.getTopicNames())) {
            view.showTags(dynamicStore.getTopicNames());
        }
    }

    private void dispatchEvent(DynamicImageView view) {
        // Only publish state 0 or 2 refreshes the image view. Every other value leaves it as it is.
        switch (dynamicStore.getPublishState()) {
            case 0:
            case 2:
                view.refresh();
                break;
        }
    }

    /**
     * String.valueOf turns a missing map entry into the text "null" instead of null, so the equals
     * calls below cannot throw. A missing contentType simply matches neither branch.
     */
    private void applyDetailState(DetailView detailView) {
        Map<String, String> detailParams = detailView.getParams();
        String dynamicId = String.valueOf(detailParams.get("dynamicId"));
        String source = String.valueOf(detailParams.get("contentType"));
        // The status is shown whenever the store has it. Comments or praises are shown only when
        // contentType selects them and the cached list is non-empty, so an empty list leaves what
        // the view already displays.
        if (dynamicStore.getStatus(dynamicId) != null) {
            detailView.showStatus(dynamicStore.getStatus(dynamicId));
        }
        if (source.equals("comment")) {
            if (dynamicStore.getComments(dynamicId) != null && dynamicStore.getComments(dynamicId).size() > 0) {
                detailView.showComments(dynamicStore.getComments(dynamicId));
            }
        } else if (source.equals("praise")) {
            if (dynamicStore.getUsers(dynamicId) != null && dynamicStore.getUsers(dynamicId).size() > 0) {
                detailView.showPraises(dynamicStore.getUsers(dynamicId));
            }
        }
    }

    /**
     * Precondition: the callback must also be a DynamicListView2, or the cast to it throws
     * ClassCastException. The same cast requirement applies to the follow-list, topic-list and
     * user-list helpers below.
     */
    private void applyFollowState(FollowListCallback callback) {
        if (dynamicStore.getStatusFeed() != null) {
            callback.showStatusFeed(dynamicStore.getStatusFeed());
        }
        applyTabState((DynamicListView2) callback);
    }

    private void applyFollowListState(FollowListView2 followListView) {
        if (dynamicStore.getStatusList() != null) {
            followListView.showList(dynamicStore.getStatusList());
        }
        applyTabState((DynamicListView2) followListView);
    }

    /**
     * Unlike the list helpers, this one does not apply the publish state.
     */
    private void applyFindState(FindView findFollowView) {
        if (dynamicStore.getStatuses() != null) {
            findFollowView.showStatuses(dynamicStore.getStatuses());
        }
    }

    private void applyTabState(DynamicListView2 listView) {
        // The publish state: 1 sending, 2 sent, 3 failed. Any other value, including
        // 0, leaves the list untouched. The TOPIC branches repeat this mapping and must stay in
        // step with it.
        switch (dynamicStore.getPublishState()) {
            case 3:
                listView.unregisterListener();
                break;
            case 1:
                listView.onLoadingStarted();
                break;
            case 2:
                listView.registerListener();
                break;
        }
    }

    private void applyTopicState(TopicListView topicListView) {
        if (dynamicStore.getTopics() != null) {
            topicListView.showTopics(dynamicStore.getTopics(), true);
        }
        applyTabState((DynamicListView2) topicListView);
    }

    private void applyUserListState(UserListView2 userListView) {
        if (dynamicStore.getStatuses(userListView.getKey()) != null) {
            userListView.showUserStatuses(dynamicStore.getStatuses(userListView.getKey()));
        }
        applyTabState((DynamicListView2) userListView);
    }

    /**
     * Scans the attached UIs in the order getUis returns them and keeps the first whose query type
     * matches. It returns null when none match, which is why every caller checks for null. The
     * cast assumes every attached UI is a DynamicView.
     */
    private DynamicView findViewByType(DynamicQueryType type) {
        DynamicView view = null;
        for (DynamicView item : (Iterable<DynamicView>) getUis()) {
            if (item.getQueryType() == type) {
                view = item;
                break;
            }
        }
        return view;
    }

    /**
     * The location result arrives through ListResultCallback, which is bound to this presenter and
     * the requesting view's id.
     */
    void requestLocation(int id) {
        BaiduLocationHelper.getInstance().requestLocation(new ListResultCallback(this, id));
    }

    final void requestTopicName(int id, String topic) {
        submit(new TopicTask(id, topic));
    }

    /**
     * currentUserId is passed straight through to TopicListTask.
     */
    void requestTopicList(int id, String currentUserId, int pageNo, int pageSize) {
        submit(new TopicListTask(id, currentUserId, pageNo, pageSize));
    }

    final void requestPraisePage(int id, String param, String dynamicId, int pageNo, int pageSize) {
        submit(new UserListTask2(id, param, dynamicId, pageNo, pageSize));
    }

    void deleteComment(int id, String type, String commentId, String targetId) {
        submit(new StateSyncTask(id, type, commentId, targetId));
    }

    void requestTopicNames(int id) {
        submit(new StringListTask(id));
    }

    /**
     * The user page, hot page and new page requests all start from the loadType the caller
     * supplies. The hot and new variants differ only in the "HOT" or "NEW" sort passed to
     * StatusFeedTask.
     */
    final void requestUserPage(int id, String loadType, String userId, int pageNo, int pageSize) {
        submit(new StatusPageTask(id, loadType, userId, pageNo, pageSize));
    }

    final void requestHotPage(int id, String loadType, String topicName, int pageNo, int pageSize) {
        submit(new StatusFeedTask(id, "HOT", loadType, topicName, pageNo, pageSize));
    }

    final void requestNewPage(int id, String loadType, String topicName, int pageNo, int pageSize) {
        submit(new StatusFeedTask(id, "NEW", loadType, topicName, pageNo, pageSize));
    }

    /**
     * A view that is both a FindFollowListener and a FindView takes only the first branch, because
     * the instanceof tests are chained with else-if.
     */
    @Subscribe
    public void OnFollowUpdate(FollowUpdateState event) {
        DynamicView view = (DynamicView) findUi(event.uiId);

        if (view != null) {
            User model = dynamicStore.getFollowToggledUser();

            if (view instanceof FindFollowListener) {
                ((FindFollowListener) view).updateUser(model);
            } else if (view instanceof FindView) {
                // In the FindView case, statuses from the user whose follow state toggled are
                // removed from the store's own list in place. Removal goes through the iterator so
                // the loop does not throw ConcurrentModificationException. The follow-list view is
                // then redrawn so it stops showing those statuses too.
                List<Status> list = dynamicStore.getStatuses();
                if (list != null) {
                    for (Iterator<Status> iterator = list.iterator(); iterator.hasNext(); ) {
                        Status item = iterator.next();
                        if (item.getPublisher().getId().equals(model.getId())) {
                            iterator.remove();
                        }
                    }
                }
                ((FindView) view).updateUser(model);
                refreshByType(DynamicQueryType.DYNAMIC_FOLLOW_LIST);
            }
        }

    }

    /**
     * Each view's adapter is bound to this presenter, to the view and to the view's ui id, so
     * callbacks from the adapter can issue requests tagged for that view.
     */
    protected ActivityRouter createAdapter(DynamicView view) {
        int id = getUiId(view);
        return new DynamicListCallback(this, id, view);
    }

    protected void loadOnAttach(DynamicView view) {
        int id = getUiId(view);

        // This must stay a super call: onUiAttached in this class routes back into loadOnAttach,
        // so calling it without super would recurse until the stack overflows.
        super.onUiAttached(view);
        // Each case requests only the data the store is missing and shows cached data where it
        // can. First pages start at page 0, with 20 items for lists and 10 for detail comments or
        // praises.
        switch (view.getQueryType()) {
            case FOLLOW_WITH_FIND:
                submit(new FollowTask(id));
                break;
            case DYNAMIC_CREATE:
                // A topic-name request goes out only when no names are cached and the view reports
                // ready, and then the break skips showPaths. In every other case showPaths runs
                // with whatever is cached, which may be empty.
                if (ImageUtils.isEmpty(dynamicStore.getTopicNames()) && ((DynamicImageView) view).isReady()) {
                    requestTopicNames(id);
                    break;
                }
                ((DynamicImageView) view).showPaths(dynamicStore.getTopicNames());
                break;
            case DYNAMIC_FOLLOW_LIST:
                // The status feed and the statuses are checked and requested independently, so one
                // attach can send two requests.
                if (ImageUtils.isEmpty(dynamicStore.getStatusFeed())) {
                    requestStatusList(id, "refresh", null, null);
                }
                if (dynamicStore.getStatuses() == null || dynamicStore.getStatuses().size() == 0) {
                    submit(new StatusListTask(id));
                }
                break;
            case DYNAMIC_HOT_LIST:
                if (ImageUtils.isEmpty(dynamicStore.getTopicNames())) {
                    requestTopicNames(id);
                }
                if (ImageUtils.isEmpty(dynamicStore.getStatusList())) {
                    requestPage(id, "refresh", 0, 20);
                }
                break;
            // The topic header comes from cache or from a TopicTask, and the statuses are chosen
            // by the "currentType" parameter. Only "HOT" and "NEW" load anything; any other value
            // loads no statuses.
            case TOPIC:
                Map<String, String> topicParams = ((TopicView) view).getTopicParams();
                String topic = topicParams.get("topic");
                if (dynamicStore.getTopic(topic) == null) {
                    requestTopicName(id, topic);
                } else {
                    ((TopicView) view).showTopic(dynamicStore.getTopic(topic));
                    // The publish state is applied only when the topic was cached. Otherwise
                    // whenGetTopic applies it once the topic arrives.
                    switch (dynamicStore.getPublishState()) {
                        case 3:
                            ((TopicView) view).unregisterListener();
                            break;
                        case 1:
                            ((TopicView) view).onLoadingStarted();
                            break;
                        case 2:
                            ((TopicView) view).registerListener();
                            break;
                    }
                }
                if (topicParams.get("currentType").equals("HOT")) {
                    // HOT statuses come from the tag cache and are appended, while NEW statuses
                    // come from the topic cache and replace the list. Both pass true as the flag
                    // on the cached path.
                    if (ImageUtils.isEmpty(dynamicStore.getStatusesByTag(topic))) {
                        requestHotPage(id, "refresh", topic, 0, 20);
                    } else {
                        ((TopicView) view).appendStatuses(dynamicStore.getStatusesByTag(topic), true);
                    }
                } else if (topicParams.get("currentType").equals("NEW")) {
                    if (ImageUtils.isEmpty(dynamicStore.getStatusesByTopic(topic))) {
                        requestNewPage(id, "refresh", topic, 0, 20);
                    } else {
                        ((TopicView) view).showStatuses(dynamicStore.getStatusesByTopic(topic), true);
                    }
                }
                break;
            case DYNAMIC_TOPIC_LIST:
                if (ImageUtils.isEmpty(dynamicStore.getTopics())) {
                    requestTopicList(id, "refresh", 0, 20);
                }
                break;
            case DYNAMIC_DETAIL:
                // The detail request goes out first, then the first page of either comments or
                // praises, depending on contentType.
                Map<String, String> detailParams = ((DetailView) view).getParams();
                String dynamicId = String.valueOf(detailParams.get("dynamicId"));
                String source = String.valueOf(detailParams.get("contentType"));
                if (dynamicId != null && source != null) {
                    requestDetail(id, dynamicId);
                    if (source.equals("comment")) {
                        requestCommentPage(id, "refresh", dynamicId, 0, 10);
                    } else if (source.equals("praise")) {
                        requestPraisePage(id, "refresh", dynamicId, 0, 10);
                    }
                }
                break;
            case DYNAMIC_USER_LIST:
                UserListView2 listView = (UserListView2) view;
                String currentUserId = listView.getKey();
                // Statuses are keyed by the view's key, so each user's list is cached and
                // requested separately.
                if (dynamicStore.getStatuses(currentUserId) == null || dynamicStore.getStatuses(currentUserId).size() == 0) {
                    requestUserPage(id, "refresh", currentUserId, 0, 20);
                }
                break;
            default:
                break;
        }
    }

    /**
     * These checks are deliberately not chained with else-if. A view implementing several of these
     * interfaces gets every matching helper, in the order written.
     */
    protected void applyViewState(DynamicView view) {
        if (view instanceof FollowListCallback) {
            applyFollowState((FollowListCallback) view);
        }
        if (view instanceof FollowListView2) {
            applyFollowListState((FollowListView2) view);
        }
        if (view instanceof TopicListView) {
            applyTopicState((TopicListView) view);
        }
        if (view instanceof UserListView2) {
            applyUserListState((UserListView2) view);
        }
        if (view instanceof DetailView) {
            applyDetailState((DetailView) view);
        }
        if (view instanceof DynamicImageView) {
            dispatchEvent((DynamicImageView) view);
        }
        if (view instanceof FindView) {
            applyFindState((FindView) view);
        }
        if (view instanceof DynamicTagView) {
            applyPublishState((DynamicTagView) view);
        }
    }

    @Override
    protected void onInit() {
        // Registering with dynamicStore is what lets the @Subscribe methods below receive state
        // events. onDestroy undoes it before calling super.
        super.onInit();
        dynamicStore.register(this);
    }

    @Override
    protected void onUiAttached(BaseView view) {
        // Every attached UI is cast to DynamicView, so this presenter only accepts DynamicView
        // instances. onUiRefresh and buildUiConfig make the same assumption.
        loadOnAttach((DynamicView) view);
    }

    @Override
    protected void onDestroy() {
        dynamicStore.unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onUiRefresh(BaseView m) {
        applyViewState((DynamicView) m);
    }

    @Override
    protected Object buildUiConfig(BaseView m) {
        return createAdapter((DynamicView) m);
    }

    @Subscribe
    public void onApiError(ApiErrorState event) {
        // The error is applied only while the view that made the request is still attached. If
        // that view has gone, the event is dropped.
        DynamicView view = (DynamicView) findUi(event.uiId);
        if (view != null) {
            applyUiState(event);
        }
    }

    @Subscribe
    public void onCreateDynamic(DynamicCreatedState event) {
        // After a new dynamic is posted, the first page of the status list is reloaded and the
        // follow list is redrawn. Any open topic view then receives the current publish state,
        // using the same mapping as applyTabState.
        requestStatusList(0, "refresh", null, null);
        refreshByType(DynamicQueryType.DYNAMIC_FOLLOW_LIST);
        DynamicView view = findViewByType(DynamicQueryType.TOPIC);
        if (view != null) {
            switch (dynamicStore.getPublishState()) {
                case 3:
                    ((TopicView) view).unregisterListener();
                    break;
                case 1:
                    ((TopicView) view).onLoadingStarted();
                    break;
                case 2:
                    ((TopicView) view).registerListener();
                    break;
            }
        }
    }

    @Subscribe
    public void onDynaCommentCreated(CommentCreatedState event) {
        // All comments cached for the detail view's dynamicId are passed to appendComments, not
        // only the newly created one. Here the dynamicId goes through toString(), so a missing
        // entry would throw, unlike the String.valueOf paths.
        if (findViewByType(DynamicQueryType.DYNAMIC_DETAIL) != null) {
            DetailView detailView = (DetailView) findViewByType(DynamicQueryType.DYNAMIC_DETAIL);

            String dynamicId = detailView.getParams().get("dynamicId").toString();

            detailView.appendComments(dynamicStore.getComments(dynamicId));
        }
    }

    @Subscribe
    public void onDynaCommentsChanged(CommentsChangedState event) {
        DynamicView appView = findViewByType(DynamicQueryType.DYNAMIC_DETAIL);
        if (appView != null) {
            DetailView detailView = (DetailView) appView;
            Map<String, String> detailParams = detailView.getParams();
            String dynamicId = String.valueOf(detailParams.get("dynamicId"));
            // With no comments left, showComments(null) clears the list. Otherwise the full detail
            // refresh redraws the status together with comments or praises, as contentType
            // selects.
            if (dynamicStore.getComments(dynamicId) == null || dynamicStore.getComments(dynamicId).size() == 0) {
                detailView.showComments(null);
            } else {
                refreshByType(DynamicQueryType.DYNAMIC_DETAIL);
            }
        }
    }

    @Subscribe
    public void onDynaPraiseCreated(StatusState event) {
        if (findViewByType(DynamicQueryType.DYNAMIC_DETAIL) != null) {
            DetailView detailView = (DetailView) findViewByType(DynamicQueryType.DYNAMIC_DETAIL);

            String dynamicId = detailView.getParams().get("dynamicId").toString();

            // The event's status goes along with the cached praise users, so the view can update
            // both together.
            detailView.updatePraises(dynamicStore.getUsers(dynamicId), event.getStatus());
        }
    }

    @Subscribe
    public void onDynaPraiseUsersChanged(PraiseUsersChangedState event) {
        DynamicView appView = findViewByType(DynamicQueryType.DYNAMIC_DETAIL);
        if (appView != null) {
            DetailView detailView = (DetailView) appView;
            Map<String, String> detailParams = detailView.getParams();
            String dynamicId = String.valueOf(detailParams.get("dynamicId"));
            // This mirrors onDynaCommentsChanged: with no praise users left, showPraises(null) is
            // called, and otherwise the detail view is fully redrawn.
            if (dynamicStore.getUsers(dynamicId) == null || dynamicStore.getUsers(dynamicId).size() == 0) {
                detailView.showPraises(null);
            } else {
                refreshByType(DynamicQueryType.DYNAMIC_DETAIL);
            }
        }
    }

    @Subscribe
    public void onDynamicListChanged(DynamicListChangedState event) {
        refreshByType(DynamicQueryType.DYNAMIC_FOLLOW_LIST);
    }

    @Subscribe
    public void onHotDynamicListChanged(ShareHelper event) {
        refreshByType(DynamicQueryType.DYNAMIC_HOT_LIST);
    }

    @Subscribe
    public void onLocation(ReloadState event) {
        BaseView view = findUi(event.uiId);
        if (view != null) {
            // An image view gets the whole location object, while a city picker gets only its
            // city. Nothing happens while no location is cached.
            if (view instanceof DynamicImageView) {
                if (dynamicStore.getLocation() != null) {
                    ((DynamicImageView) view).showResultHolder(dynamicStore.getLocation());
                }
            } else if (view instanceof CitySelectView) {
                if (dynamicStore.getLocation() != null) {
                    ((CitySelectView) view).showMessage(dynamicStore.getLocation().getCity());
                }
            }
        }
    }

    @Subscribe
    public void onRemoveComment(DescriptionState event) {
        BaseView view = findUi(event.uiId);
        if (view != null) {
            // Only a detail view can remove a comment. The event's description is what identifies
            // the comment to remove.
            if (view instanceof DetailView) {
                ((DetailView) view).removeComment(event.getDescription());
            }
        }
    }

    @Subscribe
    public void onStatusChanged(CacheHelper event) {
        refreshByType(DynamicQueryType.DYNAMIC_DETAIL);
    }

    @Subscribe
    public void onUserDynamicReturn(FlagHolder event) {
        // The statuses are passed on even when the store has none for this user, so the view may
        // receive null.
        if (findViewByType(DynamicQueryType.DYNAMIC_USER_LIST) != null) {
            UserListView2 userListView = (UserListView2) findViewByType(DynamicQueryType.DYNAMIC_USER_LIST);
            String currentUserId = userListView.getKey();
            userListView.showUserStatuses(dynamicStore.getStatuses(currentUserId));
        }
    }

    @Subscribe
    public void recommendStatusUserMayLike(RetryState event) {
        refreshByType(DynamicQueryType.DYNAMIC_FOLLOW_LIST);
    }

    @Subscribe
    public void whenDeleteDynamic(DynamicDeletedState event) {
        if (findViewByType(DynamicQueryType.DYNAMIC_DETAIL) != null) {
            DetailView detailView = (DetailView) findViewByType(DynamicQueryType.DYNAMIC_DETAIL);
            detailView.onDynamicDeleted();
        }
    }

    @Subscribe
    public void whenDynamicPraise(StatusTextState event) {
        DynamicView view = (DynamicView) findUi(event.uiId);
        if (view != null) {
            // The chained instanceof tests decide which update runs: list views first, then
            // find-follow views, then topic views. A view matching several gets only the first.
            if (view instanceof DynamicListView2) {
                ((DynamicListView2) view).updatePraise(event.getText(), event.getStatus());
            } else if (view instanceof FindFollowListener) {
                ((FindFollowListener) view).updatePraise(event.getText(), event.getStatus());
            } else if (view instanceof TopicView) {
                ((TopicView) view).showStatusUpdate(event.getText(), event.getStatus());
            }
        }
    }

    @Subscribe
    public void whenFindTopicList(EnabledState event) {
        DynamicView view = (DynamicView) findUi(event.uiId);
        if (view != null) {
            // The event's enabled flag is forwarded to the view, whereas the attach path always
            // passes true.
            if (view instanceof TopicListView) {
                ((TopicListView) view).showTopics(dynamicStore.getTopics(), event.isEnabled());
            }
        }
    }

    @Subscribe
    public void whenFindTopicNames(ProgressEvent event) {
        DynamicView view = (DynamicView) findUi(event.uiId);
        if (view != null) {
            // A list view does not draw the names itself. Instead, the hot-list view is redrawn,
            // which may be a different view from the one that requested the names.
            if (view instanceof DynamicImageView) {
                ((DynamicImageView) view).showPaths(dynamicStore.getTopicNames());
            } else if (view instanceof DynamicListView2) {
                refreshByType(DynamicQueryType.DYNAMIC_HOT_LIST);
            }
        }
    }

    @Subscribe
    public void whenFollowResultReturn(FollowResultState event) {
        // Precondition: the view with FOLLOW_WITH_FIND must implement FindFollowListener, or the
        // cast throws ClassCastException.
        if (findViewByType(DynamicQueryType.FOLLOW_WITH_FIND) != null) {
            ((FindFollowListener) findViewByType(DynamicQueryType.FOLLOW_WITH_FIND)).onFollowResult(event.getResult());
        }
    }

    @Subscribe
    public void whenGetTopic(ErrorEvent event) {
        DynamicView view = (DynamicView) findUi(event.uiId);
        if (view != null) {
            if (view instanceof TopicView) {
                // The topic is read back from the view's own parameters, so the reply always
                // matches what that view asked for. The publish state is then applied with the
                // same mapping used on attach.
                String topic = ((TopicView) view).getTopicParams().get("topic");
                ((TopicView) view).showTopic(dynamicStore.getTopic(topic));
                switch (dynamicStore.getPublishState()) {
                    case 3:
                        ((TopicView) view).unregisterListener();
                        break;
                    case 1:
                        ((TopicView) view).onLoadingStarted();
                        break;
                    case 2:
                        ((TopicView) view).registerListener();
                        break;
                }
            }
        }
    }

    @Subscribe
    public void whenGetTopicHotDynamic(EnabledEvent event) {
        DynamicView view = (DynamicView) findUi(event.uiId);
        if (view != null) {
            if (view instanceof TopicView) {
                // The event's flag is forwarded with the appended hot statuses. The new-statuses
                // handler below does the same, using the selected flag.
                String topic = ((TopicView) view).getTopicParams().get("topic");
                ((TopicView) view).appendStatuses(dynamicStore.getStatusesByTag(topic), event.isEnabled());
            }
        }
    }

    @Subscribe
    public void whenGetTopicNewDynamic(SelectedEvent event) {
        DynamicView view = (DynamicView) findUi(event.uiId);
        if (view != null) {
            if (view instanceof TopicView) {
                String topic = ((TopicView) view).getTopicParams().get("topic");
                ((TopicView) view).showStatuses(dynamicStore.getStatusesByTopic(topic), event.isSelected());
            }
        }
    }

    @Subscribe
    public void whenReportReturn(TitledKeyState event) {
        // Only a report made from the detail screen, whose title is "dynamicDetail", refreshes the
        // open detail view. Reports from other screens are ignored here.
        if (event.getTitle().equals("dynamicDetail")) {
            if (findViewByType(DynamicQueryType.DYNAMIC_DETAIL) != null) {
                DetailView detailView = (DetailView) findViewByType(DynamicQueryType.DYNAMIC_DETAIL);

                detailView.refresh();
            }
        }
    }

}
