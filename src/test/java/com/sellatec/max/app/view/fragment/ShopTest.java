/*
 * Exercises the shop from the travel tab. banner() opens a pager page by clicking its visible
 * child, shop() and firstGoods() reach a goods detail, and order() and points() read the server
 * state the assertions need. Buying and paying go through a payment client package that is absent
 * by default. The last test installs a fake one built by wechat(), so the SDK's checks pass and
 * its request intent can be inspected. Points are taken when an order is submitted and given back
 * on cancel.
 */
package com.sellatec.max.app.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.avos.avoscloud.AVCloud;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.CloudServer;
import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.LokerGoods;
import com.sellatec.max.app.view.activity.BaseActivity;
import com.sellatec.max.app.view.activity.LokerMallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * The shop's goods and their web page, an order with a quantity and points, the orders, WeChat
 * payment (the request goes to WeChat where it is installed, a toast shows where not; the order stays
 * unpaid) and cancelling.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

	static final String NO_WECHAT_BUY = "对不起，您手机没有安装微信客户端，无法购买此商品";

	/** The shop's goods list, opened from its banner (the fourth) on the travel tab. */
	static Activity shop(Activity main) {
		return banner(main, 3);
	}

	/** The page that the travel tab's banner at {@code index} opens. */
	static Activity banner(Activity main, int index) {
		ViewPager pager = AppRun.view(main, R.id.viewpager);
		// Jumping without smooth scroll puts the scroll offset at the page at once, so the child
		// whose left edge equals scrollX is the visible page.
		pager.setCurrentItem(index, false);
		AppRun.idle(100);
		// A ViewPager's child order need not match page order, so the visible child is found by
		// position rather than by index.
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
				pager.getChildAt(i).performClick();
			}
		}
		return AppRun.settle(main, 1000);
	}

	/** The goods detail of the shop's first goods, opened from the list. */
	static Activity firstGoods(Activity shop) {
		ListView list = AppRun.view(shop, R.id.goods_list);
		// List positions and children both count header rows first, so the first data row sits at
		// the header count in each.
		int first = list.getHeaderViewsCount();
		list.performItemClick(list.getChildAt(first), first, 0);
		return AppRun.next(shop);
	}

	static void type(Activity activity, int id, String text) {
		((EditText) AppRun.view(activity, id)).setText(text);
		AppRun.idle(100);
	}

	static AVObject order() throws Exception {
		// The first Order row; each test makes one order, so this is that order.
		return new AVQuery<>("Order").getFirst();
	}

	static int points() throws Exception {
		return new AVQuery<>("_User").get(AVUser.getCurrentUser().getObjectId()).getInt("points");
	}

	@Test
	public void goodsListAndWebDetailAndBuyingNeedsWeChat() throws Exception {
		Activity shop = shop(LokerTabTest.main("13800000001", "Ann", 0));
		assertEquals(LokerMallActivity.class, shop.getClass());
		assertTrue(AppRun.texts(shop).contains("Loker life"));
		Activity detail = firstGoods(shop);
		AVObject shoes = new AVQuery<>("ShopGoods").whereEqualTo("name", "Trail shoes").getFirst();
		assertTrue(AppRun.texts(detail).contains("399"));
		// The detail loads the goods page from the server address with the goods' object id.
		assertEquals(CloudServer.ADDRESS + "shop?id=" + shoes.getObjectId(),
				shadowOf((WebView) AppRun.view(detail, R.id.webView)).getLastLoadedUrl());

		AppRun.click(detail, R.id.tv_exchange);
		// No payment client is installed, so the buy button only toasts and opens nothing.
		assertEquals(NO_WECHAT_BUY, ShadowToast.getTextOfLatestToast());
		assertNull(AppRun.next(detail));
	}

	@Test
	public void orderTakesAQuantityAndNoMorePointsThanTheUserHolds() throws Exception {
		Activity detail = firstGoods(shop(LokerTabTest.main("13800000001", "Ann", 30)));
		LokerGoods shoes = (LokerGoods) detail.getIntent().getSerializableExtra("lokerGoods");
		// as the detail's buy button opens it where WeChat is installed
		((BaseActivity) detail).getPageNavigator().openOrderSubmit(shoes);
		Activity submit = AppRun.next(detail);
		AppRun.idle(1000);
		// The offer is capped at the 30 points held, each worth ¥1.00.
		assertTrue(AppRun.texts(submit).contains("You have 30 points; 30 points can be used here, worth ¥30.00"));
		AppRun.click(submit, R.id.btn_add);
		assertEquals("2", ((TextView) AppRun.view(submit, R.id.tv_num)).getText().toString());
		// Two pairs at 399 make 798. Minus the 30 points worth ¥30 already applied, that gives
		// 768.00.
		assertEquals("768.00", ((TextView) AppRun.view(submit, R.id.tv_total)).getText().toString());
		type(submit, R.id.edit_integral, "100");
		assertEquals("最大使用积分不能超过：30", ShadowToast.getTextOfLatestToast());
		// Typing more than the held points toasts the limit and resets the field to 30.
		assertEquals("30", ((EditText) AppRun.view(submit, R.id.edit_integral)).getText().toString());

		AppRun.click(submit, R.id.btn_submit);
		assertEquals("Enter the recipient", ShadowToast.getTextOfLatestToast());
		type(submit, R.id.edit_recipient, "Ann");
		type(submit, R.id.edit_address, "1 Hill Road");
		AppRun.click(submit, R.id.btn_submit);
		// Submitting asks for confirmation; the positive button places the order, and the order
		// screen follows.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppRun.idle(1000);
		Activity order = AppRun.next(submit);
		AppRun.idle(1000);
		assertTrue(AppRun.texts(order).containsAll(java.util.Arrays.asList("Awaiting payment", "Trail shoes", "2", "30", "768.0")));
		assertEquals(0, order().getInt("status"));
		assertEquals(30, order().getInt("costPoints"));
		// The 30 points used leave none on the account.
		assertEquals(0, points());
	}

	/** The shown view with this text. */
	static View withText(View view, String text) {
		// Searches depth-first, and the first shown TextView whose whole text matches wins; null
		// when none does.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
			return view;
		}
		for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
			View found = withText(((android.view.ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** WeChat as the opensdk checks it: the certificate it expects, and the pay entry its meta-data names. */
	static PackageInfo wechat() throws Exception {
		// The SDK's expected signature is private, so it is read by reflection. It is copied into
		// the fake package so the signature check passes.
		Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
		certificate.setAccessible(true);
		PackageInfo wechat = new PackageInfo();
		wechat.packageName = "com.tencent.mm";
		wechat.signatures = new Signature[] {new Signature((String) certificate.get(null))};
		wechat.applicationInfo = new ApplicationInfo();
		wechat.applicationInfo.packageName = wechat.packageName;
		wechat.applicationInfo.metaData = new Bundle();
		// The meta-data names the pay entry class the SDK looks for before sending a pay request.
		wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
				"com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI");
		return wechat;
	}

	@Test
	public void ordersListAndPaymentLeavesThemUnpaidAndCancelGivesPointsBack() throws Exception {
		Activity main = LokerTabTest.main("13800000001", "Ann", 30);
		Map<String, Object> form = new HashMap<>();
		form.put("goodsId", new AVQuery<>("ShopGoods").whereEqualTo("name", "Backpack").getFirst().getObjectId());
		form.put("costPoints", 20);
		form.put("name", "Ann");
		form.put("phone", "13800000001");
		form.put("addr", "1 Hill Road");
		// The order is made directly through the cloud function, using 20 of the 30 points, to
		// skip the submit screen.
		AVCloud.callFunction("shop.order.submit", form);
		Activity orders = LokerTabTest.menu(main, R.string.main_tab_my_orders);
		AppRun.idle(1000);
		assertTrue(AppRun.texts(orders).containsAll(java.util.Arrays.asList("Backpack", "x1", "￥179.00", "Awaiting payment")));
		ListView list = AppRun.view(orders, R.id.order_list);
		// The first row after the headers is the one order.
		list.performItemClick(list.getChildAt(list.getHeaderViewsCount()), list.getHeaderViewsCount(), 0);
		Activity detail = AppRun.next(orders);
		AppRun.idle(1000);

		shadowOf(detail.getPackageManager()).installPackage(wechat());
		AppRun.click(detail, R.id.btn_order_pay);
		AppRun.idle(500);
		Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// the opensdk sends only a request that passes its checks, the server's sign among them
		assertEquals("com.tencent.mm", pay.getComponent().getPackageName());
		// The request carries the order's prepayId from the server. The status stays 0, unpaid,
		// since nothing completes the payment.
		assertEquals(order().getString("prepayId"), pay.getStringExtra("_wxapi_payreq_prepayid"));
		assertEquals(0, order().getInt("status"));
		assertTrue(AppRun.texts(detail).contains("Awaiting payment"));

		shadowOf(detail.getPackageManager()).removePackage("com.tencent.mm");
		AppRun.click(detail, R.id.btn_order_pay);
		AppRun.idle(500);
		assertEquals("对不起，您手机没有安装微信客户端，无法支付此订单", ShadowToast.getTextOfLatestToast());

		withText(detail.getWindow().getDecorView(), "取消订单").performClick();
		// Cancelling asks for confirmation before the order is changed.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppRun.idle(1000);
		assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
		assertTrue(detail.isFinishing());
		// Status 4 is the cancelled state, and the 20 points spent come back, restoring 30.
		assertEquals(4, order().getInt("status"));
		assertEquals(30, points());
	}
}
