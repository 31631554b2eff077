/*
 * Checks the add-friends-from-contacts screen against a fake contacts provider. The provider is
 * registered with Robolectric's ShadowContentResolver under the contacts authority. PhoneContacts
 * keeps a single MatrixCursor that every query returns, and contact() inserts rows through the
 * app's own content resolver. For that reason the provider must be registered before the first
 * contact() call. The test signs up users and opens the contacts channel. It expects a contact
 * whose number matches a user to get Follow and any other contact to get Invite, and then taps
 * each button.
 */
package com.sellatec.max.app.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.ListView;
import android.widget.TextView;

import com.avos.avoscloud.AVQuery;
import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.R;
import com.sellatec.max.app.account.Account;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ContactListTest {

	/** The phone's contacts app: the phone numbers it holds. */
	static class PhoneContacts extends ContentProvider {
		/**
		 * These are the columns the screen reads. Rows accumulate here for the provider's
		 * lifetime.
		 */
		final MatrixCursor rows = new MatrixCursor(new String[] {Phone.DISPLAY_NAME, Phone.SORT_KEY_PRIMARY, Phone.CONTACT_ID, Phone.NUMBER});

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			// The uri, projection, selection and sort order are ignored, and the same cursor is
			// returned every time.
			return rows;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// The display name doubles as the sort key, and the current row count becomes the
			// contact id. The first insert gets id 0 and the second gets id 1. The call returns
			// the uri it was given.
			rows.addRow(new Object[] {values.get(Phone.DISPLAY_NAME), values.get(Phone.DISPLAY_NAME), rows.getCount(), values.get(Phone.NUMBER)});
			return uri;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			// Nothing is ever removed or changed here, so delete and update both report zero rows.
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/**
	 * Writes one phone row with only a name and a number. The provider fills in the other columns
	 * itself.
	 */
	static void contact(String name, String phone) {
		ContentValues values = new ContentValues();
		values.put(Phone.DISPLAY_NAME, name);
		values.put(Phone.NUMBER, phone);
		AppRun.context().getContentResolver().insert(Phone.CONTENT_URI, values);
	}

	@Test
	public void phoneContacts() throws Exception {
		AppRun.online();
		// Registration comes before contact() so that both inserts reach this provider.
		ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new PhoneContacts());
		// Bob's number is stored with spaces, while he signs up as 13800000002. The Follow row for
		// Bob shows that the screen still matches the two.
		contact("Bob", "138 0000 0002");
		contact("Zoe", "13900000009");
		AppRun.signUp("13800000002", "secret2", "Bob");
		// Amy signs up last, so she is the current user when the channel opens.
		Account amy = AppRun.signUp("13800000001", "secret1", "Amy");
		Activity contacts = FriendAddTest.channel(amy, R.string.friend_add_channel_contact);
		AppRun.idle(2000);
		// Two Contact records are expected, one for each phone contact.
		assertEquals(2, new AVQuery<>("Contact").count());
		// Text 0 is skipped. The next eight are, for each contact sorted B before Z: the section
		// letter, the name, the match line or number, and the action.
		assertEquals(Arrays.asList("B", "Bob", "Max: Bob", "Follow", "Z", "Zoe", "13900000009", "Invite"), AppRun.texts(contacts).subList(1, 9));

		tap(contacts, "Follow");
		// Index 4 of the full text list is Bob's action button, which now reads Following.
		assertEquals("Following", AppRun.texts(contacts).get(4));
		assertEquals(1, new AVQuery<>("Follow").whereEqualTo("user", amy.getId()).count());
		tap(contacts, "Invite");
		Intent sms = shadowOf(contacts).getNextStartedActivity();
		// Inviting a non-user starts a SENDTO intent to Zoe's number as it was stored.
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:13900000009", sms.getDataString());
	}

	/** Taps the action button that reads {@code text} on the contacts list. */
	static void tap(Activity contacts, String text) {
		ListView list = AppRun.view(contacts, R.id.listview);
		// Only attached child views are scanned, so the target row must be on screen. Every button
		// whose text matches is clicked, not only the first.
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView button = list.getChildAt(i).findViewById(R.id.contact_btn_action);
			if (button != null && button.getText().toString().equals(text)) {
				button.performClick();
			}
		}
		AppRun.idle(1000);
	}
}
