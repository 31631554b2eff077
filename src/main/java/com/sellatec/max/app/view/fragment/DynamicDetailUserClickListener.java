/*
 * Opens the home page of a fixed user, captured when the listener is built, on each tap of the
 * bound view.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.entity.User;

class DynamicDetailUserClickListener implements View.OnClickListener {

    final DynamicDetailFragment fragment;
    final User user;

    DynamicDetailUserClickListener(DynamicDetailFragment fragment , User user) {
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        fragment.getNavigator().openHomePage(user.getId());
    }
}
