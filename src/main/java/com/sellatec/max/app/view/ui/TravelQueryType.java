package com.sellatec.max.app.view.ui;

/**
 * description: 出行活动查询类型
 */

public enum TravelQueryType {
    /** 活动列表 */
    TRAVEL_LIST,
    /** 单个活动列表 */
    TRAVEL_LIST_ONE,
    /** 已参加的活动列表 */
    TRAVEL_LIST_JOINER,
    /** 活动详情 */
    TRAVEL_DETAIL,
    /** 活动过滤器 */
    TRAVEL_FILTER,
    /** 活动标签 */
    TRAVEL_TAGS,
    /** 创建或者编辑活动 */
    TRAVEL_CREATE,
    /** 城市列表数据查询 */
    CITY_LIST,
    /** 活动的同伴列表 */
    PARTNER_LIST,
    /** 活动的点赞列表 */
    PRAISE_LIST,
    /** 活动图片模板 */
    TRAVEL_PIC_TEMPLATE,
    /** 活动免责声明 */
    TRAVEL_DISCLAIMER,
    /**
     * Names no travel query, unlike every other constant in this enum.
     */
    NONE;

}
