package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.view.Display;

public class SetNewPasswordActivity extends BaseActivity {

	@Override
	protected void handleIntent(Intent intent, Display viewer) {
		// smsCode is null when the starting intent carries no such extra.
		viewer.showSetNewPassword(intent.getStringExtra("smsCode"));
	}
}
