package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.view.Display;

public class RunningActivity extends BaseActivity {

    @Override
    protected void handleIntent(Intent intent, Display viewer) {
        // Uses getMainDisplay instead of the passed viewer; the intent is unused.
        getMainDisplay().showRunning();
    }

}
