package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.view.Display;

public class PicTemplateActivity extends BaseActivity {
    @Override
    protected void handleIntent(Intent intent, Display viewer) {
        // The intent is ignored; the viewer only opens this screen.
        viewer.showPicTemplate();
    }
}
