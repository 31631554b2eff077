/*
 * Checks points from the side menu's My points entry: the balance and its log, earning with a
 * friend's invite code, sharing one's own code, and exchanging goods. Helpers chain the screens in
 * order: exchange opens the goods list, the first goods' detail and its exchange form, and send
 * fills that form and returns the answer's message. Balances are checked on screen, through
 * ShopTest.points and on the cloud records, so every earn or exchange is seen from both sides.
 */
package com.sellatec.max.app.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.CloudServer;
import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.Goods;
import com.sellatec.max.app.view.activity.ContactListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * My points (balance and log), goods bought with points and their exchange, earning points with a
 * friend's invite code and sharing one's own.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

	/** Submits a friend's invite code; the tip the screen shows. */
	static String tip(Activity earn, String code) {
		ShopTest.type(earn, R.id.et_code, code);
		AppRun.click(earn, R.id.btn_submit);
		AppRun.idle(500);
		return ((TextView) earn.findViewById(R.id.tv_tip)).getText().toString();
	}

	@Test
	public void aFriendsInviteCodeEarnsPointsThatTheBalanceAndLogShow() throws Exception {
		AppRun.online();
		// Bob signs up first and is logged out, so Ann becomes the current user; his numeric myId
		// is the invite code she later enters.
		int bobsCode = AppRun.signUp("13800000002", "secret2", "Bob").getMyId();
		AVUser.logOut();
		Activity main = LokerTabTest.main("13800000001", "Ann", 0);
		Activity mine = LokerTabTest.menu(main, R.string.my_integral);
		AppRun.idle(1000);
		assertTrue(AppRun.texts(mine).containsAll(Arrays.asList("My points", "0")));
		AppRun.click(mine, R.id.layout_to_earn);
		Activity earn = AppRun.next(mine);

		// Each bad code gets its own tip: a single space counts as empty, eleven digits as too
		// long, and five digits matching no user as not valid.
		assertEquals("Enter a code", tip(earn, " "));
		assertEquals("The code is too long", tip(earn, "99999999999"));
		assertEquals("This invite code is not valid", tip(earn, "99999"));
		tip(earn, bobsCode + "");
		// The success notice is a popup on the application, not a dialog; its confirm button opens
		// the points log.
		PopupWindow done = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertEquals("10 points added", ((TextView) done.getContentView().findViewById(R.id.popupwindow_text)).getText().toString());
		done.getContentView().findViewById(R.id.btn_confirm).performClick();
		Activity points = AppRun.next(earn);
		AppRun.idle(1000);
		assertTrue(AppRun.texts(points).containsAll(Arrays.asList("10", "Invite code", "+10")));
		assertEquals(10, ShopTest.points());
		// An accepted code credits 10 points to both sides: Ann's balance and Bob's record in the
		// _User class.
		assertEquals(10, new AVQuery<>("_User").whereEqualTo("myId", bobsCode).getFirst().getInt("points"));
	}

	@Test
	public void ownInviteCodeIsSharedToContactsOrQq() throws Exception {
		Activity main = LokerTabTest.main("13800000001", "Ann", 0);
		Activity mine = LokerTabTest.menu(main, R.string.my_integral);
		AppRun.click(mine, R.id.layout_to_earn);
		Activity earn = AppRun.next(mine);
		AppRun.click(earn, R.id.btn_share);
		Activity share = AppRun.next(earn);
		AppRun.click(share, R.string.loker_invite_qq_friends);
		// Sharing to the app in that row ends in a toast, since no such app is installed on
		// Robolectric's device.
		assertEquals("QQ is not installed", ShadowToast.getTextOfLatestToast());
		AppRun.click(share, R.string.friend_add_channel_contact);
		assertEquals(ContactListActivity.class, AppRun.next(share).getClass());
	}

	/** Fills in where the goods go and submits the exchange; the answer's message, after its first button is pressed. */
	static String send(Activity submit) {
		ShopTest.type(submit, R.id.edit_recipient, "Ann");
		ShopTest.type(submit, R.id.edit_phone, "13800000001");
		ShopTest.type(submit, R.id.edit_address, "1 Hill Road");
		AppRun.click(submit, R.id.btn_submit);
		AppRun.idle(1000);
		// The message is read only after the positive button is pressed, which dismisses the
		// dialog and may start the next screen.
		AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
		answer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppRun.idle(100);
		return shadowOf(answer).getMessage().toString();
	}

	/** Opens the first points goods from my points' exchange entry and its exchange screen. */
	static Activity exchange(Activity mine) {
		AppRun.click(mine, R.id.layout_to_exchange);
		Activity goods = AppRun.next(mine);
		AppRun.idle(1000);
		ListView list = AppRun.view(goods, R.id.integral_list_listview);
		int first = list.getHeaderViewsCount();
		// Position and view are those of the first data row after the headers; the goods at that
		// position give the id that the detail page's URL must carry.
		list.performItemClick(list.getChildAt(first), first, 0);
		Activity detail = AppRun.next(goods);
		AppRun.idle(500);
		assertTrue(AppRun.texts(detail).containsAll(Arrays.asList("200", "Redeem")));
		assertEquals(CloudServer.ADDRESS + "goods?id=" + ((Goods) list.getItemAtPosition(first)).getId(),
				shadowOf((WebView) AppRun.view(detail, R.id.webView)).getLastLoadedUrl());
		AppRun.click(detail, R.id.tv_exchange);
		return AppRun.next(detail);
	}

	@Test
	public void goodsAreExchangedForPointsAndTooFewPointsOfferEarningMore() throws Exception {
		Activity main = LokerTabTest.main("13800000001", "Ann", 300);
		Activity mine = LokerTabTest.menu(main, R.string.my_integral);
		Activity submit = exchange(mine);
		assertTrue(AppRun.texts(submit).containsAll(Arrays.asList("Water bottle", "200 points in all")));
		// Submitting the still-empty form is refused with a toast.
		AppRun.click(submit, R.id.btn_submit);
		assertEquals("Enter the recipient", ShadowToast.getTextOfLatestToast());
		// 300 points less the 200 the bottle costs leaves 100; the stock then reads 19 and the
		// order keeps the address typed in send.
		assertEquals("Exchanged. You have 100 points left.", send(submit));
		assertTrue(submit.isFinishing());
		assertEquals(100, ShopTest.points());
		AVObject bottle = new AVQuery<>("Goods").whereEqualTo("name", "Water bottle").getFirst();
		assertEquals(19, bottle.getInt("sku"));
		assertEquals("1 Hill Road", new AVQuery<>("PointOrder").getFirst().getString("addr"));
		AppRun.close();
		AppRun.close();

		// 200 points more than the 100 left: refused, and the dialog offers earning points
		submit = exchange(mine);
		assertEquals("Not enough points", send(submit));
		// On refusal the dialog's button opens the earn screen, and the balance stays at 100.
		assertTrue(AppRun.texts(AppRun.next(submit)).contains("Earn points"));
		assertEquals(100, ShopTest.points());
	}
}
