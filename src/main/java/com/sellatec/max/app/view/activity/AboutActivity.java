/*
 * Shows the about page through the navigator when the activity first starts.
 */
package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.view.PageNavigator;

public class AboutActivity extends BaseActivity {
	@Override
	protected void handleIntent( Intent intent, PageNavigator pageNavigator ) {
		pageNavigator.showAbout();
	}
}
