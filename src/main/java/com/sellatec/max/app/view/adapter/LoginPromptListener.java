/*
 * Opens login through the fragment's navigator when a signed-out user taps follow on a status row;
 * its behavior matches LoginFollowListener.
 */
package com.sellatec.max.app.view.adapter;

import android.view.View;

/**
 * 用戶未登录的单击事件
 */
class LoginPromptListener implements View.OnClickListener {
    
    final DiscoverAdapter adapter;
    
    LoginPromptListener(DiscoverAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public void onClick(View v) {
        adapter.fragment.getNavigator().openLogin(false, false);
    }
}
