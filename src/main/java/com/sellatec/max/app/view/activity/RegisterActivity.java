package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.view.Display;

public class RegisterActivity extends BaseActivity {

	@Override
	protected void handleIntent(Intent intent, Display viewer) {
		// The base handling runs first, then the register screen opens.
		super.handleIntent(intent, viewer);
		viewer.showRegister();
	}
}
