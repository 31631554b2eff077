/*
 * Shows the follower list for the "userId" extra, passes true as the second flag, and opts into
 * the progress view.
 */
package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.view.PageNavigator;

public class FollowerListActivity extends BaseActivity {

	@Override
	protected void handleIntent( Intent intent, PageNavigator pageNavigator ) {
		pageNavigator.showFollowerList( getIntent().getStringExtra( "userId" ), true );
	}

	@Override
	public boolean showProgressOnInited() {
		return true;
	}
}
