package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.avoscloud.leanchatlib.model.RunningPace;
import com.sellatec.max.app.view.PageNavigator;

/**
 * Reads the "running" extra from the activity's own intent, casts it to RunningPace, and shows the
 * pace page through getPageNavigator.
 */
public class RunningPaceActivity extends BaseActivity {
    @Override
    protected void handleIntent(Intent intent, PageNavigator viewer) {
		getPageNavigator().showRunningPace((RunningPace) getIntent().getSerializableExtra("running"));
    }
}
