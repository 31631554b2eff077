/*
 * Fetches one team by id and stores it in the shared LokerState with setTeam, keyed by request
 * code and team id. call() runs fetchTeam, and onSuccess forwards to saveTeam. requestCode doubles
 * as the base request id used for error events.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.Team;
import com.sellatec.max.app.state.LokerState;

import javax.inject.Inject;

/**
 * 获取车队信息任务
 */
public class TeamTask extends RequestTask<Team> {
    @Inject
    LokerState state;

    private int requestCode;
    private String teamId;

    public TeamTask(int requestCode, String teamId) {
        super(requestCode);
        this.requestCode = requestCode;
        this.teamId = teamId;
    }

    public Team fetchTeam() throws ApiException {
        return api.getTeamById(teamId);
    }

    public void saveTeam(Team team) {
        state.setTeam(requestCode, teamId, team);
    }

    @Override
    public void onSuccess(Team team) {
        saveTeam(team);
    }

    @Override
    public Team call() throws ApiException {
        return fetchTeam();
    }
}
