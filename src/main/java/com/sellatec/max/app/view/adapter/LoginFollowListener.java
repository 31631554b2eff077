/*
 * Sends a signed-out user to the login screen, through the fragment's navigator, when they tap
 * follow on a suggested-user row.
 */
package com.sellatec.max.app.view.adapter;

import android.view.View;

/**
 * 用户未登录的单击事件
 */
class LoginFollowListener implements View.OnClickListener {

    final DiscoverAdapter adapter;

    LoginFollowListener(DiscoverAdapter discoverAdapter) {
        this.adapter = discoverAdapter;
    }

    @Override
    public void onClick(View view) {
        adapter.fragment.getNavigator().openLogin(false, false);
    }
}
