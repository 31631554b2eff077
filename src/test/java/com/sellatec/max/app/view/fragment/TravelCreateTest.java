/*
 * Walks the travel composer, opened from the travel tab's header. Publishing with fields missing
 * shows one toast per field, and the date, city and tag pickers each hand a choice back. A
 * template cover and a camera photo are then added, and the backend record is checked field by
 * field. The helpers write, pick and pickDate are reused by other tests, so they leave the
 * composer open after the first Publish tap. A second test cuts the network before publishing to
 * reach the draft path, and a third drives the city picker on its own.
 */
package com.sellatec.max.app.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.CloudServer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.R;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.entity.PicPlate;
import com.sellatec.max.app.view.activity.CityListActivity;
import com.squareup.timessquare.CalendarPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * A new travel with the pickers it opens (tags, city, dates) is written, published
 * to the backend and shown in the list; a travel that cannot be sent is kept as a draft.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelCreateTest {

	/** Picks the day {@code days} from today in the date picker that the view at {@code id} opens. */
	static void pickDate(Activity create, int id, int days) {
		AppRun.click(create, id);
		Activity calendar = AppRun.next(create);
		// The day is counted from the real clock, and DAY_OF_YEAR rolls over month and year ends:
		// 10 days from the 25th of a 31-day month is the 4th of the next month.
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_YEAR, days);
		((CalendarPickerView) AppRun.view(calendar, R.id.calendar_view)).selectDate(day.getTime());
		TravelDetailTest.tap(calendar.getWindow().getDecorView(), calendar.getString(R.string.calendar_select_confirm));
		// Closing with the result hands the date back, so the next step drives the page that
		// opened the calendar.
		AppRun.closeWithResult();
	}

	/** The create page from the travel tab's header, its title and content given; the publish button is tapped. */
	static Activity write(String title) throws Exception {
		// The composer is reached as a signed-in user, through the header button held in
		// rightContainer.
		Activity main = LokerTabTest.main("13800000001", "Alice", 0);
		((ViewGroup) main.findViewById(R.id.rightContainer)).findViewById(R.id.imageBtn).performClick();
		Activity create = AppRun.next(main);
		((TextView) AppRun.view(create, R.id.edit_title)).setText(title);
		((TextView) AppRun.view(create, R.id.edit_content)).setText("Three days by the lakes");
		// Publish is tapped once here, so callers can read which field is still missing from the
		// latest toast.
		TravelDetailTest.tap(create.getWindow().getDecorView(), "Publish");
		return create;
	}

	/** Dates, the start city (the first hot city) and the first two tags, each from its picker. */
	static void pick(Activity create) {
		pickDate(create, R.id.layout_start_date, 10);
		// The end date, 12 days out, comes two days after the start at 10, so the range is in
		// order.
		pickDate(create, R.id.layout_end_date, 12);
		AppRun.click(create, R.id.layout_start_city);
		Activity cities = AppRun.next(create);
		GridView hot = AppRun.view(cities, R.id.gv_domestic_hot_city);
		// Only the first hot city is clicked, so the grid must be laid out and not empty.
		hot.performItemClick(hot.getChildAt(0), 0, 0);
		AppRun.closeWithResult();
		AppRun.click(create, R.id.layout_tags);
		Activity tags = AppRun.next(create);
		GridView grid = AppRun.view(tags, R.id.gv_tags);
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		// Positions 0 and 1 select the first two tags, which publishNewTravel expects to be Hiking
		// and Road trip.
		grid.performItemClick(grid.getChildAt(1), 1, 0);
		TravelDetailTest.tap(tags.getWindow().getDecorView(), "Done");
		AppRun.closeWithResult();
	}

	/** The colour in the middle of the picture at this address. */
	static int middle(String address) throws Exception {
		try (InputStream in = new URL(address).openStream()) {
			Bitmap picture = BitmapFactory.decodeStream(in);
			// Integer division picks the middle pixel: for a 9 by 7 picture it reads (4, 3).
			return picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
		}
	}

	/** The pictures (tag icons, templates) come from the cloud stand-in's server, as seed.json's addresses say; no server of the test's own. */
	@Test
	public void publishNewTravel() throws Exception {
		// An empty title makes the first Publish tap stop at the title check.
		Activity create = write("");
		assertEquals("Enter a title", ShadowToast.getTextOfLatestToast());
		((TextView) AppRun.view(create, R.id.edit_title)).setText("Lakes");
		TravelDetailTest.tap(create.getWindow().getDecorView(), "Publish");
		// With a title set, the next check to fail is the start date, so the title is checked
		// first.
		assertEquals("Choose a start date", ShadowToast.getTextOfLatestToast());
		pick(create);
		for (AVObject tag : new AVQuery<>("ActivityTag").find()) {
			String shown = Arrays.asList("Hiking", "Road trip").contains(tag.getString("name")) ? "icon" : "icon_grey";
			// Chosen tags use their icon field and the rest icon_grey, so both states must have
			// been fetched into the image loader's disk cache.
			assertTrue(tag.getString(shown), ImageLoader.getInstance().getDiskCache().get(tag.getString(shown)).isFile());
		}
		AppRun.click(create, R.id.iv_cover);
		TravelDetailTest.tap(TravelDetailTest.dialog(), "Choose a template");
		Activity templates = AppRun.next(create);
		AppRun.idle(2000);
		GridView grid = AppRun.view(templates, R.id.gridview);
		// The template's address is kept, so its pixels can be compared with the uploaded cover
		// later.
		String template = ((PicPlate) grid.getItemAtPosition(0)).getPic();
		grid.getChildAt(0).findViewById(R.id.iv_photo).performClick();
		AppRun.closeWithResult();
		// a photo from the camera, which writes it where the app asked
		((GridView) AppRun.view(create, R.id.grid_picture)).getChildAt(0).findViewById(R.id.iv_photo).performClick();
		TravelDetailTest.tap(TravelDetailTest.dialog(), "Take photo");
		// No camera runs; the started intent is read from the shadow, and its output extra names
		// the file the app reads back.
		Intent camera = shadowOf(create).getNextStartedActivity();
		try (OutputStream photo = new FileOutputStream(((Uri) camera.getParcelableExtra("output")).getPath())) {
			// An 8 by 8 PNG is written at that path, so the result has a real picture to load.
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, photo);
		}
		AppRun.result(create, Activity.RESULT_OK, null);
		// The grid holds two items once the camera result is delivered.
		assertEquals(2, ((GridView) AppRun.view(create, R.id.grid_picture)).getCount());
		List<String> texts = AppRun.texts(create);
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("北京", "Hiking", "Road trip")));
		TravelDetailTest.tap(create.getWindow().getDecorView(), "Publish");
		// The composer finishes as soon as Publish is tapped, so the send is observed from the
		// main page.
		assertTrue(create.isFinishing());
		Activity main = AppRun.close();
		AppRun.idle(1000);
		texts = AppRun.texts(main);
		// The main page shows the sent notice together with the new travel's title and content.
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Trip sent", "Lakes", "Three days by the lakes")));
		AVObject travel = new AVQuery<>("Activity").whereEqualTo("title", "Lakes").getFirst();
		assertEquals("北京", travel.get("startCity"));
		// The tags are stored as a list in the order they were picked.
		assertEquals(Arrays.asList("Hiking", "Road trip"), travel.get("tags"));
		String cover = travel.getString("cover");
		// The cover must be an upload to the backend's own address, under the compressed file
		// name.
		assertTrue(cover, cover.startsWith(CloudServer.ADDRESS) && cover.endsWith("/compressPic.jpg"));
		// the template's pixels, as the app compressed them
		int a = middle(template), b = middle(cover);
		// The summed channel difference must stay under 24 to allow for JPEG compression: red,
		// green and blue each off by 7 sum to 21 and pass, while 8 each sums to 24 and fails.
		assertTrue(Integer.toHexString(a) + " " + Integer.toHexString(b), Math.abs(Color.red(a) - Color.red(b))
				+ Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b)) < 24);
		// Only the camera photo is stored under images; the template went to the cover.
		assertEquals(1, ((List<?>) travel.get("images")).size());
	}

	@Test
	public void unsentTravelIsKeptAsDraft() throws Exception {
		Activity create = write("Lakes");
		pick(create);
		// The network is cut after the fields are filled, so only the send itself fails.
		DraftsTest.offline();
		TravelDetailTest.tap(create.getWindow().getDecorView(), "Publish");
		AppRun.idle(1000);
		assertEquals(0, new AVQuery<>("Activity").find().size());
		// Nothing reaches the Activity class, and exactly one draft is stored for the signed-in
		// account.
		assertEquals(1, AppContext.getInstance().getDbHelper().getDraftCount(AccountManager.getCurrentAccount().getId()));
		// The main page offers a retry for the draft.
		assertTrue(AppRun.texts(AppRun.close()).contains("Trip could not be sent, tap to retry"));
	}

	/** The city picker's header row is no city, a cleared search leaves one header, and a recreated picker one list. */
	@Test
	public void cityPickerHeaderSearchAndRecreate() {
		AppRun.online();
		// The picker is built on its own, and setup takes it through create, start and resume.
		ActivityController<CityListActivity> picker = Robolectric.buildActivity(CityListActivity.class).setup();
		AppRun.idle(1000);
		Activity cities = picker.get();
		ListView list = AppRun.view(cities, R.id.lv_city_list);
		// Position 0 is the header row; clicking it must not finish the picker the way a city
		// choice would.
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertFalse(cities.isFinishing());
		TextView search = AppRun.view(cities, R.id.input_search_query);
		search.setText("bei");
		// Typing and then clearing the query runs both the search and its reset. Afterwards the
		// list must still hold exactly one header, not a second one added on the way back.
		search.setText("");
		AppRun.idle(1000);
		assertEquals(1, list.getHeaderViewsCount());
		// recreate rebuilds the activity as a configuration change does; a single fragment
		// afterwards shows the list is not added twice.
		assertEquals(1, picker.recreate().get().getSupportFragmentManager().getFragments().size());
	}
}
