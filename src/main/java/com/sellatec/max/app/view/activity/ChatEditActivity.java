/*
 * Shows the chat edit page and passes the "type", "title" and "oldName" string extras through
 * unchanged, null where absent.
 */
package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.view.PageNavigator;

/**
 * 群聊编辑页
 */
public class ChatEditActivity extends BaseActivity {
	@Override
	protected void handleIntent( Intent intent, PageNavigator pageNavigator ) {
		pageNavigator.showChatEdit( intent.getStringExtra( "type" ), intent.getStringExtra( "title" ), intent.getStringExtra( "oldName" ) );
	}
}
