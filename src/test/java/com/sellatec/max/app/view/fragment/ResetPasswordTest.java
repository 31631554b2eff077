/*
 * Walks a password reset end to end. An account is registered and signed out, the forgot-password
 * link leads through phone verification to a new-password screen, and finishing returns to
 * LoginActivity. On that same screen the old password is then refused with the local_210_msg
 * toast, while the new one signs in to the same account.
 */
package com.sellatec.max.app.view.fragment;

import static com.sellatec.max.app.view.fragment.LoginTest.toast;
import static com.sellatec.max.app.view.fragment.LoginTest.type;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.avos.avoscloud.AVUser;
import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.R;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.view.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 10: "forgot password" from the login screen; afterwards only the new password signs in.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {

	@Test
	public void newPasswordReplacesOld() throws Exception {
		AppRun.signUp("13800000001", "secret1", "Ann");
		// Signing up leaves the new account as the current user, so it is cleared here before the
		// login screen is opened.
		AVUser.logOut();
		Activity login = LoginTest.login();
		AppRun.click(login, R.id.login_forget_password);
		Activity newPassword = LoginTest.verify(AppRun.next(login), "13800000001", R.id.reset_phone_edit_text,
				R.id.reset_text_check_code, R.id.reset_check_code, R.id.reset_button_next);
		type(newPassword, R.id.new_password_text, "secret2");
		AppRun.click(newPassword, R.id.button_resetPassword_finish);
		login = AppRun.next(newPassword);
		assertEquals(LoginActivity.class, login.getClass());

		LoginTest.signIn(login, "13800000001", "secret1");
		assertEquals(login.getString(R.string.local_210_msg), toast());
		LoginTest.signIn(login, "13800000001", "secret2");
		assertEquals("Ann", AccountManager.getCurrentAccount().getName());
	}
}
