/*
 * Click handler for a status card's avatar: it opens the publisher's home page through the
 * navigator of the adapter's fragment, keyed by the user id.
 */
package com.sellatec.max.app.view.adapter;

import android.view.View;

import com.sellatec.max.app.entity.User;

class AvatarClickListener implements View.OnClickListener {
    FriendFindAdapter adapter;
    User user;
    AvatarClickListener(FriendFindAdapter adapter, User user){
        this.adapter= adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.getNavigator().openHomePage(user.getId());
    }
}
