package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.view.Display;

public class RegisterSetNicknameActivity extends BaseActivity {

	@Override
	protected void handleIntent(Intent intent, Display viewer) {
		// Either value is null when the starting intent lacks that extra.
		viewer.showRegisterSetNickname(intent.getStringExtra("phoneNum"), intent.getStringExtra("smsCode"));
	}
}
