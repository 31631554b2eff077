package com.sellatec.max.app.view.ui;

/**
 * description: 用户查询类型
 */

public enum UserQueryType {
    /** 注册时短信验证码 */
    REGISTER_SMS_CHECK_CODE_UI,
    /** 注册时设置昵称 */
    REGISTER_SET_NICKNAME_UI,
    /** 用户登录界面 */
    LOGIN_UI,
    /** 重置密码界面 */
    RESET_PASSWORD_UI,
    /** 设置新的密码 */
    SET_NEW_PASSWORD_UI,
    /** 设置密码界面 */
    SET_PASSWORD_UI,
    /** 个人主页 */
    HOME_PAGE_UI,
    /** 好友列表 */
    FRIEND_LIST_UI,
    /** 邀请好友 */
    FRIEND_INVITE_UI,
    /** 添加好友 */
    FRIEND_ADD_UI,
    /** 附近的人 */
    NEAR_PEOPLE_UI,
    /** 关注他人的列表 */
    FOLLOWEE_LIST_UI,
    /** 被关注人的列表 */
    FOLLOWER_LIST_UI,
    /** 个人资料编辑 */
    HOME_EDIT_UI,
    /** 个人外部信息 */
    HOME_EXTERNAL_UI,
    /** 个人资料输入 */
    HOME_INPUT_UI,
    /** 设置 */
    HOME_SET_UP_UI,
    /** 意见反馈 */
    HOME_FEED_BACK_UI,
    /** 关于我们 */
    HOME_ABOUT_UI,
    /** 通讯录列表 */
    CONTACT_LIST_UI,
    /** 推荐 */
    RECOMMEND_UI,
    /** 草稿箱 */
    DRAFTS_UI,
    /** 我的积分 */
    MY_INTEGRAL_UI,
    /** Loker生活 */
    LOKER_LIFE_UI,
    /** 积分提交 */
    INTEGRAL_SUBMIT_UI,
    /** 提交订单 */
    ORDER_SUBMIT,
    /** 订单列表 */
    ORDER_LIST,
    /** 订单详情 */
    ORDER_DETAIL,
    /** 商品详情 */
    GOODS_DETAIL_UI,
    /** 绑定电话界面 */
    BIND_PHONE_UI,
    /** 绑定电话界面+输入密码 */
    BIND_PHONE_PASSWORD_UI,
    /** Loker ID界面 */
    LOKER_ID_UI,
    /**
     * Names no screen, unlike the other constants. There is no trailing semicolon because the enum
     * declares no fields or methods. Adding any of those means the constant list has to end with
     * one.
     */
    NONE

}
