/*
 * Launches the app through AppRun, prints each screen's class and texts, and expects the first
 * launch to settle on WelcomeActivity. It then moves the welcome pager to its last page and taps
 * the start button, which must lead to LoginActivity with at least one text shown. Last, it reads
 * seed.json from CloudServer's resources and requests every file path the seed names at
 * CloudServer.ADDRESS, expecting HTTP 200 for each. AppRun.online is called before anything is
 * launched.
 */
package com.sellatec.max.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.avos.avoscloud.CloudServer;
import com.sellatec.max.app.view.activity.LoginActivity;
import com.sellatec.max.app.view.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The start command (README): the app starts from its manifest, the launcher routes as the app's code says,
 * and the screen that shows is printed with its texts. On a first run that is the welcome pages; their start
 * button leads to the login screen. The cloud stand-in serves the files its seed names.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	/**
	 * Prints one indented line for each text AppRun collects, then returns the same activity, so a
	 * call can wrap AppRun.settle directly.
	 */
	static Activity show(Activity activity) {
		System.out.println("Showing: " + activity.getClass().getName());
		for (String text : AppRun.texts(activity)) {
			System.out.println("  " + text);
		}
		return activity;
	}

	@Test
	public void start() throws Exception {
		AppRun.online();
		Activity shown = show(AppRun.settle(AppRun.launch(), 5000));
		assertEquals(WelcomeActivity.class, shown.getClass());

		// swipe to the last page, whose start button leads on
		ViewPager pager = (ViewPager) shown.findViewById(R.id.welcome_pager);
		// The last page index is the adapter count minus one: with three pages that is item 2. The
		// idle afterwards lets the page change finish before the button is clicked.
		pager.setCurrentItem(pager.getAdapter().getCount() - 1);
		AppRun.idle(300);
		AppRun.click(shown, R.id.welcome_start);
		shown = show(AppRun.settle(shown, 1000));
		assertEquals(LoginActivity.class, shown.getClass());
		assertTrue(AppRun.texts(shown).size() > 0);

		// the cloud stand-in serves every file its seed names (pictures, recommended apps, the update)
		String seed = new String(CloudServer.class.getResourceAsStream("seed.json").readAllBytes(), "UTF-8");
		// Group 1 is the path after "localhost:8080/" up to a closing quote, and it must end in a
		// dot and an extension: for localhost:8080/img/a.png" it is img/a.png. Paths without an
		// extension are not matched, so they are not checked.
		Matcher file = Pattern.compile("localhost:8080/([\\w/.-]+\\.\\w+)\"").matcher(seed);
		while (file.find()) {
			URL address = new URL(CloudServer.ADDRESS + file.group(1));
			// The path is the assertion message, so a failure names the file that did not answer
			// 200.
			assertEquals(file.group(1), 200, ((HttpURLConnection) address.openConnection()).getResponseCode());
		}
	}
}
