/*
 * Opens the phone-binding flow and picks its page from the "type" extra.
 */
package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.view.PageNavigator;

/**
 * 绑定手机号
 */
public class BindPhoneManagerActivity extends BaseActivity {
	@Override
	protected void handleIntent( Intent intent, PageNavigator pageNavigator ) {
		// The "type" extra must be present; any value other than these two shows no page.
		if( intent.getStringExtra( "type" ).equals( "bindForCode" ) ) {
			pageNavigator.showBindPhoneForCode();
		} else if( intent.getStringExtra( "type" ).equals( "bindForPhone" ) ) {
			pageNavigator.showBindSetPass( intent.getStringExtra( "phoneNumber" ) );
		}

	}
}
