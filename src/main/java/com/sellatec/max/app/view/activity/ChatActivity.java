/*
 * Shows the chat page for the User object in the serializable "user" extra; a missing extra passes
 * null.
 */
package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.view.PageNavigator;

public class ChatActivity extends BaseActivity {

	@Override
	protected void handleIntent( Intent intent, PageNavigator pageNavigator ) {
		pageNavigator.showChat( (User)intent.getSerializableExtra( "user" ) );
	}
}
