/*
 * A singleton presenter for LokerView screens. When a view attaches, loadOnAttach syncs the stored
 * running ids once per user table, then starts the request that matches the view's query type.
 * Every request goes through runTask, which uses ResultCallback and TaskExecutor. Results return
 * as events through LokerState, which the presenter registers with in onInit and leaves in
 * onDestroy. The @Subscribe handlers read cached data back from LokerState and push it into the
 * matching view. Per-view actions go through a QueryListener built in buildUiConfig.
 */
package com.sellatec.max.app.presenter;

import android.text.TextUtils;

import com.avoscloud.leanchatlib.db.RunningTable;
import com.avoscloud.leanchatlib.model.Running;
import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.entity.Team;
import com.sellatec.max.app.state.ApiErrorState;
import com.sellatec.max.app.state.BaseState.FlowResult;
import com.sellatec.max.app.state.CountEvent;
import com.sellatec.max.app.state.LokerState;
import com.sellatec.max.app.state.LokerState.LokerGoodsListResult;
import com.sellatec.max.app.state.LokerState.RunningCreateEvent;
import com.sellatec.max.app.state.LokerState.RunningDestroyEvent;
import com.sellatec.max.app.state.ReturnResultState;
import com.sellatec.max.app.state.TextEvent;
import com.sellatec.max.app.state.UserHelper;
import com.sellatec.max.app.task.CreateRunningTask;
import com.sellatec.max.app.task.DestroyRunningTask;
import com.sellatec.max.app.task.LokerGoodsListTask;
import com.sellatec.max.app.task.RequestTask;
import com.sellatec.max.app.task.SyncRunningTask;
import com.sellatec.max.app.task.TeamListTask;
import com.sellatec.max.app.task.TeamTask;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.util.ResultCallback;
import com.sellatec.max.app.util.TaskExecutor;
import com.sellatec.max.app.view.ui.BaseView;
import com.sellatec.max.app.view.ui.LokerGoodsListView;
import com.sellatec.max.app.view.ui.LokerLoadingView;
import com.sellatec.max.app.view.ui.LokerQueryType;
import com.sellatec.max.app.view.ui.LokerResultView;
import com.sellatec.max.app.view.ui.LokerStateView;
import com.sellatec.max.app.view.ui.LokerView;
import com.sellatec.max.app.view.ui.TeamListView;
import com.sellatec.max.app.view.ui.callback.IntegralPresenter;
import com.squareup.otto.Subscribe;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LokerPresenter extends UiManager {

    private final TaskExecutor taskExecutor;
    private final ResultCallback resultCallback;
    /**
     * Package-private so that QueryListener can read and clear cached results directly.
     */
    final LokerState lokerState;

    @Inject
    public LokerPresenter(
            TaskExecutor taskExecutor, ResultCallback resultCallback, LokerState lokerState) {
        super();
        this.taskExecutor = taskExecutor;
        this.resultCallback = resultCallback;
        this.lokerState = lokerState;
    }

    /**
     * Each load method only wraps its arguments in a task and hands it to runTask. Results arrive
     * later as events, not as return values.
     */
    final void loadGoodsList(int requestCode, int page, int pageSize) {
        runTask(new LokerGoodsListTask(requestCode, page, pageSize));
    }

    final void loadTeamList(int requestCode, int type, int page, int pageSize) {
        runTask(new TeamListTask(requestCode, type, page, pageSize));
    }

    private void loadTeam(int requestCode, String teamId) {
        runTask(new TeamTask(requestCode, teamId));
    }

    private void createRunnings(int requestCode, List<Running> rs) {
        runTask(new CreateRunningTask(requestCode, rs));
    }

    void destroyRunning(int requestCode, String runningId) {
        runTask(new DestroyRunningTask(requestCode, runningId));
    }

    private void syncRunnings(int requestCode, List<String> rs) {
        runTask(new SyncRunningTask(requestCode, rs));
    }

    <R> void runTask(RequestTask<R> task) {
        // Every request from this presenter and from QueryListener passes through here. The task
        // is first handed to resultCallback, then started on taskExecutor.
        resultCallback.onResult(task);
        taskExecutor.execute(task);
    }

    /**
     * Refreshes only the first attached view of the given type, and does nothing if no such view
     * is attached.
     */
    private void refreshByType(LokerQueryType type) {
        LokerView ui = findViewByType(type);
        if (ui != null) {
            refreshView(ui);
        }
    }

    private void showGoodsList(LokerGoodsListView Uis) {
        // Nothing is shown while the cached result is null, for example after loadOnAttach has
        // cleared it and before the new page arrives.
        if (lokerState.getGoodsListResult() != null) {
            Uis.showList(lokerState.getGoodsListResult().getItems());
        }
    }

    /**
     * A linear scan of getUis() that returns the first match in iteration order, or null. If two
     * views share a type, this lookup never finds the second one.
     */
    private LokerView findViewByType(LokerQueryType type) {
        LokerView result = null;
        Iterator<LokerView> it = getUis().iterator();
        while (it.hasNext()) {
            LokerView ui = it.next();
            if (ui.getQueryType() == type) {
                result = ui;
                break;
            }
        }
        return result;
    }

    // The stored running ids are synced once for each user's table.
    private static RunningTable runningLoaded;

    /**
     * The view's UI id is used as the request code. Events carrying that id can then be routed
     * back to this view through findUi. The page size comes from the view's getPageCode.
     */
    protected IntegralPresenter createPresenter(LokerView ui) {
        int requestCode = getUiId(ui);
        int pageSize = ui.getPageCode();
        return new QueryListener(this, ui, requestCode, pageSize);
    }

    /**
     * Calls super.onUiAttached rather than this.onUiAttached, because the override below calls
     * this method and would otherwise recurse.
     */
    protected void loadOnAttach(LokerView ui) {
        super.onUiAttached(ui);
        int requestCode = getUiId(ui);
        int pageSize = ui.getPageCode();
        // Compared by identity. A different user's table object triggers one sync of all its
        // stored running ids, tagged with the request code of whichever view attached first.
        if (runningLoaded != RunningTable.getCurrentUserInstance()) {
            List<String> lists = RunningTable.getCurrentUserInstance().selectRunningIds();
            syncRunnings(requestCode, lists);
            runningLoaded = RunningTable.getCurrentUserInstance();
        }
        switch (ui.getQueryType()) {
            case LOKER_GOODS_LIST:
                // Clearing the cache first makes showGoodsList skip stale items. The first goods
                // page is always page 0 with 20 items, whatever the view's page size.
                lokerState.setGoodsListResult((LokerGoodsListResult) null);
                loadGoodsList(requestCode, 0, 20);
                return;
            case TEAM_LIST_UI:
                Map<String, Object> params = ui.getQueryParams();
                Account account = AccountManager.getCurrentAccount();
                // Team header: no account or no team shows null, and a cached team is shown at
                // once. Otherwise the team is fetched and arrives later through onGetTeam.
                if (account == null || TextUtils.isEmpty(account.getTeam())) {
                    ((TeamListView) ui).showTeam((Team) null);
                } else if (lokerState.getTeamById(account.getTeam()) != null) {
                    ((TeamListView) ui).showTeam(lokerState.getTeamById(account.getTeam()));
                } else {
                    loadTeam(requestCode, account.getTeam());
                }
                // currentType must be present as an Integer in the query params. If
                // ImageUtils.isEmpty judges the cached list empty, page 0 is loaded. Otherwise
                // types 1, 2 and 3 go to showTeams, showJoinedTeams and showMyTeams, and any other
                // type shows nothing.
                int currentTeamType = ((Integer) params.get("currentType")).intValue();
                if (ImageUtils.isEmpty(lokerState.getFlowResult(currentTeamType))) {
                    loadTeamList(requestCode, currentTeamType, 0, pageSize);
                } else if (currentTeamType == 1) {
                    ((TeamListView) ui).showTeams(lokerState.getFlowResult(currentTeamType));
                } else if (currentTeamType == 2) {
                    ((TeamListView) ui).showJoinedTeams(lokerState.getFlowResult(currentTeamType));
                } else if (currentTeamType == 3) {
                    ((TeamListView) ui).showMyTeams(lokerState.getFlowResult(currentTeamType));
                }
                return;
            case RUNNING_CREATE_UI:
                // Pending uploads are sent, and the state is set to UPLOADING, only when the local
                // table returns a non-empty list. The case then falls into default and returns.
                List<Running> rs = RunningTable.getCurrentUserInstance().selectUpload();
                if (rs != null && rs.size() > 0) {
                    createRunnings(requestCode, rs);
                    lokerState.setCreateState(requestCode, RunningCreateEvent.CreateState.UPLOADING);
                }
            default:
                return;
        }
    }

    protected void refreshView(LokerView ui) {
        if (ui instanceof LokerGoodsListView) {
            showGoodsList((LokerGoodsListView) ui);
        }
    }

    @Override
    protected void onInit() {
        super.onInit();
        // Registering here and unregistering in onDestroy bound the period in which the @Subscribe
        // handlers below receive events.
        lokerState.register(this);
    }

    @Override
    protected void onUiAttached(BaseView ui) {
        loadOnAttach((LokerView) ui);
    }

    @Override
    protected void onDestroy() {
        lokerState.unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onUiRefresh(BaseView ui) {
        refreshView((LokerView) ui);
    }

    @Override
    protected Object buildUiConfig(BaseView ui) {
        return createPresenter((LokerView) ui);
    }

    @Subscribe
    public void onApiError(ApiErrorState state) {
        applyUiState(state);
    }

    @Subscribe
    public void onGetTeam(TextEvent event) {
        // The event's uiId picks the view. Its text is used as the team id for the cache lookup.
        LokerView ui = (LokerView) findUi(event.uiId);
        if (ui != null && (ui instanceof TeamListView)) {
            ((TeamListView) ui).showTeam(lokerState.getTeamById(event.getText()));
        }
    }

    @Subscribe
    public void onGetTeamResult(CountEvent event) {
        LokerView ui = (LokerView) findUi(event.uiId);
        if (ui != null && (ui instanceof TeamListView)) {
            // Here the event's count carries the team type, not a number of items. Values 1, 2 and
            // 3 select the list method, and any other value is ignored.
            int teamType = event.getCount();
            FlowResult result = lokerState.getFlowResult(teamType);
            if (teamType == 1) {
                ((TeamListView) ui).showTeams(result);
            } else if (teamType == 2) {
                ((TeamListView) ui).showJoinedTeams(result);
            } else if (teamType == 3) {
                ((TeamListView) ui).showMyTeams(result);
            }
        }
    }

    @Subscribe
    public void onLokerGoodsList(UserHelper helper) {
        // The UserHelper payload is not read. Any such event simply redraws the goods list view
        // from the cache.
        refreshByType(LokerQueryType.LOKER_GOODS_LIST);
    }

    @Subscribe
    public void onRunningCreateEvent(RunningCreateEvent event) {
        // Only the first RUNNING_CREATE_UI view receives the state, and it must be a
        // LokerLoadingView or the cast throws. States other than the three listed are ignored.
        LokerView ui = findViewByType(LokerQueryType.RUNNING_CREATE_UI);
        if (ui != null) {
            if (RunningCreateEvent.CreateState.UPLOADING == event.getState()) {
                ((LokerLoadingView) ui).showEmpty();
            } else if (RunningCreateEvent.CreateState.SUCCESS == event.getState()) {
                ((LokerLoadingView) ui).showLoading();
            } else if (RunningCreateEvent.CreateState.FAILURE == event.getState()) {
                ((LokerLoadingView) ui).hideLoading();
            }
        }
    }

    @Subscribe
    public void onRunningDestroyEvent(RunningDestroyEvent event) {
        // Destroy results go to the first RUNNING_HISTORY_UI view, which must be a LokerStateView.
        // States other than SUCCESS and FAILURE change nothing.
        LokerView ui = findViewByType(LokerQueryType.RUNNING_HISTORY_UI);
        if (ui == null) {
            return;
        }
        if (RunningDestroyEvent.DestroyState.SUCCESS == event.getState()) {
            ((LokerStateView) ui).showContent();
        } else if (RunningDestroyEvent.DestroyState.FAILURE == event.getState()) {
            ((LokerStateView) ui).showFailure();
        }
    }

    @Subscribe
    public void onUsedInviteCode(ReturnResultState event) {
        // Routed by uiId. A view that is not a LokerResultView ignores the result.
        LokerView ui = (LokerView) findUi(event.uiId);
        if (ui != null && (ui instanceof LokerResultView)) {
            ((LokerResultView) ui).showReturnResult(event.getResult());
        }
    }
}
