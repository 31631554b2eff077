/*
 * Receives a follow result plus single user and single status updates; updatePraise names the
 * status by id and passes the Status to apply.
 */
package com.sellatec.max.app.view.ui;

import com.sellatec.max.app.entity.FindFollowResult;
import com.sellatec.max.app.entity.Status;
import com.sellatec.max.app.entity.User;

/**
 * description: 发现关注的视图接口
 */
public interface FindFollowListener extends DynamicView {

    void onFollowResult(FindFollowResult result);

    void updateUser(User user);

    void updatePraise(String statusId, Status status);
}
