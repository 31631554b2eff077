/*
 * Shows the follow page in its find mode through the navigator; it reads no intent extras.
 */
package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.view.PageNavigator;

public class FindFollowActivity extends BaseActivity {

	@Override
	protected void handleIntent( Intent intent, PageNavigator pageNavigator ) {
		pageNavigator.showFollowWithFind();
	}
}
