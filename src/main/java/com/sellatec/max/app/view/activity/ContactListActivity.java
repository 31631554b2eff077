/*
 * Shows the contact list page and returns true from showProgressOnInited, overriding the base
 * default of false.
 */
package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.view.PageNavigator;

public class ContactListActivity extends BaseActivity {

	@Override
	protected void handleIntent( Intent intent, PageNavigator pageNavigator ) {
		pageNavigator.showContactList();
	}

	@Override
	public boolean showProgressOnInited() {
		return true;
	}
}
