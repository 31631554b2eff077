/*
 * Shows the friend-add page with the "isHideSearch" flag, false when absent, and the "title"
 * extra, and asks for the progress view on start.
 */
package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.view.PageNavigator;

/**
 * 添加好友
 */
public class FriendAddActivity extends BaseActivity {
	@Override
	protected void handleIntent( Intent intent, PageNavigator pageNavigator ) {
		pageNavigator.showFriendAdd( Boolean.valueOf( intent.getBooleanExtra( "isHideSearch", false ) ), intent.getStringExtra( "title" ) );
	}

	@Override
	public boolean showProgressOnInited() {
		return true;
	}
}
