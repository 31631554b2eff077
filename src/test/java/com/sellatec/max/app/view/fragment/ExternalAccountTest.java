/*
 * Checks the linked-accounts screen against the user record. Auth data under "qq" is added to
 * Ann's record before the screen opens with her userId, so only that switch starts checked.
 * Unchecking it unlinks and empties authData on the record. Checking it again tries to link, which
 * fails here, and the switch must return to match the record.
 */
package com.sellatec.max.app.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;

import com.avos.avoscloud.AVUser;
import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.R;
import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.view.activity.ExternalAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * Linked accounts (openExternalAccount's intent) of a phone user whose record links QQ.
 */
@RunWith(RobolectricTestRunner.class)
public class ExternalAccountTest {

	@Test
	public void switchesFollowTheRecord() throws Exception {
		Account account = AppRun.signUp("13800000001", "secret1", "Ann");
		// The auth data is added before the network is turned on and before the screen starts, so
		// the screen reads it from the record.
		AVUser.associateWithAuthData(account, Collections.<String, Object>singletonMap("uid", "q1"), "qq", null);
		AppRun.online();
		Activity screen = AppRun.start(new Intent(AppRun.context(), ExternalAccountActivity.class)
				.putExtra("userId", account.getObjectId()));
		CompoundButton qq = AppRun.view(screen, R.id.img_qq_power);
		assertTrue(qq.isChecked());
		// The two other switches stay unchecked because only one provider is linked.
		assertFalse(((CompoundButton) AppRun.view(screen, R.id.img_weixin_power)).isChecked());
		assertFalse(((CompoundButton) AppRun.view(screen, R.id.img_weibo_power)).isChecked());

		qq.setChecked(false);
		AppRun.idle(300);
		// This is the unlink success toast exactly as the app words it.
		assertEquals("账号解绑成功", LoginTest.toast());
		// After unlinking, authData is read back as an empty map.
		assertEquals(Collections.emptyMap(), AVUser.getQuery().get(account.getObjectId()).getMap("authData"));

		// QQ is not installed: the bind fails with the app's message and the switch shows the record again
		qq.setChecked(true);
		AppRun.idle(300);
		// The failure toast joins the app's prefix with the provider's error text.
		assertTrue(ShadowToast.showedToast("账号绑定失败：Auth qq error. code: -1 message: QQ is not installed"));
		assertFalse(qq.isChecked());
		// The failed bind leaves the record's authData empty.
		assertEquals(Collections.emptyMap(), AVUser.getQuery().get(account.getObjectId()).getMap("authData"));
	}
}
