/*
 * Drives a run from simulated GPS fixes. fix() feeds LocationManager, running() opens the run
 * screen from a travel-tab banner, and stop() pauses, stops and confirms. The LoadingSoundPool
 * shadow makes sounds report loaded so the spoken prompts play, and played() polls every pool for
 * one resource. The first test also saves the runner's height, weight and gender, and checks that
 * calories use that weight. The second shows that a weak fix asks before starting and that an
 * empty run is dropped.
 */
package com.sellatec.max.app.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avoscloud.leanchatlib.db.RunningTable;
import com.avoscloud.leanchatlib.model.Running;
import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.R;
import com.sellatec.max.app.view.activity.RunningInfoActivity;
import com.sellatec.max.app.view.widget.EcoGallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A run tracked from Android's location with spoken prompts, saved and uploaded; the runner's
 * settings that its calories are counted with.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RunningTest.LoadingSoundPool.class)
public class RunningTest {

	/** A sound pool whose sounds load in a moment, as on a device (Robolectric's never report loaded). */
	@Implements(SoundPool.class)
	public static class LoadingSoundPool extends ShadowSoundPool {
		/**
		 * Every pool that registered a load listener. It is static, so it outlives a test unless
		 * cleared, which the first test does before opening the run screen.
		 */
		static final List<LoadingSoundPool> pools = new CopyOnWriteArrayList<>();
		@RealObject
		SoundPool pool;
		SoundPool.OnLoadCompleteListener listener;

		@Implementation
		protected void setOnLoadCompleteListener(SoundPool.OnLoadCompleteListener listener) {
			this.listener = listener;
			pools.add(this);
		}

		@Implementation
		protected int load(Context context, int resId, int priority) {
			int id = super.load(context, resId, priority);
			// The callback is posted rather than called, so it fires once the main looper runs,
			// after load has returned its id. Status 0 means success.
			new Handler(Looper.getMainLooper()).post(() -> listener.onLoadComplete(pool, id, 0));
			return id;
		}

		/** Whether a sound of this resource has played (by now, or within a few seconds). */
		static boolean played(int resId) {
			// Up to 30 rounds of 100 ms, so a prompt has about 3 s of app time to play before this
			// gives up.
			for (int i = 0; i < 30; i++) {
				AppRun.idle(100);
				if (pools.stream().anyMatch(p -> p.wasResourcePlayed(resId))) {
					return true;
				}
			}
			return false;
		}
	}

