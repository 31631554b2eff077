/*
 * Covers sign-in by phone and password, refused sign-ins, and the third-party buttons when no
 * client is installed. login goes online and opens LoginActivity with isOnStart set. type fills a
 * field. verify runs the SMS flow, reading the code from CloudServer's record of the last code
 * sent to that phone. signIn fills both fields, taps the button and waits. Each test signs a user
 * up and then logs out, so the login screen starts signed out.
 */
package com.sellatec.max.app.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.CloudServer;
import com.avoscloud.leanchatlib.controller.ChatManager;
import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.R;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.view.activity.LoginActivity;
import com.sellatec.max.app.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The login screen as the splash opens it (openLogin's intent, isOnStart), signed out.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	static Activity login() {
		AppRun.online();
		return AppRun.start(new Intent(AppRun.context(), LoginActivity.class).putExtra("isOnStart", true));
	}

	static void type(Activity activity, int id, String text) {
		((EditText) AppRun.view(activity, id)).setText(text);
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Types the phone, asks for its SMS code, types the code the backend sent and goes on to the next screen. */
	static Activity verify(Activity screen, String phone, int phoneId, int sendId, int codeId, int nextId) {
		type(screen, phoneId, phone);
		AppRun.click(screen, sendId);
		// The sent-code toast is checked before the code is read back, so a send that failed stops
		// here.
		assertEquals(screen.getString(R.string.sms_code_has_send), toast());
		// The code typed is whatever the backend last recorded for this phone, which is the one
		// just requested.
		type(screen, codeId, CloudServer.get().lastSmsCode(phone));
		AppRun.click(screen, nextId);
		return AppRun.next(screen);
	}

	static void signIn(Activity login, String phone, String password) {
		type(login, R.id.login_phone, phone);
		type(login, R.id.login_password, password);
		AppRun.click(login, R.id.login_button);
		// Waits half a second for the backend's answer before callers check the toast or the next
		// screen.
		AppRun.idle(500);
	}

	@Test
	public void phoneAndPasswordSignInOpensChatAndMain() throws Exception {
		String id = AppRun.signUp("13800000001", "secret1", "Ann").getObjectId();
		AVUser.logOut();
		Activity login = login();
		signIn(login, "13800000001", "secret1");
		// Both the current account and the chat manager's own id match the signed-up user, showing
		// chat was opened for that user.
		assertEquals(id, AccountManager.getCurrentAccount().getObjectId());
		assertEquals(id, ChatManager.getInstance().getSelfId());
		assertTrue(login.isFinishing());
		// The login screen finishes, and the next screen it started is MainActivity.
		assertEquals(MainActivity.class, AppRun.next(login).getClass());
	}

	@Test
	public void refusedSignInsStay() throws Exception {
		AppRun.signUp("13800000001", "secret1", "Ann");
		AVUser.logOut();
		Activity login = login();
		// An empty password, a wrong password and an unknown phone are each refused with their own
		// message, checked in that order.
		signIn(login, "13800000001", "");
		assertEquals(login.getString(R.string.password_can_not_null), toast());
		signIn(login, "13800000001", "wrong");
		assertEquals(login.getString(R.string.local_210_msg), toast());
		signIn(login, "13800000002", "secret1");
		assertEquals(login.getString(R.string.local_211_msg), toast());

		// no client installed: Weibo and WeChat answer nothing, QQ answers an error the screen shows
		AppRun.click(login, R.id.login_weibo);
		AppRun.click(login, R.id.login_weixin);
		AppRun.click(login, R.id.login_qq);
		// Only QQ's error reaches a toast, and its text starts with the prefix the screen adds.
		assertTrue(toast().startsWith("第三方登录失败："));
		// None of the three buttons signs anyone in, and the screen stays open.
		assertNull(AccountManager.getCurrentAccount());
		assertFalse(login.isFinishing());
	}
}
