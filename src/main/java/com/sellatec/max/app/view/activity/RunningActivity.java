package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.view.PageNavigator;

public class RunningActivity extends BaseActivity {

    @Override
    protected void handleIntent(Intent intent, PageNavigator viewer) {
        // Uses getPageNavigator() instead of the passed viewer; the intent is unused.
        getPageNavigator().showRunning();
    }

}
