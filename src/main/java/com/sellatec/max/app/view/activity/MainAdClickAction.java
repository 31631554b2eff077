/*
 * Confirm callback for an ad in MainActivity that routes by the ad's type: "Activity" opens that
 * object's travel detail and "Points" opens the integral page.
 */
package com.sellatec.max.app.view.activity;

import com.sellatec.max.app.entity.Ad;
import com.sellatec.max.app.util.ConfirmCallback;

//活动跳转
class MainAdClickAction implements ConfirmCallback {
    private final MainActivity activity;

    private final Ad ad;

    MainAdClickAction(MainActivity activity, Ad ad) {
        this.activity = activity;
        this.ad = ad;
    }

    @Override
    public void onConfirm() {
        // The match is exact and case-sensitive; any other type does nothing.
        if (ad.getType().equals("Activity")) {
            activity.getPageNavigator().openTravelDetail(ad.getObjectId());
        } else if (ad.getType().equals("Points")) {
            activity.getPageNavigator().openMyIntegral();
        }
    }
}
