/*
 * Shows the Near list through the page navigator without reading extras, and asks for progress
 * once initialised.
 */
package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.view.PageNavigator;

public class NearListActivity extends BaseActivity {

    @Override
    protected void handleIntent(Intent intent, PageNavigator pageNavigator) {
        pageNavigator.showNearList();
    }

    @Override
    public boolean showProgressOnInited() {
        return true;
    }
}
