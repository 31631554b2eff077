/*
 * Click handler on a mention chip built by StatusAdapter; it opens the mentioned user's home page
 * by id through the fragment's navigator.
 */
package com.sellatec.max.app.view.adapter;

import android.view.View;

import com.sellatec.max.app.entity.User;

class MentionClickListener2 implements  View.OnClickListener {
    final User user;
    final StatusAdapter adapter;
    MentionClickListener2(StatusAdapter adapter, User user){
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        adapter.fragment.getNavigator().openHomePage(user.getId());
    }
}
