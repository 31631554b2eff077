/*
 * Ignores the incoming intent and asks the page navigator to show the order detail page.
 */
package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.view.PageNavigator;

public class PayActivity extends BaseActivity {
    @Override
    protected void handleIntent(Intent intent, PageNavigator viewer) {
        viewer.showOrderDetail("");
    }
}
