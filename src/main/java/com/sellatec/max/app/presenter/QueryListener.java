/*
 * A per-view action handler that LokerPresenter returns from buildUiConfig. It holds the view, its
 * request code and its page size. It turns refresh, loadPage, loadList, earnIntegral and
 * deleteRunning calls into presenter requests tagged with that request code. Only TEAM_LIST_UI and
 * LOKER_GOODS_LIST views react to refresh and loadPage; other query types do nothing there.
 */
package com.sellatec.max.app.presenter;

import com.sellatec.max.app.state.LokerState.LokerGoodsListResult;
import com.sellatec.max.app.task.ReturnResultTask;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.view.ui.LokerView;
import com.sellatec.max.app.view.ui.TeamListView;
import com.sellatec.max.app.view.ui.callback.IntegralPresenter;

class QueryListener implements IntegralPresenter {
    final LokerPresenter presenter;
    final LokerView ui;
    final int requestCode;
    final int pageSize;

    QueryListener(LokerPresenter presenter, LokerView ui, int requestCode, int pageSize) {
        this.presenter = presenter;
        this.ui = ui;
        this.requestCode = requestCode;
        this.pageSize = pageSize;
    }

    @Override
    public void refresh() {
        switch (ui.getQueryType()) {
            case TEAM_LIST_UI:
                // Empties the cached FlowResult for the current team type in place, then reloads
                // page 0 with the stored page size.
                int currentTeamType1 = ((Integer) ui.getQueryParams().get("currentType")).intValue();
                presenter.lokerState.getFlowResult(currentTeamType1).clear();
                presenter.loadTeamList(requestCode, currentTeamType1, 0, pageSize);
                break;
            case LOKER_GOODS_LIST:
                // Does what loadOnAttach does for goods: set the cache to null, then fetch page 0
                // with 20 items.
                presenter.lokerState.setGoodsListResult((LokerGoodsListResult) null);
                presenter.loadGoodsList(requestCode, 0, 20);
                break;
            default:
        }
    }

    @Override
    public void loadPage(int page, int limit) {
        switch (ui.getQueryType()) {
            case TEAM_LIST_UI:
                int currentTeamType = ((Integer) ui.getQueryParams().get("currentType")).intValue();
                // Team pages use the page size captured at construction. The limit argument is
                // used only for goods pages.
                presenter.loadTeamList(requestCode, currentTeamType, page, pageSize);
                break;
            case LOKER_GOODS_LIST:
                presenter.loadGoodsList(requestCode, page, limit);
                break;
            default:
        }
    }

    @Override
    public void earnIntegral(int resultType, String resultInfo) {
        presenter.runTask(new ReturnResultTask(requestCode, resultType, resultInfo));
    }

    @Override
    public void deleteRunning(String runningId) {
        presenter.destroyRunning(requestCode, runningId);
    }

    @Override
    public void loadList() {
        // Shows the cached list for type 1, 2 or 3 when it is not empty, and otherwise loads page
        // 0. This repeats the team-list branch of loadOnAttach without the team header. The view
        // must be a TeamListView with an Integer currentType.
        int teamType = ((Integer) ui.getQueryParams().get("currentType")).intValue();
        if (ImageUtils.isEmpty(presenter.lokerState.getFlowResult(teamType))) {
            presenter.loadTeamList(requestCode, teamType, 0, pageSize);
        } else if (teamType == 1) {
            ((TeamListView) ui).showTeams(presenter.lokerState.getFlowResult(teamType));
        } else if (teamType == 2) {
            ((TeamListView) ui).showJoinedTeams(presenter.lokerState.getFlowResult(teamType));
        } else if (teamType == 3) {
            ((TeamListView) ui).showMyTeams(presenter.lokerState.getFlowResult(teamType));
        }
    }
}
