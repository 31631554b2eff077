/*
 * Shows one user's dynamic list from the userId and title extras, passing either on as null when
 * missing.
 */
package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.view.PageNavigator;

public class UserDynamicManagerActivity extends BaseActivity {
    @Override
    protected void handleIntent(Intent intent, PageNavigator pageNavigator) {
        String userId = intent.getStringExtra("userId");
        String title = intent.getStringExtra("title");
        pageNavigator.showDynamicUserList(userId, title);
    }

    @Override
    public boolean showProgressOnInited() {
        return true;
    }
}
