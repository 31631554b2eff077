package com.sellatec.max.app.view.ui;

/**
 * description: Loker查询类型
 */

public enum LokerQueryType {
    /** Loker主页面 */
    LOKER_UI,
    /** 赚取积分页面 */
    EARN_INTEGRAL_UI,
    /** 分享给好友页面 */
    SHARE_FRIENDS_UI,
    /** Loker商品列表页面 */
    LOKER_GOODS_LIST,
    /** Loker商品详细页面 */
    LOKER_GOODS_DETAIL,
    /** 团队列表 */
    TEAM_LIST_UI,
    /** 跑步配速界面 */
    RUNNING_PACE_UI,
    /** 创建跑步界面 */
    RUNNING_CREATE_UI,
    /** 跑步历史界面 */
    RUNNING_HISTORY_UI,
    /**
     * Names no Loker screen, unlike every other constant listed above it.
     */
    NONE;
}
