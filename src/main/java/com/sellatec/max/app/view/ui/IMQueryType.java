package com.sellatec.max.app.view.ui;

/**
 * description: IM聊天查询类型
 */

public enum IMQueryType {
    /** 聊天界面 */
    CHAT_UI,
    /** 聊天详情界面 */
    CHAT_DETAIL_UI,
    /** 聊天编辑界面 */
    CHAT_EDIT_UI,
    /** 群组聊天界面 */
    CHAT_GROUP_UI,
    /** 聊天邀请界面 */
    CHAT_INVITE_UI,
    /** 消息通知界面 */
    NOTIFY_UI,
    /** 消息通知详情 */
    NOTIFY_DETAIL_UI,
    /** 系统界面 */
    SYSTEM_UI,
    /**
     * Names no screen, unlike every other constant in this enum.
     */
    NONE;

}
