/*
 * Exercises the find-friends page: the suggestions list, search by name or by phone through the
 * search key, an empty search, and a share channel whose app is absent. search drives the text
 * field's editor action and returns the texts between the page's header and its last text. channel
 * opens the page through the main screen's navigator, clicks one channel view and returns the
 * screen that view starts.
 */
package com.sellatec.max.app.view.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.R;
import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.view.activity.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FriendAddTest {

	/** Searches for the text as the keyboard's search key does; returns the search text and the names then shown. */
	static List<String> search(Activity add, String text) {
		EditText field = AppRun.view(add, R.id.user_text_sign);
		field.setText(text);
		// Firing the search IME action runs the same handler as the keyboard's search key, with no
		// keyboard involved.
		field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		AppRun.idle(1000);
		List<String> shown = AppRun.texts(add);
		// Drops the first four texts and the last one. For a search of Bob the result is the
		// search text and then the match, giving ["Bob", "Bob"].
		return shown.subList(4, shown.size() - 1);
	}

	/** The screen a channel of the find-friends page opens, as the main screen reaches it. */
	static Activity channel(Account me, int name) {
		Activity main = HomePageTest.main(me);
		((BaseActivity) main).getPageNavigator().openFriendAdd(false, "Find friends");
		Activity add = AppRun.next(main);
		// The channel view is looked up by the int passed in, so callers must pass the id the page
		// gives that view.
		add.findViewById(name).performClick();
		return AppRun.next(add);
	}

	@Test
	public void findFriends() throws Exception {
		AppRun.online();
		AppRun.signUp("13800000002", "secret2", "Bob");
		// The status is created as Bob, who signed up just before, so his suggestion row shows it
		// under his name.
		UserListsTest.call("status.create", "message", "Hello hills");
		AppRun.signUp("13800000003", "secret3", "Bobby");
		Account amy = AppRun.signUp("13800000001", "secret1", "Amy");
		Activity main = FriendListTest.friendsTab(amy);
		AppRun.click(main, R.id.layout_find_friend);
		Activity add = AppRun.next(main);
		AppRun.idle(1000);

		List<String> shown = AppRun.texts(add);
		assertEquals(Arrays.asList("People you may like", "Bob", "Follow", "Hello hills"), shown.subList(shown.size() - 4, shown.size()));

		// An empty search shows the search_key toast instead of results.
		search(add, "");
		assertEquals(add.getString(R.string.search_key), ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("Bob", "Bob"), search(add, "Bob"));
		// A phone number finds the account whose username it is, here Bobby's.
		assertEquals(Arrays.asList("13800000003", "Bobby"), search(add, "13800000003"));

		// QQ is not installed, so this channel answers with a toast instead of opening anything.
		add.findViewById(R.string.friend_add_channel_qq).performClick();
		AppRun.idle(300);
		assertEquals("QQ is not installed", ShadowToast.getTextOfLatestToast());
	}
}