	/** A GPS fix this accurate (metres) at this position, at 3 m/s. */
	static void fix(double latitude, float accuracy) {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(116.4);
		fix.setAccuracy(accuracy);
		// The readouts after the first stretch match this speed: 3 × 3.6 = 10.80 km/h, and 1000 /
		// 3 ≈ 333 s per km is 05'33''.
		fix.setSpeed(3);
		fix.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) AppRun.context().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
	}

	/** The run screen, opened by the travel tab's "LokerRunner" banner (the fifth). */
	static Activity running(Activity main) {
		Activity run = ShopTest.banner(main, 4);
		AppRun.idle(1000);
		return run;
	}

	static void stop(Activity run) {
		AppRun.click(run, R.id.btn_pause);
		AppRun.click(run, R.id.btn_stop);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppRun.idle(500);
	}

	@Test
	public void aRunIsTrackedAnnouncedSavedAndUploadedWithTheRunnersWeight() throws Exception {
		// Clears pools left by earlier tests so played() only sees this run's sounds.
		LoadingSoundPool.pools.clear();
		Activity main = LokerTabTest.main("13800000001", "Ann", 0);
		fix(39.9, 10);
		Activity run = running(main);
		assertTrue(AppRun.texts(run).contains("GPS: strong"));

		// the runner's settings, from the run screen
		AppRun.click(run, R.id.btn_setting);
		Activity settings = AppRun.next(run);
		AppRun.click(settings, R.id.tv_man);
		((EcoGallery) AppRun.view(settings, R.id.gallery_height)).setSelection(175 - 80);
		((EcoGallery) AppRun.view(settings, R.id.gallery_width)).setSelection(80 - 30);
		AppRun.idle(300);
		AppRun.click(settings, R.id.btn_save);
		AppRun.idle(500);
		assertEquals("信息已保存", ShadowToast.getTextOfLatestToast());
		AVObject me = new AVQuery<>("_User").get(AVUser.getCurrentUser().getObjectId());
		assertEquals(175, me.getInt("height"));
		assertEquals(80, me.getInt("weight"));
		assertEquals("男", me.getString("runningGender"));
		AppRun.close();

		// a countdown, then a kilometre and more north; a pause; the last stretch
		AppRun.click(run, R.id.btn_start);
		// Four seconds for the countdown that the start button begins.
		AppRun.idle(4000);
		for (int i = 1; i <= 5; i++) {
			// Each step is 0.002° of latitude, about 222 m. Five steps reach 0.01°, about 1.11 km,
			// the distance asserted next.
			fix(39.9 + i * 0.002, 10);
			AppRun.idle(2000);
		}
		assertTrue(AppRun.texts(run).containsAll(java.util.Arrays.asList("1.11", "00:00:11", "05'33''", "10.80")));
		assertTrue(LoadingSoundPool.played(R.raw.run_32_start));
		assertTrue(LoadingSoundPool.played(R.raw.run_22_had));
		AppRun.click(run, R.id.btn_pause);
		assertTrue(LoadingSoundPool.played(R.raw.run_15_pause));
		fix(39.92, 10);
		AppRun.idle(4000);
		AppRun.click(run, R.id.btn_start_small);
		assertTrue(LoadingSoundPool.played(R.raw.run_16_resume));
		fix(39.921, 10);
		AppRun.idle(2000);
		stop(run);
		assertTrue(LoadingSoundPool.played(R.raw.run_18_rest));

		// kept on the device and on the server, with calories for 80 kg; the detail shows
		Activity info = AppRun.next(run);
		assertEquals(RunningInfoActivity.class, info.getClass());
		AppRun.idle(1000);
		Running saved = RunningTable.getCurrentUserInstance().selectRunnings().get(0);
		// The saved track has two segments, one on each side of the pause.
		assertEquals(2, RunningInfoActivity.parseLocations(saved.getLocations()).size());
		// Calories are weight × km × 1.036. With the saved 80 kg, a 1110 m run gives 80 × 1110 ×
		// 1.036 / 1000 ≈ 92.0.
		assertEquals(80 * saved.getDistance() * 1.036 / 1000, saved.getCalorie(), 0.01);
		AVObject uploaded = new AVQuery<>("Running").get(saved.getRunningId());
		assertEquals(saved.getDistance(), ((Number) uploaded.get("distance")).doubleValue(), 0.01);
		assertTrue(AppRun.texts(info).contains("Run saved"));
	}

	@Test
	public void withAWeakSignalTheRunnerIsAskedAndARunWithoutDistanceIsNotSaved() throws Exception {
		Activity main = LokerTabTest.main("13800000001", "Ann", 0);
		// An accuracy of 80 m is reported as a weak signal, against 10 m as strong in the first
		// test.
		fix(39.9, 80);
		Activity run = running(main);
		assertTrue(AppRun.texts(run).contains("GPS: weak"));
		AppRun.click(run, R.id.btn_start);
		// With a weak signal the start only opens a dialog; the run begins once its continue
		// option is clicked.
		assertFalse(AppRun.texts(run).contains("Pause"));
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue).performClick();
		AppRun.idle(4000);
		assertTrue(AppRun.texts(run).contains("Pause"));
		stop(run);
		assertEquals("无效的运动记录", ShadowToast.getTextOfLatestToast());
		assertEquals(0, RunningTable.getCurrentUserInstance().getCount());
		// No fix moved the runner, so stopping saves nothing and opens no detail screen.
		assertNull(AppRun.next(run));
	}
}
