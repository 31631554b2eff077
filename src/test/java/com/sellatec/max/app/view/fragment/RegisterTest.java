/*
 * Checks registration from the login screen, reusing LoginTest for the phone-and-code step and for
 * typing and reading toasts. A new phone goes through the code and nickname screens to the main
 * screen, with the account's object id becoming the chat self id. A registered phone is refused
 * before any code is sent, and a wrong code stops the flow.
 */
package com.sellatec.max.app.view.fragment;

import static com.sellatec.max.app.view.fragment.LoginTest.toast;
import static com.sellatec.max.app.view.fragment.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.CloudServer;
import com.avoscloud.leanchatlib.controller.ChatManager;
import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.R;
import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Register from the login screen; the SMS code is read as the phone's owner would see it.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

	static Activity register() {
		Activity login = LoginTest.login();
		AppRun.click(login, R.id.login_register);
		return AppRun.next(login);
	}

	@Test
	public void newPhoneSignsUpAndIn() throws Exception {
		Activity nickname = LoginTest.verify(register(), "13800000003", R.id.register_phone,
				R.id.register_text_check_code, R.id.check_code, R.id.register_button_next);
		type(nickname, R.id.nick_name, "Bea");
		type(nickname, R.id.password_content, "secret3");
		AppRun.click(nickname, R.id.button_setNickname_finish);
		AppRun.idle(500);
		assertEquals(nickname.getString(R.string.register_success), toast());
		assertEquals("Bea", AccountManager.getCurrentAccount().getName());
		// Registration also signs into chat as the new account.
		assertEquals(AccountManager.getCurrentAccount().getObjectId(), ChatManager.getInstance().getSelfId());
		assertEquals(MainActivity.class, AppRun.next(nickname).getClass());
		AVUser.logOut();
		// Logging out and back in by phone and password shows that the password set on the
		// nickname screen was saved.
		assertEquals("Bea", AVUser.loginByMobilePhoneNumber("13800000003", "secret3", Account.class).getName());
	}

	@Test
	public void registeredPhoneAndWrongCodeAreRefused() throws Exception {
		AppRun.signUp("13800000001", "secret1", "Ann");
		AVUser.logOut();
		Activity register = register();
		type(register, R.id.register_phone, "13800000001");
		AppRun.click(register, R.id.register_text_check_code);
		assertEquals(register.getString(R.string.local_214_msg), toast());
		// No SMS code is recorded for the registered phone, so the refusal comes before anything
		// is sent.
		assertNull(CloudServer.get().lastSmsCode("13800000001"));

		type(register, R.id.register_phone, "13800000003");
		AppRun.click(register, R.id.register_text_check_code);
		String code = CloudServer.get().lastSmsCode("13800000003");
		// The entered code always differs from the one sent: if 000000 was sent, 000001 is typed,
		// otherwise 000000.
		type(register, R.id.check_code, code.equals("000000") ? "000001" : "000000");
		AppRun.click(register, R.id.register_button_next);
		assertEquals(register.getString(R.string.local_603_msg), toast());
		// A wrong code starts no next screen.
		assertNull(AppRun.next(register));
	}
}
