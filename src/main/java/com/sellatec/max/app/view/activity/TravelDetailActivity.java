/*
 * Shows the travel detail page using the base layout and answers true to showProgressOnInited.
 */
package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.view.PageNavigator;

public class TravelDetailActivity extends BaseActivity {
    @Override
    protected int getContentViewLayoutId() {
        return super.getContentViewLayoutId();
    }

    @Override
    protected void handleIntent(Intent intent, PageNavigator pageNavigator) {
        pageNavigator.showTravelDetail();
    }

    @Override
    public boolean showProgressOnInited() {
        return true;
    }
}
