/*
 * Edits one's own profile on the edit page reached from the home page's Edit button, then reads
 * the stored user back from the backend. choose walks a dialog's view tree and clicks the text
 * that matches. input opens a one-field page, types into it and saves. avatar opens the avatar
 * sheet, and crop answers the cropper the edit page started. editProfile sets a gender, a blank
 * and then a real name, a bio, a city and a camera avatar; avatarFromAlbum takes the avatar from a
 * gallery backed by a cursor with a single file.
 */
package com.sellatec.max.app.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVUser;
import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.R;
import com.sellatec.max.app.account.Account;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class HomeEditTest {

	/** Taps the item of the dialog showing that reads {@code text}. */
	static void choose(View view, String text) {
		// Clicks every TextView whose text matches exactly, searching depth first; a view that is
		// neither a matching text nor a group is ignored.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			view.performClick();
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				choose(((ViewGroup) view).getChildAt(i), text);
			}
		}
	}

	/** Types into the one-field page the row opens and saves it; returns the page. */
	static Activity input(Activity edit, int row, String text) {
		AppRun.click(edit, row);
		Activity input = AppRun.next(edit);
		((EditText) AppRun.view(input, R.id.et_input)).setText(text);
		AppRun.click(input, R.id.textBtn);
		AppRun.idle(1000);
		return input;
	}

	/** The edit page, opened by the Edit button of one's own home page. */
	static Activity edit(Account me) {
		Activity home = HomePageTest.home(me, me.getId());
		AppRun.view(home, R.id.rightContainer).findViewById(R.id.textBtn).performClick();
		Activity edit = AppRun.next(home);
		AppRun.idle(1000);
		return edit;
	}

	/** Taps the avatar row and the sheet's item that reads {@code item}. */
	static void avatar(Activity edit, int item) {
		AppRun.click(edit, R.id.home_edit_layout_avatar);
		// The sheet is the latest dialog shown; its item is matched by the text the string
		// resource resolves to.
		choose(ShadowDialog.getLatestDialog().getWindow().getDecorView(), edit.getString(item));
	}

	/** The cropper the edit page starts answers with the photo, which is then uploaded. */
	static void crop(Activity edit, Bitmap photo) {
		// Takes the next activity the edit page started for a result, so crop must follow the step
		// that launches the cropper.
		Intent crop = shadowOf(edit).getNextStartedActivityForResult().intent;
		// The cropped bitmap is returned under the data extra.
		AppRun.answer(edit, crop, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		// The longer wait covers the upload of the avatar file.
		AppRun.idle(2000);
	}

	@Test
	public void editProfile() throws Exception {
		AppRun.online();
		Account me = AppRun.signUp("13800000001", "secret1", "Amy");
		Activity edit = edit(me);

		AppRun.click(edit, R.id.home_edit_layout_gender);
		choose(ShadowDialog.getLatestDialog().getWindow().getDecorView(), edit.getString(R.string.home_gender_women));
		AppRun.idle(1000);

		// A name of two spaces is refused: the toast shows and the input page stays open.
		Activity input = input(edit, R.id.layout_remark_name, "  ");
		assertEquals("The name cannot be empty", ShadowToast.getTextOfLatestToast());
		assertFalse(input.isFinishing());
		((EditText) AppRun.view(input, R.id.et_input)).setText("Amelia");
		AppRun.click(input, R.id.textBtn);
		AppRun.idle(1000);
		edit = AppRun.close();
		input(edit, R.id.layout_sign, "Likes hills");
		edit = AppRun.close();

		AppRun.click(edit, R.id.home_edit_layout_city);
		Activity cities = AppRun.next(edit);
		AppRun.idle(1000);
		GridView hot = AppRun.view(cities, R.id.gv_domestic_hot_city);
		// Position 1 of the hot-city grid is the city asserted below.
		hot.performItemClick(hot.getChildAt(1), 1, 1);
		// The city picker closes with its result, which the edit page shows after the wait.
		edit = AppRun.closeWithResult();
		AppRun.idle(1000);
		assertTrue(AppRun.texts(edit).toString(), AppRun.texts(edit).containsAll(java.util.Arrays.asList("Amelia", "Likes hills", "成都", "女")));

		// the avatar: a camera photo, cropped, uploaded as a file
		avatar(edit, R.string.dialog_gallery_take_photo);
		// The camera intent names an output Uri. The test writes a 40 by 40 PNG to that path as a
		// camera would, then answers with no data.
		Intent camera = shadowOf(edit).getNextStartedActivityForResult().intent;
		Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		try (FileOutputStream out = new FileOutputStream(((android.net.Uri) camera.getParcelableExtra("output")).getPath())) {
			photo.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		AppRun.answer(edit, camera, Activity.RESULT_OK, null);
		crop(edit, photo);

		// Fetching the user from the backend checks what was saved, not merely what the page
		// shows.
		AVUser stored = AVUser.getQuery().get(me.getId());
		assertEquals("Amelia", stored.getString("name"));
		assertEquals("女", stored.getString("gender"));
		assertEquals("Likes hills", stored.getString("bio"));
		assertEquals("成都", stored.getString("city"));
		assertTrue(stored.get("avatar") instanceof AVFile);
	}

	/** The phone's gallery: the image files it holds. */
	static class Gallery extends ContactListTest.PhoneContacts {
		/**
		 * The cursor has a single DATA column, and each row holds one file path.
		 */
		final MatrixCursor images = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			// Every query gets the same cursor, whatever its Uri, projection or selection.
			return images;
		}
	}

	@Test
	public void avatarFromAlbum() throws Exception {
		AppRun.online();
		Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		File file = new File(AppRun.context().getFilesDir(), "hill.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			photo.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Gallery gallery = new Gallery();
		gallery.images.addRow(new Object[] {file.getPath()});
		// Registering under the MediaStore authority makes the picker's queries reach this
		// gallery.
		ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, gallery);
		Account me = AppRun.signUp("13800000001", "secret1", "Amy");
		Activity edit = edit(me);
		avatar(edit, R.string.dialog_gallery_select);
		Activity picker = AppRun.next(edit);
		// The picker's list is the first child of the first child of its content view, following
		// how its layout nests it.
		ListView images = (ListView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		// Picking the first and only image returns it to the edit page, which then starts the
		// cropper.
		images.performItemClick(images.getChildAt(0), 0, 0);
		edit = AppRun.closeWithResult();
		crop(edit, photo);
		assertTrue(AVUser.getQuery().get(me.getId()).get("avatar") instanceof AVFile);
	}
}
