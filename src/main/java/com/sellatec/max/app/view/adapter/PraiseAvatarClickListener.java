/*
 * Opens the captured user's home page through the praise fragment's navigator when the avatar is
 * tapped.
 */
package com.sellatec.max.app.view.adapter;

import android.view.View;

import com.sellatec.max.app.entity.User;

class PraiseAvatarClickListener implements View.OnClickListener {
    final PraiseAdapter adapter;
    final User user;

    PraiseAvatarClickListener(PraiseAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.getNavigator().openHomePage(user.getId());
    }
}
