/*
 * Drives the chat screen once in Robolectric. A backend conversation from Bob fills the messages
 * tab, and tapping its first row opens ChatLeanActivity. The test then sends a text, a camera
 * photo and a located place, and checks both Bob's received list and the screen's message list.
 * The class-level Config installs ShadowPlaceGeocoder, so the place row's address text is fixed.
 * ChatRun builds the accounts, clients and conversations, and AppRun moves between activities, so
 * each screen must be reached with next before anything is clicked on it.
 */
package com.sellatec.max.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMLocationMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.R;
import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.im.ChatRun;
import com.sellatec.max.app.view.MainTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Chat: a room of the messages tab opens the conversation; text, a photo and a place sent
 * there show and reach the other user's client; an avatar opens the home page, the header the
 * conversation's details.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ChatLeanActivityTest.ShadowPlaceGeocoder.class)
public class ChatLeanActivityTest {

	/** The geocoder finds one street for every point. */
	@Implements(Geocoder.class)
	public static class ShadowPlaceGeocoder {
		/**
		 * Every lookup returns the same single address, whatever the coordinates or maxResults.
		 * The place row later shows its locality and thoroughfare joined with no separator.
		 */
		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
			Address address = new Address(Locale.CHINA);
			address.setLocality("Beijing");
			address.setThoroughfare("Chang'an Avenue");
			return Collections.singletonList(address);
		}
	}

	@Test
	public void sendsTextPhotoAndPlaceToTheOtherClient() throws Exception {
		// users[0] is Bob and users[1] is Alice; the app runs as Alice, since what the chat sends
		// arrives at Bob's client.
		Account[] users = ChatRun.friends("Bob", "Alice");
		AVIMClient bob = ChatRun.client(users[0]);
		// Taken before anything is sent and read only after the sends, so this list has to fill as
		// messages arrive.
		final List<AVIMTypedMessage> bobGot = ChatRun.received(users[0]);
		// Gives the messages tab a room to show at row 0.
		ChatRun.send(ChatRun.conversation(bob, users[1]), "hello alice");
		Activity main = ChatRun.main(MainTab.MESSAGE);
		ChatRun.tapRow(main, R.id.travel_list_listview, 0);
		Activity chat = AppRun.next(main);
		assertEquals(ChatLeanActivity.class, chat.getClass());
		// Opening the chat keeps the main screen on the stack, which the closing step relies on to
		// return to it.
		assertFalse(main.isFinishing());
		assertTrue(AppRun.texts(chat).contains("hello alice"));

		((EditText) AppRun.view(chat, R.id.textEdit)).setText("hi bob");
		// The sent text shows in the chat's own list as well as reaching Bob.
		AppRun.click(chat, R.id.sendBtn);
		assertTrue(AppRun.texts(chat).contains("hi bob"));

		// The add panel has to be shown before its camera or location button can be clicked.
		AppRun.click(chat, R.id.showAddBtn);
		AppRun.click(chat, R.id.addCameraBtn);
		Intent camera = shadowOf(chat).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The camera result is delivered with no data intent after takePhoto has handled the
		// capture intent.
		ChatRun.takePhoto(camera);
		AppRun.result(camera, Activity.RESULT_OK, null);

		// A GPS fix is simulated before the picker opens, so it has a current position; 39.9 is
		// the latitude checked later on Bob's location message.
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(39.9);
		here.setLongitude(116.4);
		here.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) chat.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
		AppRun.click(chat, R.id.showAddBtn);
		AppRun.click(chat, R.id.addLocationBtn);
		Activity picker = AppRun.next(chat);
		// Gives the picker time to take the fix and resolve its address through the shadow
		// geocoder before Send is clicked.
		AppRun.idle(500);
		AppRun.click(picker, R.id.location_btn_send);
		// Closing the picker returns its result to the chat, which then sends the place.
		AppRun.closeWithResult();

		// Three messages in send order: text, image, location; the image must carry a non-empty
		// file URL.
		assertEquals(3, bobGot.size());
		assertEquals("hi bob", ((AVIMTextMessage) bobGot.get(0)).getText());
		assertTrue(((AVIMImageMessage) bobGot.get(1)).getFileUrl().length() > 0);
		assertEquals(39.9, ((AVIMLocationMessage) bobGot.get(2)).getLocation().getLatitude(), 1e-9);
		ListView messages = AppRun.view(chat, R.id.messageListView);
		// Four rows are Bob's greeting plus the three sent, so row 3 is the place and row 0 is
		// Bob's message.
		assertEquals(4, messages.getCount());
		TextView place = messages.getAdapter().getView(3, null, messages).findViewById(R.id.textContent);
		// Expected text traced: the chat_position string, one space, then locality and
		// thoroughfare concatenated.
		assertEquals(chat.getString(R.string.chat_position) + " BeijingChang'an Avenue", place.getText().toString());
		// Row 0's avatar is Bob's, so the home page must open with his objectId as userId.
		messages.getAdapter().getView(0, null, messages).findViewById(R.id.avatar).performClick();
		Intent home = shadowOf(chat).getNextStartedActivity();
		assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
		assertEquals(users[0].getObjectId(), home.getStringExtra("userId"));
		// The header's right image button opens the conversation's details.
		AppRun.view(chat, R.id.rightContainer).findViewById(R.id.imageBtn).performClick();
		assertEquals(ChatDetailActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
		// Back returns to the messages tab with the room read
		assertEquals(main, AppRun.close());
		// the room's badge is gone: only the system messages' count (Bob's follow) is left
		assertTrue(AppRun.texts(main).contains("[Location] BeijingChang'an Avenue"));
		assertEquals(1, Collections.frequency(AppRun.texts(main), "1"));
	}
}
