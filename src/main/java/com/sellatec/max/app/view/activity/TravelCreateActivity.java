/*
 * Opens the travel create page, editing the serialized entity Activity from the intent when one is
 * present, with isUpdate defaulting to false; without one it starts empty.
 */
package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.entity.Activity;
import com.sellatec.max.app.view.PageNavigator;

public class TravelCreateActivity extends BaseActivity {
    @Override
    protected void handleIntent(Intent intent, PageNavigator pageNavigator) {

        Activity oldActivity = (Activity) intent.getSerializableExtra("activity");
        if(oldActivity != null){
            pageNavigator.showTravelCreate(oldActivity,intent.getBooleanExtra("isUpdate",false));
        }else{
            // The cast gives the null argument the entity Activity type.
            pageNavigator.showTravelCreate((Activity) null,false);
        }
    }
}
