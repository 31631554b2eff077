/*
 * Covers the travel tab of the main page. publish creates travels through the activity.create.v2
 * cloud function, titles reads the list's travel titles back, and day gives dates relative to
 * today. Banner records are saved one per kind and clicked in turn, and opened sums up the tab,
 * the started page and any toast that follow. The other tests choose a start city, apply the
 * filter page, and delete a travel with a long press.
 */
package com.sellatec.max.app.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.avos.avoscloud.AVCloud;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.CloudServer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.Entity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * The travel tab: its banners open the page each kind names, its list shows the travels the
 * backend holds for the start city, and its filter and create buttons open their pages.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelTabTest {

	/** A travel published on the backend by the user signed in there. */
	static String publish(String title, String city, String tag, String startAt) throws Exception {
		Map<String, Object> params = new HashMap<>();
		params.put("title", title);
		params.put("content", "About " + title);
		params.put("startCity", city);
		params.put("tags", tag);
		params.put("startAt", startAt);
		params.put("endAt", startAt);
		// All three dates take the one startAt, so a travel starts, ends and closes sign-up on the
		// same day; its content is About plus the title.
		params.put("joinEndAt", startAt);
		Map<String, Object> result = AVCloud.callFunction("activity.create.v2", params);
		// The new record's id comes back under activityId in the function's result.
		return (String) result.get("activityId");
	}

	/** The banner page showing. */
	static android.view.View shown(ViewPager pager) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			// Pages sit side by side, so the one whose left edge equals the scroll offset is on
			// screen: for full-width 1080-pixel pages at item 3, scrollX is 3240.
			if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
				return pager.getChildAt(i);
			}
		}
		throw new AssertionError("no banner shows");
	}

	/** The tab showing and the page started (its class and extras), or the toast shown. */
	static String opened(Activity main) {
		// The current tab index comes first, as a number.
		String shown = ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).getCurrentTab() + "";
		Intent intent = shadowOf(main).getNextStartedActivity();
		if (intent != null) {
			// The package part up to .view.activity. is removed, leaving names such as
			// TravelDetailActivity.
			shown += " " + intent.getComponent().getShortClassName().replace(".view.activity.", "");
			// A TreeSet sorts the extra keys so the string is stable; entity values show only
			// their class name, since their contents vary.
			for (String key : intent.getExtras() == null ? new TreeSet<String>() : new TreeSet<>(intent.getExtras().keySet())) {
				Object value = intent.getExtras().get(key);
				shown += " " + key + "=" + (value instanceof Entity ? value.getClass().getSimpleName() : value);
			}
		}
		// The latest toast, if any, is added at the end; the banner of unknown kind expects a
		// toast instead of a page.
		return ShadowToast.getTextOfLatestToast() == null ? shown : shown + " " + ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void bannersOpenTheirPages() throws Exception {
		AppRun.online();
		AppRun.signUp("13800000009", "secret1", "Bob");
		String travel = publish("Lakes", "", "Hiking", "2030-05-01");
		String goods = new AVQuery<>("Goods").getFirst().getObjectId();
		String shopGoods = new AVQuery<>("ShopGoods").getFirst().getObjectId();
		// Each row holds the kind, its item value, and the expected opened string: tab index, then
		// page, then sorted extras.
		String[][] banners = {{"ActivityDetail", travel, "0 TravelDetailActivity activityId=" + travel},
				{"StatusFollow", null, "1"}, {"StatusHot", null, "1"}, {"StatusTopicList", null, "1"},
				{"StatusTopicDetail", "Weekend trips", "0 TopicManagerActivity topicTitle=Weekend trips type=topic"},
				{"LokerPage", null, "4"}, {"LokerRunner", null, "4 RunningActivity"},
				{"LokerEarnPoints", null, "4 IntegralManagerActivity type=myIntegral"},
				{"LokerPoints", null, "4 IntegralManagerActivity type=lokerLife"},
				{"LokerPointsDetail", goods, "4 IntegralManagerActivity goods=Goods type=goodsDetail"},
				{"LokerLife", null, "4 LokerMallActivity fragmentType=0"},
				{"LokerLifeDetail", shopGoods, "4 LokerMallActivity fragmentType=1 lokerGoods=LokerGoods"},
				{"URL", "http://localhost:8080/", "0 WebActivity banner=Banner"},
				{"NewKind", null, "0 请下载更新到最新版本"}};
		for (String[] banner : banners) {
			AVObject record = new AVObject("Banner");
			record.put("itemName", banner[0]);
			record.put("itemValue", banner[1]);
			record.put("itemPic", CloudServer.ADDRESS + "banner/" + banner[0] + ".png");
			record.save();
		}
		Activity main = LokerTabTest.main("13800000001", "Alice", 0);
		FragmentTabHost tabs = (FragmentTabHost) main.findViewById(android.R.id.tabhost);
		// The saved banners are taken as the last ones in the pager: with 3 already present and
		// these 14 saved, the count is 17 and first is 3.
		int first = ((ViewPager) AppRun.view(main, R.id.viewpager)).getAdapter().getCount() - banners.length;
		for (int i = 0; i < banners.length; i++) {
			// The test returns to tab 0 each time because some banners switch tabs, and the pager
			// is looked up again after the switch.
			tabs.setCurrentTab(0);
			AppRun.idle(300);
			ViewPager pager = AppRun.view(main, R.id.viewpager);
			// With smooth scrolling off, scrollX jumps at once, so shown can find the page.
			pager.setCurrentItem(first + i, false);
			AppRun.idle(100);
			shown(pager).performClick();
			AppRun.idle(1000);
			assertEquals(banners[i][2], opened(main));
		}
	}

	/** The date {@code days} from today, as the backend takes it. */
	static String day(int days) {
		java.util.Calendar day = java.util.Calendar.getInstance();
		day.add(java.util.Calendar.DAY_OF_YEAR, days);
		// For example day(-2) gives the date two days ago, in yyyy-MM-dd form.
		return new java.text.SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
	}

	/** The travels' titles the list shows, in order. */
	static List<String> titles(Activity main) {
		ListView list = AppRun.view(main, R.id.travel_list_listview);
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < list.getCount(); i++) {
			// Rows that are not travel entities are skipped, so headers and other rows add no
			// titles.
			if (list.getItemAtPosition(i) instanceof com.sellatec.max.app.entity.Activity) {
				titles.add(((com.sellatec.max.app.entity.Activity) list.getItemAtPosition(i)).getTitle());
			}
		}
		return titles;
	}

	@Test
	public void listShowsTheTravelsOfTheStartCity() throws Exception {
		AppRun.signUp("13800000009", "secret1", "Bob");
		publish("Lakes", "北京", "Hiking", "2030-05-01");
		publish("Harbour", "上海", "Food", "2030-06-01");
		AVObject banner = new AVObject("Banner");
		banner.put("itemName", "URL");
		banner.put("city", "上海");
		// The new banner belongs to the second city only, so the pager grows by one when that city
		// is chosen.
		banner.save();
		Activity main = LokerTabTest.main("13800000001", "Alice", 0);
		// At first both cities' travels show, and Harbour, which starts later, is listed before
		// Lakes.
		assertEquals(Arrays.asList("Harbour", "Lakes"), titles(main));
		// the seed's banners show their pictures, which the image loader fetched from the cloud stand-in
		for (AVObject seeded : new AVQuery<>("Banner").whereEqualTo("city", "").find()) {
			assertTrue(seeded.getString("itemPic"), ImageLoader.getInstance().getDiskCache().get(seeded.getString("itemPic")).isFile());
		}
		int banners = ((ViewPager) AppRun.view(main, R.id.viewpager)).getAdapter().getCount();
		AppRun.click(main, R.id.tv_city);
		Activity cities = AppRun.next(main);
		((TextView) AppRun.view(cities, R.id.input_search_query)).setText("shang");
		AppRun.idle(1000);
		TravelDetailTest.tap(cities.getWindow().getDecorView(), "上海");
		AppRun.closeWithResult();
		AppRun.idle(1000);
		assertTrue(AppRun.texts(main).contains("上海"));
		assertEquals(Arrays.asList("Harbour"), titles(main));
		// the banners of the city chosen
		assertEquals(banners + 1, ((ViewPager) AppRun.view(main, R.id.viewpager)).getAdapter().getCount());
		AppRun.click(main, R.id.tv_city);
		cities = AppRun.next(main);
		TravelDetailTest.tap(cities.getWindow().getDecorView(), cities.getString(R.string.city_foreign));
		// hot cities, then the A-Z index by pinyin
		assertEquals(Arrays.asList("巴黎", "东京", "曼谷", "首尔", "B", "巴黎", "D", "东京"), AppRun.texts(cities).subList(5, 13));
		TravelDetailTest.tap(cities.getWindow().getDecorView(), "巴黎");
		AppRun.closeWithResult();
		AppRun.idle(1000);
		assertTrue(AppRun.texts(main).contains("巴黎"));
		// No travel starts from the foreign city, so the list is empty.
		assertEquals(Arrays.asList(), titles(main));
	}

	@Test
	public void filterByStartDateTagAndOrder() throws Exception {
		AppRun.signUp("13800000009", "secret1", "Bob");
		String lakes = publish("Lakes", "", "Hiking", day(30));
		publish("Harbour", "", "Food", day(40));
		publish("Hills", "", "Hiking", day(50));
		AppRun.signUp("13800000008", "secret1", "Carol");
		// The starts are 30, 40 and 50 days out, and only the first travel gets a join, so sorting
		// by joins puts it first.
		AVCloud.callFunction("activity.join", java.util.Collections.singletonMap("activityId", lakes));
		Activity main = LokerTabTest.main("13800000001", "Alice", 0);
		// The default order puts the latest start first.
		assertEquals(Arrays.asList("Hills", "Harbour", "Lakes"), titles(main));
		AppRun.click(main, R.id.tv_travel_filter);
		Activity filter = AppRun.next(main);
		AppRun.click(filter, R.id.tv_sort_join);
		TravelDetailTest.tap(filter.getWindow().getDecorView(), "Done");
		AppRun.closeWithResult();
		AppRun.idle(1000);
		assertEquals(Arrays.asList("Lakes", "Hills", "Harbour"), titles(main));
		AppRun.click(main, R.id.tv_travel_filter);
		filter = AppRun.next(main);
		// A start time 35 days out plus the Hiking tag leaves only Hills: Lakes starts before that
		// date and Harbour has another tag.
		TravelCreateTest.pickDate(filter, R.id.layout_start_time, 35);
		TravelDetailTest.tap(filter.getWindow().getDecorView(), "Hiking");
		TravelDetailTest.tap(filter.getWindow().getDecorView(), "Done");
		AppRun.closeWithResult();
		AppRun.idle(1000);
		assertEquals(Arrays.asList("Hills"), titles(main));
	}

	@Test
	public void publisherDeletesFromTheList() throws Exception {
		Activity main = LokerTabTest.main("13800000009", "Bob", 0);
		publish("Lakes", "", "Hiking", day(30));
		publish("Hills", "", "Hiking", day(50));
		((TravelListFragment) ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.realtabcontent)).onRefresh();
		AppRun.idle(1000);
		ListView list = AppRun.view(main, R.id.travel_list_listview);
		// titles skips the header rows, so the header count is added back to get the list
		// position.
		int row = titles(main).indexOf("Lakes") + list.getHeaderViewsCount();
		// getChildAt counts only the rows laid out, so the first visible position is subtracted;
		// the long-click listener is called directly with that view and position.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(row - list.getFirstVisiblePosition()), row, 0);
		// The delete entry is in the dialog the long press opened; afterwards one travel remains
		// on the backend and in the list.
		TravelDetailTest.dialog().findViewById(R.id.tv_delete).performClick();
		AppRun.idle(1000);
		assertEquals(Arrays.asList("Hills"), titles(main));
		assertEquals(1, new AVQuery<>("Activity").count());
	}
}
