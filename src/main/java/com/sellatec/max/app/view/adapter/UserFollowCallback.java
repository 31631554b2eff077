/*
 * Receives the follow-button, avatar and whole-row taps from UserListAdapter rows.
 */
package com.sellatec.max.app.view.adapter;

import com.sellatec.max.app.entity.User;

/**
 * 用戶列表回調
 */
public interface UserFollowCallback {
    void followUser(User user);

    void openUserProfile(String userId);

    void onUserItemClick(String id);
}
