/*
 * Extends BaseState with team and goods state: teams looked up by id, paged results chosen by an
 * int type, and events for creating and destroying items. Each event carries an error code next to
 * its state.
 */
package com.sellatec.max.app.state;

import com.sellatec.max.app.entity.LokerGoods;
import com.sellatec.max.app.entity.Team;

public interface LokerState extends BaseState {

    void setTeam(int type, String tag, Team item);

    Team getTeamById(String id);

    /**
     * Returns a raw FlowResult, so callers choose the element type that matches the int type they
     * pass.
     */
    BaseState.FlowResult getFlowResult(int type);

    void setFlowResult(int type, int errorCode, BaseState.FlowResult result);

    /**
     * 设置发表状态
     */
    void setCreateState(int errorCode, RunningCreateEvent.CreateState createState);

    /**
     * 设置销毁状态
     */
    void setDestroyState(int errorCode, RunningDestroyEvent.DestroyState deleteState);

    LokerGoodsListResult getGoodsListResult();

    void setGoodsListResult(LokerGoodsListResult goodsListResult);

    /**
     * The three team lists differ only by class; each is a FlowResult of Team.
     */
    public static class NewTeamResult extends FlowResult<Team> {
    }

    public static class HotTeamResult extends FlowResult<Team> {
    }

    public static class StrongTeamResult extends FlowResult<Team> {
    }

    public static class LokerGoodsListResult extends FlowResult<LokerGoods> {
    }

    /**
     * Pairs a code with a create stage: UPLOADING, SUCCESS or FAILURE.
     */
    public static class RunningCreateEvent extends CodeState {

        public static enum CreateState {
            UPLOADING, SUCCESS, FAILURE;
        }

        private CreateState state;

        public RunningCreateEvent(int code, CreateState state) {
            super(code);
            this.state = state;
        }

        public CreateState getState() {
            return state;
        }
    }

    /**
     * Same shape as RunningCreateEvent, with only SUCCESS or FAILURE outcomes.
     */
    public static class RunningDestroyEvent extends CodeState {

        public static enum DestroyState {
            SUCCESS, FAILURE;
        }

        private DestroyState state;

        public RunningDestroyEvent(int code, DestroyState state) {
            super(code);

            this.state = state;
        }

        public DestroyState getState() {
            return state;
        }
    }
}
