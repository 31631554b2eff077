/*
 * Runs the base intent handling first, then has the page navigator show the reset password page.
 */
package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.view.PageNavigator;

public class ResetPasswordActivity extends BaseActivity {
	@Override
	protected void handleIntent(Intent intent, PageNavigator viewer) {
		super.handleIntent(intent, viewer);
		viewer.showResetPassword();
	}
}
