/*
 * Screen that only shows the welcome page through the page navigator; the splash opens it on first
 * use.
 */
package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.view.PageNavigator;

public class WelcomeActivity extends BaseActivity {

    @Override
    protected void handleIntent(Intent intent, PageNavigator pageNavigator) {
        pageNavigator.showWelcome();
    }
}
