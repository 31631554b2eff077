/*
 * Checks that CustomActivityOnCrash, installed on the running app, turns an uncaught exception
 * into a started crash-screen intent. The screen's two buttons either start SplashActivity or
 * store the stack trace as an AndroidCrashLog object and finish. Every step that makes the library
 * end the process runs through untilExit, which turns System.exit into an exception for that step
 * only. The crash intent is taken from the application's started activities, and the screen is
 * then opened by hand.
 */
package com.sellatec.max.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.Permission;
import java.util.List;

/**
 * An uncaught exception opens the crash screen, which restarts the app from its launcher or saves the trace to
 * the backend and closes the app.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomCrashActivityTest {

	/** Runs a step after which the crash library ends the process; the test's JVM refuses the exit. */
	@SuppressWarnings("removal")
	private static void untilExit(Runnable step) {
		// The manager allows every permission except exit, which throws, so the step stops exactly
		// where the process would end.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			step.run();
		} catch (SecurityException exit) {
			// here the process ends
		} finally {
			// Removed in finally, so later code runs without the exit check even when the step
			// fails some other way.
			System.setSecurityManager(null);
		}
		AppRun.idle(500);
	}

	@Test
	public void aCrashShowsTheCrashScreenWhichRestartsOrSavesTheLog() throws Exception {
		AppRun.online();
		AppRun.settle(AppRun.launch(), 5000);
		// the library installs once per process; this JVM has run other apps before, so bind it to this one
		Thread.setDefaultUncaughtExceptionHandler(null);
		CustomActivityOnCrash.install(AppRun.context());
		// Calls the library's handler directly, as if the current thread had thrown; the saved
		// trace is later checked for this message.
		untilExit(() -> Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom")));

		Intent crash = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		AppRun.close(); // the library finished the screen that showed, and the process ended
		final Activity screen = AppRun.open(crash);
		assertEquals(CustomCrashActivity.class, screen.getClass());
		assertTrue(AppRun.texts(screen).contains(screen.getString(R.string.crash_message)));

		// Restart and save both end the process, so each click runs inside untilExit.
		untilExit(() -> screen.findViewById(R.id.btn_restart).performClick());
		// Restart goes back through the launcher's SplashActivity.
		assertEquals(SplashActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		untilExit(() -> screen.findViewById(R.id.btn_show_error).performClick());
		List<AVObject> logs = new AVQuery<>("AndroidCrashLog").find();
		// Exactly one log is expected, so the restart click must not have saved one.
		assertEquals(1, logs.size());
		assertTrue(logs.get(0).getString("stackTrace").contains("IllegalStateException: boom"));
		assertTrue(screen.isFinishing());
	}
}
