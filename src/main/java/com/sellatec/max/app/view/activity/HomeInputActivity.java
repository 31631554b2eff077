/*
 * Shows the home input page, reading the user id, type, title and KEY_ORIGINAL_VALUE extras under
 * the keys declared below; any absent extra arrives as null.
 */
package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.view.PageNavigator;

public class HomeInputActivity extends BaseActivity {
	public static String KEY_TITLE = "title";
	public static String KEY_TYPE = "type";
	public static String KEY_USER_ID = "userId";
	public static String KEY_ORIGINAL_VALUE = "originalValue";

	@Override
	protected void handleIntent( Intent intent, PageNavigator pageNavigator ) {
		pageNavigator.showHomeInput( intent.getStringExtra( KEY_USER_ID ), intent.getStringExtra( KEY_TYPE ), intent.getStringExtra( KEY_TITLE ),
				intent.getStringExtra( KEY_ORIGINAL_VALUE ) );
	}
}
