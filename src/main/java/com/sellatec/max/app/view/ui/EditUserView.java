/*
 * Adds avatar upload results to UserParamsView; a failure comes with an int code.
 */
package com.sellatec.max.app.view.ui;

/**
 * description: 编辑个人资料的视图接口
 */
public interface EditUserView extends UserParamsView {

    void onAvatarUploaded();

    void onAvatarUploadFailed(int code);
}
