/*
 * Uses the travel-create layout and shows the travel list only when the type extra is travelList;
 * other types show nothing.
 */
package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.R;
import com.sellatec.max.app.view.PageNavigator;

public class TravelManageActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_travel_create;
    }

    @Override
    protected void handleIntent(Intent intent, PageNavigator pageNavigator) {
        if(intent.getStringExtra("type").equals("travelList")){
            pageNavigator.showTravelList();
        }
    }
}
