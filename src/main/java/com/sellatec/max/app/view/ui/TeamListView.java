package com.sellatec.max.app.view.ui;

import com.sellatec.max.app.entity.Team;

import java.util.List;

/**
 * description: 团队列表视图
 */

public interface TeamListView extends LokerListView<Team> {

    /**
     * 显示一个团队信息
     */
    void showTeam(Team team);
    /**
     * 显示团队列表
     */
    void showTeams(List<Team> items);

    /**
     * 显示我参与的团队列表
     */
    void showJoinedTeams(List<Team> joinedTeams);

    /**
     * 显示我创建的团队列表
     */
    void showMyTeams(List<Team> items);

}
