/*
 * Serves one travel view as its CityListHost. It turns the view's paging, posting, reporting,
 * joining and comment actions into presenter requests tagged with that view's ui id, and it reads
 * or writes create-activity and start-city state in the presenter's TravelState. loadPage maps a
 * page request onto the presenter method for the view's query type. The tags sent by reportComment
 * and toggleJoin decide which view the presenter's handlers update later.
 */
package com.sellatec.max.app.presenter;

import android.text.TextUtils;

import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.state.NamedCountState;
import com.sellatec.max.app.task.GoodsTask;
import com.sellatec.max.app.task.LokerGoodsTask;
import com.sellatec.max.app.task.PostCommentTask;
import com.sellatec.max.app.task.PostTextTask;
import com.sellatec.max.app.task.TravelQueryTask;
import com.sellatec.max.app.task.TravelTask;
import com.sellatec.max.app.view.ui.ActivityCommentView;
import com.sellatec.max.app.view.ui.ActivityListView;
import com.sellatec.max.app.view.ui.ActivityMainView;
import com.sellatec.max.app.view.ui.TravelView;
import com.sellatec.max.app.view.ui.UserListView;
import com.sellatec.max.app.view.ui.callback.CityListHost;

import java.util.HashMap;
import java.util.Map;

class TravelViewCallback implements CityListHost {
    final TravelPresenter presenter;
    final TravelView view;
    /**
     * The ui id from createCallback, used as the tag of every task this callback sends.
     */
    final int position;

    TravelViewCallback(TravelPresenter presenter, TravelView view, int position) {
        this.presenter = presenter;
        this.view = view;
        this.position = position;
    }

    @Override
    public void loadPage(int offset, int limit) {
        // For TRAVEL_LIST the view's own map is passed, so loadPagedList leaves start and limit in
        // it; for example, loadPage(20, 10) sends start=20 and limit=10. Query types not listed
        // ignore paging.
        Map<String, Object> params = view.getParams();
        switch (view.getQueryType()) {
            case TRAVEL_LIST:
                presenter.loadPagedList(position, offset, limit, params);
                break;
            case TRAVEL_LIST_ONE:
                ActivityMainView mainView = (ActivityMainView) view;
                String keyword = mainView.getKeyword();
                // A fresh map is built each time, holding only publisherId before start and limit
                // are added.
                Map<String, Object> publisherParams = new HashMap<>();
                publisherParams.put("publisherId", keyword);
                presenter.loadPagedList(position, offset, limit, publisherParams);
                break;
            case TRAVEL_LIST_JOINER:
                ActivityListView listView = (ActivityListView) view;
                String joinerId = listView.getKeyword();
                presenter.requestJoinedActivityPage(position, joinerId, offset, limit);
                break;
            case TRAVEL_DETAIL:
                String activityId = params.get("activityId").toString();
                presenter.requestCommentPage(position, activityId, offset, limit);
                break;
            case PRAISE_LIST:
                String praiseActivityId = params.get("activityId").toString();
                presenter.requestPraiseList(position, praiseActivityId, offset, limit);
                break;
            case PARTNER_LIST:
                String partnerActivityId = params.get("activityId").toString();
                presenter.requestPartnerList(position, partnerActivityId, offset, limit);
                break;
        }
    }

    @Override
    public void clearActivityResult() {
        // With no cached result, the next attach of a TRAVEL_LIST view reloads the first page.
        presenter.travelState.setActivityResult(null);
    }

    @Override
    public void setSelectedCityName(String city) {
        // Count 1 marks a picked city. onLocation replaces only counts 2 and 3, and loadTravelPage
        // and refreshTravelList act only on 2 and 3, so none of them touch a picked city.
        presenter.travelState.setStartCity(new NamedCountState(city, 1));
        // The server city is updated only when a current account exists and has no city of its
        // own; this reads AccountManager, not travelState.
        Account account = AccountManager.getCurrentAccount();
        if (account != null && TextUtils.isEmpty(account.getCity())) {
            presenter.updateCity(presenter.travelState.getStartCity().name);
        }
    }

    /**
     * True only while the start city count is 3.
     */
    @Override
    public boolean isStartCityRequired() {
        return presenter.travelState.getStartCity().count == 3;
    }

    @Override
    public void followUser(User user) {
        presenter.requestFollowUser(position, user);
    }

    @Override
    public void selectDefaultIndex() {
        // State 4 shows no status message in bindTravelList, which reacts only to states 5, 6 and
        // 7.
        presenter.travelState.setCreateActivityState(4);
    }

    @Override
    public void deleteActivity(String activityId) {
        presenter.applyUiState(new TravelTask(position, activityId));
    }

    @Override
    public void requestGoods(String query) {
        presenter.applyUiState(new GoodsTask(position, query));
    }

    @Override
    public void requestLokerGoods(String query) {
        presenter.applyUiState(new LokerGoodsTask(position, query));
    }

    /**
     * The create-activity state is set to 5 before either post is sent. checked only chooses which
     * PostTextTask constructor is used.
     */
    @Override
    public void saveTravel(Map<String, Object> params, boolean checked) {
        presenter.travelState.setCreateActivityState(5);
        if (checked) {
            presenter.applyUiState(new PostTextTask(position, params, true));
        } else {
            presenter.applyUiState(new PostTextTask(position, params));
        }
    }

    @Override
    public int getCreateState() {
        return presenter.travelState.getCreateActivityState();
    }

    @Override
    public int getUpdateState() {
        return presenter.travelState.getDraftResendState();
    }

    @Override
    public void reportComment(String type, String targetId, String content) {
        // Only the detail view sends reports, and its travelDetail tag makes whenReportReturn
        // reload the comments.
        if (view instanceof ActivityCommentView) {
            presenter.report(position, "travelDetail", type, targetId, content);
        }
    }

    @Override
    public void reportActivity(String activityId) {
        // Reports the activity with type Activity and no content, so this also sends only from a
        // comment view.
        reportComment("Activity", activityId, null);
    }

    /**
     * The tag tells whenDoJoinTravel which view to update. Views of other types send nothing, and
     * joinActivity still requires login.
     */
    @Override
    public void toggleJoin(String target) {
        if (view instanceof ActivityCommentView) {
            presenter.joinActivity(position, "travelDetail", target);
        } else if (view instanceof UserListView) {
            presenter.joinActivity(position, "partnerList", target);
        }
    }

    @Override
    public void postComment(String target, String action, String content) {
        // A logged-out user is sent to the login screen, and no comment is posted.
        if (!presenter.ensureLoggedIn()) {
            return;
        }
        presenter.applyUiState(new PostCommentTask(position, target, action, content));
    }

    @Override
    public void deleteComment(String type, String commentId, String activityId) {
        presenter.deleteComment(position, type, commentId, activityId);
    }

    @Override
    public void updateTravel(Map<String, Object> params) {
        presenter.applyUiState(new TravelQueryTask(position, params));
    }

}
