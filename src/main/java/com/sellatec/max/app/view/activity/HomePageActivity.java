/*
 * Opens the home page for the user id carried in the intent's "userId" extra, and asks the base
 * activity to show progress once initialised.
 */
package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.view.PageNavigator;

public class HomePageActivity extends BaseActivity {
    public static String titleKey = "title";

    @Override
    protected void handleIntent(Intent intent, PageNavigator pageNavigator) {
        String userId = intent.getStringExtra("userId");
        pageNavigator.showHomePage(userId);
    }

    @Override
    public boolean showProgressOnInited() {
        return true;
    }
}
