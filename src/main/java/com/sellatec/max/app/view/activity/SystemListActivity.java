/*
 * Screen whose intent handling only shows the system list through the page navigator.
 */
package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.view.PageNavigator;

public class SystemListActivity extends BaseActivity {
    @Override
    protected void handleIntent(Intent intent, PageNavigator pageNavigator) {
        pageNavigator.showSystemList();
    }
}
