package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.view.PageNavigator;

/**
 * Ignores the incoming intent and asks the page navigator to show the set-up page.
 */
public class SetUpActivity extends BaseActivity {
    @Override
    protected void handleIntent(Intent intent, PageNavigator viewer) {
        viewer.showSetUp();
    }
}
