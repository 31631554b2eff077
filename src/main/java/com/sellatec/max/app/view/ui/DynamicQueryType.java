package com.sellatec.max.app.view.ui;

/**
 * description: 动态查询类型
 */

public enum DynamicQueryType {
    /** 动态管理 */
    DYNAMIC_MANAGER,
    /** 关注动态列表 */
    DYNAMIC_FOLLOW_LIST,
    /** 最热动态列表 */
    DYNAMIC_HOT_LIST,
    /** 某用户的动态列表 */
    DYNAMIC_USER_LIST,
    /** 某动态的详情 */
    DYNAMIC_DETAIL,
    /** 创建动态 */
    DYNAMIC_CREATE,
    /** 关注与发现 */
    FOLLOW_WITH_FIND,
    /** 动态话题列表 */
    DYNAMIC_TOPIC_LIST,
    /** 动态话题 */
    TOPIC;

}
