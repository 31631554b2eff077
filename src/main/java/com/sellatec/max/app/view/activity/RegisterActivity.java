/*
 * Runs the base intent handling first, then has the page navigator show the register check-code
 * page.
 */
package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.view.PageNavigator;

public class RegisterActivity extends BaseActivity {

	@Override
	protected void handleIntent(Intent intent, PageNavigator viewer) {
		super.handleIntent(intent, viewer);
		viewer.showRegisterCheckCode();
	}
}
