/*
 * Passes the tags string extra straight to the travel tags page.
 */
package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.view.PageNavigator;

public class TravelTagsActivity extends BaseActivity {
    @Override
    protected void handleIntent(Intent intent, PageNavigator pageNavigator) {
        pageNavigator.showTravelTags(intent.getStringExtra("tags"));
    }
}
