/*
 * Receives the user whose avatar was tapped in a CityUserAdapter row.
 */
package com.sellatec.max.app.view.adapter;

import com.sellatec.max.app.entity.User;

/**
 *用戶分组列表回调
 */
public interface UserSelectCallback {
    void onUserSelected(User user);
}
