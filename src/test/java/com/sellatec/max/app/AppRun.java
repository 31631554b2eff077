/*
 * Drives activities by hand with Robolectric controllers, keeping its own back stack in screens
 * and top. start, close and the result methods use it to pause, stop, resume and destroy screens
 * in device order. Almost every step ends with idle, which alternates short real sleeps with
 * running the main looper, so results from real worker threads get delivered. next and settle
 * follow the intents a screen fired; view, click and texts look only at views that are shown.
 * signUp and signIn create real backend users.
 */
package com.sellatec.max.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.avos.avoscloud.AVUser;
import com.sellatec.max.app.account.Account;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: the app as a user runs it under Robolectric. The Application (AppContext) comes from the
 * manifest; screens are started from the launcher or with the intents the app's own navigation builds.
 */
public final class AppRun {

	private AppRun() {
	}

	public static Context context() {
		// The Application that Robolectric built for the current test.
		return RuntimeEnvironment.getApplication();
	}

	/** A connected Wi-Fi network: Robolectric's default network has no type, and the app's tasks refuse to run then. */
	public static void online() {
		ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		// Set as the active network, so the app's connectivity checks see Wi-Fi.
		shadowOf(cm).setActiveNetworkInfo(wifi);
	}

	/**
	 * Lets {@code millis} of the app's clock pass on the main looper, giving the app's worker threads (real
	 * threads, as on a device) time to hand their results back, then runs what they posted.
	 */
	public static void idle(long millis) {
		// Example: idle(300) advances the clock in three 100 ms steps, each after a 5 ms sleep. It
		// then drains the looper 20 times with 10 ms sleeps, about 215 ms of real time in all.
		long step = 100;
		for (long t = 0; t < millis; t += step) {
			pause(5);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
		}
		// These draining rounds run tasks that worker threads post late, without moving the clock
		// any further.
		for (int i = 0; i < 20; i++) {
			pause(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static void pause(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// Restores the interrupt flag, so the interruption is not lost.
			Thread.currentThread().interrupt();
		}
	}

	/** Starts the activity the manifest names as launcher, as the home screen would. */
	public static Activity launch() {
		// The launcher always starts a fresh stack.
		screens.clear();
		top = null;
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context().getPackageName());
		// Uses the first activity the manifest registers for the launcher intent.
		ResolveInfo info = context().getPackageManager().queryIntentActivities(main, 0).get(0);
		main.setClassName(context(), info.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return start(main);
	}

	/** The screens started so far, as the system keeps them: the one on top is resumed, the others are stopped. */
	private static final java.util.Map<Activity, ActivityController<? extends Activity>> screens = new java.util.LinkedHashMap<>();
	private static Activity top;

	/** Starts the screen the intent names on top of the one showing, which pauses and stops as on a device. */
	public static Activity start(Intent intent) {
		// A screen from a different Application is left over from an earlier test, so the stack is
		// dropped.
		if (top != null && top.getApplication() != context()) {
			screens.clear();
			top = null;
		}
		Activity below = top;
		if (below != null) {
			// The screen below pauses before the new one is created, as on a device.
			screens.get(below).pause();
		}
		try {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			// setup runs the new screen through create, start and resume.
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
			top = controller.get();
			screens.put(top, controller);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
		if (below != null) {
			// Stopped only after the new screen shows; a screen that called finish is also
			// destroyed and forgotten.
			screens.get(below).stop();
			if (below.isFinishing()) {
				screens.remove(below).destroy();
			}
		}
		idle(300);
		return top;
	}

	/** Closes the screen showing (as back or finish() does) and resumes the one below it, which is returned. */
	public static Activity close() {
		ActivityController<? extends Activity> closing = screens.remove(top);
		closing.pause();
		top = null;
		// The last remaining key, the newest screen left, becomes top.
		for (Activity a : screens.keySet()) {
			top = a;
		}
		if (top != null) {
			// The screen below restarts and resumes before the closing one stops and is destroyed.
			screens.get(top).restart().resume();
		}
		closing.stop().destroy();
		idle(300);
		return top;
	}

	/** The screen that {@code from} has started since it was last asked, started in turn; null when it started none. */
	public static Activity next(Activity from) {
		// Each call consumes the recorded start, so the same start is never followed twice.
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null) {
			// Screens started through the application context are recorded there instead.
			intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		// Intents with no component, such as implicit ones, are not followed.
		return intent == null || intent.getComponent() == null ? null : start(intent);
	}

	/** Lets {@code millis} pass and follows every screen that opens meanwhile; returns the one that shows last. */
	public static Activity settle(Activity activity, long millis) {
		idle(millis);
		// Each new screen becomes the one asked next, so a chain of screens is followed to its
		// end.
		for (Activity next = next(activity); next != null; next = next(activity)) {
			activity = next;
			idle(millis);
		}
		return activity;
	}

	/** The shown view with this id (a screen may hold several, e.g. one per pager page); fails when none shows. */
	@SuppressWarnings("unchecked")
	public static <T extends View> T view(Activity activity, int id) {
		List<View> found = new ArrayList<>();
		findShown(activity.getWindow().getDecorView(), id, found);
		if (found.isEmpty()) {
			throw new AssertionError("no shown view " + activity.getResources().getResourceEntryName(id));
		}
		// With several matches, the first in layout order is returned.
		return (T) found.get(0);
	}

	private static void findShown(View view, int id, List<View> out) {
		if (!view.isShown()) {
			// A hidden view hides its whole subtree, so the search stops there.
			return;
		}
		if (view.getId() == id) {
			out.add(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				findShown(((ViewGroup) view).getChildAt(i), id, out);
			}
		}
	}

	/** Taps the shown view with this id and lets the app react. */
	public static void click(Activity activity, int id) {
		view(activity, id).performClick();
		idle(300);
	}

	/** The texts a user sees on the screen: every shown TextView's text and hint, in layout order. */
	public static List<String> texts(Activity activity) {
		List<String> out = new ArrayList<>();
		collect(activity.getWindow().getDecorView(), out);
		return out;
	}

	private static void collect(View view, List<String> out) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// An empty text falls back to the hint, as an empty field shows its hint.
			CharSequence s = text.getText().length() > 0 ? text.getText() : text.getHint();
			if (s != null && s.toString().trim().length() > 0) {
				out.add(s.toString().trim());
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}

	/** A user registered on the backend with this phone and password, signed in as the app keeps its account. */
	public static Account signUp(String phone, String password, String name) throws Exception {
		Account account = new Account();
		account.setUsername(phone);
		account.setMobilePhoneNumber(phone);
		account.setPassword(password);
		account.setName(name);
		account.signUp();
		// Logging in with Account.class returns the signed-in user as an Account, carrying the
		// server's object id.
		return (Account) AVUser.logIn(phone, password, Account.class);
	}

	/** The screen showing gets the result of a screen it started outside the app (camera, crop...). */
	public static void result(Intent request, int resultCode, Intent data) {
		answer(top, request, resultCode, data);
	}

	/** {@link #signUp} after the app's start (AppInitRunnable), then the chat and IM set up as a sign-in does (settingIM). */
	public static Account signIn(String phone, String password, String name) throws Exception {
		Account account = signUp(phone, password, name);
		idle(300);
		// Runs the IM setup the app performs after a sign-in.
		com.sellatec.max.app.account.AccountManager.settingIM();
		return account;
	}

	/** Starts a screen as the system does from outside the app (a link, a notification, a crash): in a new task. */
	public static Activity open(Intent intent) {
		return start(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	/**
	 * Answers the screen (a picker, the camera) that {@code activity} last started for a result, as the system
	 * does when that screen closes: the activity gets the result and shows again.
	 */
	public static void result(Activity activity, int resultCode, Intent data) {
		// The for-result start that Robolectric recorded for this activity becomes the request
		// being answered.
		answer(activity, shadowOf(activity).getNextStartedActivityForResult().intent, resultCode, data);
	}

	/** Closes the screen showing, which was started for a result, and hands its result to the screen below first. */
	public static Activity closeWithResult() {
		Activity picker = top;
		Activity below = null;
		for (Activity a : screens.keySet()) {
			// Ends as the newest screen other than the picker.
			below = a == picker ? below : a;
		}
		// The picker's own intent serves as the request, and its setResult values as the answer.
		shadowOf(below).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		return close();
	}

	/** An outside app (camera, cropper) that {@code activity} started for a result answers: the screen stops while it shows, then gets the result and resumes. */
	public static void answer(Activity activity, Intent request, int resultCode, Intent data) {
		ActivityController<? extends Activity> controller = screens.get(activity);
		// The result is delivered before resume, as a device calls onActivityResult before
		// onResume.
		controller.pause().stop().restart();
		shadowOf(activity).receiveResult(request, resultCode, data);
		controller.resume();
		idle(300);
	}
}
