/*
 * Builds a history holding one run on the server and one kept only on this device, then checks the
 * merged list, deletion and the detail. history() is the setup both tests start from, and
 * longPressAndConfirm drives the delete dialog. Both runs come from TWO_KM, so each row shows 2.00
 * km in 00:10:00. Its pace is 600 s / 2 km = 300 s per km, printed as 05'00''.
 */
package com.sellatec.max.app.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.avos.avoscloud.AVCloud;
import com.avos.avoscloud.AVQuery;
import com.avoscloud.leanchatlib.db.RunningTable;
import com.avoscloud.leanchatlib.model.Running;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.R;
import com.sellatec.max.app.sns.ShareObject;
import com.sellatec.max.app.view.activity.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/**
 * The run history (this device's runs with the server's), a run's detail and its share, its pace per km.
 */
@RunWith(RobolectricTestRunner.class)
public class RunningHistoryTest {

	/**
	 * One run as JSON: 2000 m in 600 s, with per-km splits. The pace screen shows the first km at
	 * 290 s and the second at 310 s, 20 s slower than the first.
	 */
	static final String TWO_KM = "{\"distance\":2000,\"timespan\":600,\"calorie\":120,\"time\":\"2026-12-01 08:00:00\","
			+ "\"paceInfo\":{\"averagePace\":300,\"maxPace\":290,\"paceInfo\":[{\"distance\":1000,\"timespan\":290,\"pace\":290},"
			+ "{\"distance\":2000,\"timespan\":600,\"pace\":310,\"subPaceTime\":20}]}}";

	/**
	 * Locations as a list of segments, each a list of points; this has one segment of two points.
	 */
	static final String TRACK = "[[{\"latitude\":39.9,\"longitude\":116.4},{\"latitude\":39.918,\"longitude\":116.4}]]";

	/** Ann's main screen; the server holds a run of hers from another device, this device one not yet uploaded. */
	static Activity history() throws Exception {
		Activity main = LokerTabTest.main("13800000001", "Ann", 0);
		// The map gets its own id and the parsed track before it is sent as the single element of
		// runningInfos.
		Map<String, Object> other = JSON.parseObject(TWO_KM);
		other.put("runningId", "other-device");
		other.put("locations", JSON.parse(TRACK));
		AVCloud.callFunction("running.create", Collections.singletonMap("runningInfos", Collections.singletonList(other)));
		Running local = JSON.parseObject(TWO_KM, Running.class);
		local.setRunningId("this-device");
		// An earlier time than the server run's, so in the newest-first list this run is the
		// second row, which the tests rely on.
		local.setTime("2026-11-20 07:00:00");
		local.setLocations(TRACK);
		RunningTable.getCurrentUserInstance().saveRunning(local);
		((BaseActivity) main).getPageNavigator().openRunningHistory();
		return AppRun.next(main);
	}

	static void longPressAndConfirm(ListView list, int row) {
		// The long press opens a confirmation dialog, and its positive button starts the delete.
		// The half-second idle lets the result land before the caller asserts.
		list.getChildAt(row).performLongClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppRun.idle(500);
	}

	@Test
	public void historyMergesTheServersRunsAndDeletesFromBoth() throws Exception {
		Activity history = history();
		AppRun.idle(1000);
		assertEquals(Arrays.asList("Run history", "12月", "01日 08:00", "2.00", "00:10:00", "05'00''",
				"11月", "20日 07:00", "2.00", "00:10:00", "05'00''"), AppRun.texts(history));

		// the server's run goes from the list, the device and the server
		ListView list = AppRun.view(history, R.id.list_running_history);
		// Row 0 is the server's run; its id is kept to look it up locally and on the server after
		// the delete.
		String id = ((Running) list.getItemAtPosition(0)).getRunningId();
		longPressAndConfirm(list, 0);
		assertEquals(1, list.getCount());
		assertEquals(null, RunningTable.getCurrentUserInstance().selectRunning(id));
		// On the server the row stays and is flagged deleted rather than removed.
		assertTrue(new AVQuery<>("Running").get(id).getBoolean("deleted"));

		// one the server never got cannot be deleted there, and stays
		longPressAndConfirm(list, 0);
		assertEquals("Could not delete the run", ShadowToast.getTextOfLatestToast());
		assertEquals(1, RunningTable.getCurrentUserInstance().getCount());
	}

	@Test
	public void detailShowsTheRunItsPaceAndSharesASnapshotWithItsQrCode() throws Exception {
		Activity history = history();
		AppRun.idle(1000);
		((ListView) AppRun.view(history, R.id.list_running_history)).getChildAt(1).performClick();
		Activity info = AppRun.next(history);
		AppRun.idle(1000);
		// this device's run is uploaded as the detail opens
		assertEquals(Arrays.asList("轨迹", "Run saved", "2.00km", "2026-11-20 07:00", "00:10:00", "05'00''", "120", "Pace"),
				AppRun.texts(info));
		assertEquals(1, new AVQuery<>("Running").whereEqualTo("localId", "this-device").count());

		AppRun.click(info, R.id.layout_pace);
		Activity pace = AppRun.next(info);
		assertEquals(Arrays.asList("Pace", "1", "04:50", "04'50''", "2", "10:00", "05'10''", "+00'20''"), AppRun.texts(pace));
		AppRun.close();

		// the QR code shows under the snapshot, which the share uploads
		AppRun.view(info, R.id.rightContainer).findViewById(R.id.imageBtn).performClick();
		AppRun.idle(1000);
		String url = ((ShareObject) AppRun.next(info).getIntent().getSerializableExtra("data")).getUrl();
		// The share URL holds the uploaded file's id after its first "=". A positive size shows
		// the snapshot really reached storage.
		assertTrue(new AVQuery<>("_File").get(url.substring(url.indexOf("=") + 1)).getInt("size") > 0);
		Bitmap qr = ((BitmapDrawable) ((ImageView) info.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
		int[] pixels = new int[qr.getWidth() * qr.getHeight()];
		qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
		for (int i = 0; i < pixels.length; i++) {
			// Pixels with value 0 are fully transparent. They become opaque white so the decoder
			// reads them as light background instead of dark.
			pixels[i] = pixels[i] == 0 ? 0xffffffff : pixels[i];
		}
		assertEquals("www.qr-share.example", new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());
	}
}
