package com.sellatec.max.app.view.ui;

/**
 * description: 用户事件类型（用于回调）
 */

public enum UserEventType {
    /** 获取短信验证码 */
    GET_CHECK_CODE,
    /** 验证短信验证码 */
    VERIFY_CHECK_CODE,
    /** 用户注册 */
    USER_SIGN_UP,
    /** 用户登录 */
    USER_LOGIN,
    /** 重置密码短信验证 */
    RESET_PASS_CHECK_CODE,
    /** 重置密码 */
    RESET_NEW_PASSWORD,
    /** 手机号码是否已注册 */
    IF_PHONE_REGISTERED,
    /** 是否已有当前手机号码 */
    IF_HAD_CURRENT_PHONE,
    /** 绑定手机 */
    BIND_PHONE,
    /**
     * Names no event. A semicolon must follow it before adding any field or method.
     */
    NONE
}
