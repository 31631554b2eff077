/*
 * Each test reaches the main activity through LokerTabTest.main and opens one screen from it,
 * either with the page navigator or with a plain Intent. It then checks that screen's texts, web
 * view or toast together with the objects the backend holds.
 */
package com.sellatec.max.app.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.avos.avoscloud.AVQuery;
import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.Banner;
import com.sellatec.max.app.view.activity.BaseActivity;
import com.sellatec.max.app.view.activity.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * A link banner's page shows in the web screen, the recommended apps come from the backend, and the pay
 * screen shows the order detail of the empty id its code passes, which the backend does not hold.
 */
@RunWith(RobolectricTestRunner.class)
public class WebRecommendPayTest {

	@Test
	public void aLinkBannersPageShowsInTheWebScreen() throws Exception {
		// as the travel tab's link banner opens it (TravelTabTest taps one)
		Banner link = new Banner();
		// The test expects the title on the web screen and the value as the loaded address.
		link.setItemName("URL");
		link.setItemTitle("Trail news");
		link.setItemValue("http://localhost:8080/news.html");
		Activity main = LokerTabTest.main("13800000001", "Ann", 0);
		((BaseActivity) main).getPageNavigator().openWeb(link);
		Activity web = AppRun.next(main);
		assertTrue(AppRun.texts(web).contains("Trail news"));
		// Robolectric's shadow records the last URL passed to the WebView, so the address is
		// checked without fetching a page.
		assertEquals("http://localhost:8080/news.html", shadowOf((WebView) AppRun.view(web, R.id.webView)).getLastLoadedUrl());
	}

	@Test
	public void recommendedAppsListTheBackendsApps() throws Exception {
		Activity main = LokerTabTest.main("13800000001", "Ann", 0);
		((BaseActivity) main).getPageNavigator().openRecommend();
		Activity recommend = AppRun.next(main);
		// Idling 1000 ms lets the backend reply fill the list before its texts are read.
		AppRun.idle(1000);
		// descriptions over 12 characters are cut to 10
		List<String> texts = AppRun.texts(recommend);
		// containsAll ignores order and any other texts, and the message prints the whole list on
		// failure. "Offline ma…" is ten characters followed by an ellipsis.
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Recommended apps", "Trail Maps", "Offline ma…", "Trip Notes", "A travel d…")));
	}

	@Test
	public void thePayScreenFindsNoOrderAndOffersNoPayment() throws Exception {
		Activity main = LokerTabTest.main("13800000001", "Ann", 0);
		// The Intent carries no extras.
		Activity pay = AppRun.start(new Intent(main, PayActivity.class));
		AppRun.idle(1000);
		// The failed lookup shows up only as this toast.
		assertEquals("Server error, please try again later", ShadowToast.getTextOfLatestToast());
		// neither pay nor cancel is offered
		assertEquals(Arrays.asList("Order details"), AppRun.texts(pay));
		// No Order object exists afterwards, so opening the screen created none.
		assertEquals(0, new AVQuery<>("Order").count());
	}
}
