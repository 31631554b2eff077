package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.view.Display;

public class PayActivity extends BaseActivity {
    @Override
    protected void handleIntent(Intent intent, Display viewer) {
        // Passes an empty string; nothing is read from the intent.
        viewer.showPay("");
    }
}
