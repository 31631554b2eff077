/*
 * Shows the praise list for the travel whose id arrives in the travelId extra; a missing extra is
 * passed on as null.
 */
package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.view.PageNavigator;

public class TravelPraiseActivity extends BaseActivity {
    @Override
    protected void handleIntent(Intent intent, PageNavigator pageNavigator) {
        pageNavigator.showTravelPraiseList(intent.getStringExtra("travelId"));
    }

    @Override
    public boolean showProgressOnInited() {
        return true;
    }
}
