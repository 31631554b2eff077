/*
 * Passes the intent's phoneNum and smsCode extras to the navigator's set-nickname page; an absent
 * extra arrives as null.
 */
package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.view.PageNavigator;

public class RegisterSetNicknameActivity extends BaseActivity {

	@Override
	protected void handleIntent(Intent intent, PageNavigator viewer) {
		viewer.showRegisterSetNickname(intent.getStringExtra("phoneNum"), intent.getStringExtra("smsCode"));
	}
}
