/*
 * Shows the chat detail page through the navigator and reads no extras from the starting intent.
 */
package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.view.PageNavigator;

/**
 * 群聊
 */
public class ChatDetailActivity extends BaseActivity {
	@Override
	protected void handleIntent( Intent intent, PageNavigator pageNavigator ) {
		pageNavigator.showChatDetail();
	}
}
