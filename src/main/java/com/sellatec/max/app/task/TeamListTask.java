/*
 * Loads one page of teams of a numeric type and merges it into the shared LokerState. saveTeams
 * takes the stored FlowResult for the type and creates one by type when none exists. It adds the
 * page when the page has teams, then writes the result back with the request code.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.Team;
import com.sellatec.max.app.state.BaseState.FlowResult;
import com.sellatec.max.app.state.LokerState;
import com.sellatec.max.app.state.LokerState.HotTeamResult;
import com.sellatec.max.app.state.LokerState.NewTeamResult;
import com.sellatec.max.app.state.LokerState.StrongTeamResult;
import com.sellatec.max.app.util.ImageUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * 获取车队列表任务
 */
public class TeamListTask extends RequestTask<List<Team>> {
    @Inject
    LokerState state;

    private int requestCode;
    private int teamType;
    private int page;
    private int pageSize;

    public TeamListTask(int requestCode, int type, final int page, final int pageSize) {
        super(requestCode);
        this.requestCode = requestCode;
        this.teamType = type;
        this.page = page;
        this.pageSize = pageSize;
    }

    public List<Team> fetchTeams() throws ApiException {
        return api.getTeamPage(teamType, page, pageSize);
    }

    @Override
    public void onSuccess(List<Team> teams) {
        saveTeams(teams);
    }

    public void saveTeams(List<Team> teams) {
        FlowResult result = state.getFlowResult(teamType);
        if (result == null) {
            // Type 1 makes a NewTeamResult, 2 a HotTeamResult and 3 a StrongTeamResult. For any
            // other value, result stays null.
            if (teamType == 1) {
                result = new NewTeamResult();
            } else if (teamType == 2) {
                result = new HotTeamResult();
            } else if (teamType == 3) {
                result = new StrongTeamResult();
            }
        }
        // An empty page leaves the stored result unchanged, but setFlowResult below still runs
        // with it.
        if (!ImageUtils.isEmpty(teams)) {
            result.setResult(page, pageSize, teams);
        }

        state.setFlowResult(requestCode, teamType, result);
    }

    @Override
    public List<Team> call() throws ApiException {
        return fetchTeams();
    }
}
