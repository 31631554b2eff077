/*
 * Reads travelId, travelTitle, conversationId and the isFinish flag from the intent and shows the
 * travel partner list. Missing strings are passed on as null and a missing flag as false.
 */
package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.view.PageNavigator;

public class TravelPartnerActivity extends BaseActivity {

    @Override
    protected void handleIntent(Intent intent, PageNavigator pageNavigator) {

        String travelId = intent.getStringExtra("travelId");
        String travelTitle = intent.getStringExtra("travelTitle");
        String conversationId = intent.getStringExtra("conversationId");
        boolean isFinished = intent.getBooleanExtra("isFinish",false);

        pageNavigator.showTravelPartnerList(travelId, travelTitle,conversationId,isFinished);
    }

    @Override
    public boolean showProgressOnInited() {
        return true;
    }
}
