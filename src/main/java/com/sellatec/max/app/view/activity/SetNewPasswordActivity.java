package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.view.PageNavigator;

/**
 * Passes the intent's smsCode extra to the navigator's set-new-password page; an absent extra
 * arrives as null.
 */
public class SetNewPasswordActivity extends BaseActivity {

	@Override
	protected void handleIntent(Intent intent, PageNavigator viewer) {
		viewer.showSetNewPassword(intent.getStringExtra("smsCode"));
	}
}
