/*
 * Click handler for a user search row; it opens that user's home page through the navigator of the
 * adapter's fragment.
 */
package com.sellatec.max.app.view.adapter;

import android.view.View;

import com.sellatec.max.app.entity.User;

class UserClickListener implements View.OnClickListener {
    final FriendFindAdapter adapter;
    final User user;

    UserClickListener(FriendFindAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.getNavigator().openHomePage(user.getId());
    }
}
