/*
 * Plays the video whose address arrives in the videoUrl extra by handing it to the page navigator.
 */
package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.view.PageNavigator;

public class VideoPlayActivity extends BaseActivity {

    @Override
    protected void handleIntent(Intent intent, PageNavigator pageNavigator) {
        pageNavigator.showVideoPlay(intent.getStringExtra("videoUrl"));
    }
}
