/*
 * Shows the notify detail page for the integer "type" extra, which defaults to 0 when absent.
 */
package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.view.PageNavigator;

public class NotifyDetailActivity extends BaseActivity {
    @Override
    protected void handleIntent(Intent intent, PageNavigator pageNavigator) {
        pageNavigator.showNotifyDetail(getIntent().getIntExtra("type", 0));
    }
}
