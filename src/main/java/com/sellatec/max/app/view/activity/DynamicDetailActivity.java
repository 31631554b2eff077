/*
 * Shows the detail page for the id in the "dynamicId" extra, null if absent, and opts into the
 * progress view on start.
 */
package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.view.PageNavigator;

/**
 * 动态详情
 */
public class DynamicDetailActivity extends BaseActivity {
	@Override
	protected void handleIntent( Intent intent, PageNavigator pageNavigator ) {
		pageNavigator.showDynamicDetail( intent.getStringExtra( "dynamicId" ) );
	}

	@Override
	public boolean showProgressOnInited() {
		return true;
	}
}
