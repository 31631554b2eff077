/*
 * Turns the delayed messages posted in onResume into navigation. Message 1 opens the main page
 * with the activity's intentKey and intentValue. Message 2 opens login flagged as a start-up
 * launch. Message 3 clears the first-use flag and opens the welcome page. Each case then finishes
 * the splash, and other codes are ignored.
 */
package com.sellatec.max.app.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.sellatec.max.app.util.PrefsUtils;

class SplashHandler extends Handler{
    final SplashActivity activity;
    SplashHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // A message arriving after the splash is already finishing is dropped, so no second screen
        // is launched.
        if (activity.isFinishing())
            return;
        switch (msg.what) {
            case 1://进入主界面
                Intent mainIntent = new Intent(activity,
                        MainActivity.class);
                mainIntent.putExtra("intent_key", activity.intentKey);
                mainIntent.putExtra("intent_value", activity.intentValue);
                activity.startActivity(mainIntent);
                activity.finish();
                break;
            case 2://登录界面
                Intent loginIntent = new Intent(
                        activity,
                        LoginActivity.class);
                loginIntent.putExtra("isOnStart", true);
                loginIntent.putExtra("isHomePage", false);
                activity.startActivityForResult(loginIntent, 0);
                activity.finish();
                break;
            case 3://欢迎界面
                // Cleared before leaving, so the next launch no longer counts as first use.
                PrefsUtils.putPref(activity, "key_is_first", false);
                Intent welcomeIntent = new Intent(activity,
                        WelcomeActivity.class);
                activity.startActivity(welcomeIntent);
                activity.finish();
                break;
        }

    }
}
