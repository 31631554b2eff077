/*
 * Click handler on a status avatar; it opens the publisher's home page by user id through the
 * navigator of StatusAdapter's fragment.
 */
package com.sellatec.max.app.view.adapter;

import android.view.View;

import com.sellatec.max.app.entity.User;

class StatusAvatarClickListener implements  View.OnClickListener{
    final StatusAdapter adapter;
    final User user;

    StatusAvatarClickListener(StatusAdapter adapter, User user){
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.getNavigator().openHomePage(user.getId());
    }
}
