/*
 * Signs up a phone user and a username-only user, then binds a new phone for the latter from
 * SetUpActivity, through the bind screen and its password screen. It reuses LoginTest's type,
 * toast and verify helpers. The closing phone login must return the same objectId, which shows the
 * number was bound to the existing account.
 */
package com.sellatec.max.app.view.fragment;

import static com.sellatec.max.app.view.fragment.LoginTest.toast;
import static com.sellatec.max.app.view.fragment.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.avos.avoscloud.AVUser;
import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.R;
import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.view.activity.SetUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A user without a phone binds one from settings (openSetUp's intent).
 */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {

	@Test
	public void settingsBindPhone() throws Exception {
		// Ann's number is typed below to get the phone_has_in toast.
		AppRun.signUp("13800000001", "secret1", "Ann");
		Account account = new Account();
		account.setUsername("bob");
		account.setPassword("x");
		account.signUp();
		// The objectId of the phone-less account, compared at the end with the one the new phone
		// logs into.
		String id = AVUser.logIn("bob", "x", Account.class).getObjectId();
		AppRun.online();
		Activity setUp = AppRun.start(new Intent(AppRun.context(), SetUpActivity.class));
		AppRun.click(setUp, R.id.layout_phone_bind);
		Activity bind = AppRun.next(setUp);
		type(bind, R.id.et_phone, "13800000001");
		AppRun.click(bind, R.id.tv_get_check_code);
		assertEquals(bind.getString(R.string.phone_has_in), toast());

		// Given the bind screen with its phone, code-button, code-field and submit ids, verify
		// returns the password screen reached next.
		Activity password = LoginTest.verify(bind, "13800000004", R.id.et_phone, R.id.tv_get_check_code, R.id.et_check_code, R.id.textBtn);
		type(password, R.id.password_content, "secret4");
		AppRun.click(password, R.id.textBtn);
		AppRun.idle(500);
		assertEquals(password.getString(R.string.bind_success), toast());
		// A successful bind finishes both the password screen and the bind screen.
		assertTrue(password.isFinishing() && bind.isFinishing());
		AVUser.logOut();
		assertEquals(id, AVUser.loginByMobilePhoneNumber("13800000004", "secret4", Account.class).getObjectId());
	}
}
