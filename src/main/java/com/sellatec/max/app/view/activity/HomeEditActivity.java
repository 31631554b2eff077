/*
 * Shows the home edit page for the "accountId" extra, null if absent, and opts into the progress
 * view on start.
 */
package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.view.PageNavigator;

/**
 * 主页编辑
 */
public class HomeEditActivity extends BaseActivity {

	@Override
	protected void handleIntent( Intent intent, PageNavigator pageNavigator ) {
		pageNavigator.showHomeEdit( intent.getStringExtra( "accountId" ) );
	}

	@Override
	public boolean showProgressOnInited() {
		return true;
	}
}
