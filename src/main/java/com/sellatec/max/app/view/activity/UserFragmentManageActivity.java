/*
 * Shows either a user's travel list or the list of activities they joined, depending on the type
 * extra.
 */
package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.view.PageNavigator;

public class UserFragmentManageActivity extends BaseActivity {

    @Override
    protected void handleIntent(Intent intent, PageNavigator pageNavigator) {

        String userId = intent.getStringExtra("userId");
        String type = intent.getStringExtra("type");
        String title = intent.getStringExtra("title");

        // Both userId and type must be non-null and non-empty. Any other type shows nothing, and
        // title is used only for the joined list.
        if(userId != null && type != null && !userId.equals("") && !type.equals("")){
            if(type.equals("travelList")){//用户的行程
                pageNavigator.showTravelListWithExtra(userId);
            }else if(type.equals("joinTravelList")){//用户参加的活动
                pageNavigator.showJoinTravelList(userId,title);
            }
        }
    }

    @Override
    public boolean showProgressOnInited() {
        return true;
    }
}
