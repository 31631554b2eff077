/*
 * Opens the publisher's home page when the avatar of a status row is tapped, using the user
 * captured when the row was bound.
 */
package com.sellatec.max.app.view.adapter;

import android.view.View;

import com.sellatec.max.app.entity.User;

class PublisherClickListener implements View.OnClickListener{
    final DynamicListAdapter adapter;
    final User user;

    PublisherClickListener(DynamicListAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.getNavigator().openHomePage(user.getId());
    }
}
