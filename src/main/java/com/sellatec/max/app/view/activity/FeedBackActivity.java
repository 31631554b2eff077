/*
 * Shows the feedback page through the navigator; it reads no extras from the starting intent.
 */
package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.view.PageNavigator;

public class FeedBackActivity extends BaseActivity {

	@Override
	protected void handleIntent( Intent intent, PageNavigator pageNavigator ) {
		pageNavigator.showFeedBack();
	}
}
