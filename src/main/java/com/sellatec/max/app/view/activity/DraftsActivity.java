/*
 * Shows the drafts page through the navigator; it reads no extras from the starting intent.
 */
package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.view.PageNavigator;

/**
 * 动态，草稿箱
 */
public class DraftsActivity extends BaseActivity {
	@Override
	protected void handleIntent( Intent intent, PageNavigator pageNavigator ) {
		pageNavigator.showDrafts();
	}
}
