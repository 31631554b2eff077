/*
 * Opens the tapped user's home page through the owning fragment's navigator, using the User
 * captured when the row was bound.
 */
package com.sellatec.max.app.view.adapter;

import android.view.View;

import com.sellatec.max.app.entity.User;

class PartnerAvatarClickListener implements View.OnClickListener {
    final PartnerAdapter adapter;
    final User user;

    PartnerAvatarClickListener(PartnerAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.getNavigator().openHomePage(user.getId());
    }
}
