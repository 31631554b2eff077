/*
 * Opens the home page of the mentioned user, using the user captured when createMentionView built
 * the chip.
 */
package com.sellatec.max.app.view.adapter;

import android.view.View;

import com.sellatec.max.app.entity.User;

class MentionClickListener implements View.OnClickListener {
    final DynamicListAdapter adapter;
    final User user;

    MentionClickListener(DynamicListAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.getNavigator().openHomePage(user.getId());
    }
}
