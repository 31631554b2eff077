/*
 * Shows the chat invite page with the "key_from" string and the "key_max_num" count, which
 * defaults to -1 when absent.
 */
package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.view.PageNavigator;

public class ChatInviteActivity extends BaseActivity {

	@Override
	protected void handleIntent( Intent intent, PageNavigator pageNavigator ) {
		pageNavigator.showChatInvite( getIntent().getStringExtra( "key_from" ), getIntent().getIntExtra( "key_max_num", -1 ) );
	}
}
