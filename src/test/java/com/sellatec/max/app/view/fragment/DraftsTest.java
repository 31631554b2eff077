/*
 * Checks drafts. failedPost builds a post with a video while the connectivity shadow reports no
 * network, so the send fails and a draft is kept. It then restores the network and opens the
 * drafts screen. The tests open, resend or delete that draft, and check both the list and the
 * backend Status records. One test saves a travel draft directly through PostTextTask, and the
 * last converts a DraftsActivity entity with no screen involved. offline() and AppRun.online()
 * must bracket exactly the steps whose outcome depends on connectivity.
 */
package com.sellatec.max.app.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;

import com.avos.avoscloud.AVQuery;
import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.R;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.entity.DraftsActivity;
import com.sellatec.max.app.view.activity.BaseActivity;
import com.sellatec.max.app.task.PostTextTask;
import com.sellatec.max.app.view.activity.DynamicCreateActivity;
import com.sellatec.max.app.view.activity.MainActivity;
import com.sellatec.max.app.view.activity.TravelCreateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Drafts: a post that could not be sent is kept, listed, opened to edit, resent and deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class DraftsTest {

	/** Publishes {@code text} with a short video from the Posts tab while offline; returns the drafts screen opened after it. */
	static Activity failedPost(String text) throws Exception {
		// postsTab leaves Ann signed in, following Bob, on the Posts tab.
		Activity main = DynamicFeedTest.postsTab();
		AppRun.click(main, R.id.imageBtn);
		Activity create = AppRun.next(main);
		((EditText) AppRun.view(create, R.id.tv_input)).setText(text);
		DynamicCreateTest.addMedia(create, "Short video");
		File video = new File(AppRun.context().getCacheDir(), "run.mp4");
		// Eight bytes are written to a cache file so that the picker result, passed as the "data"
		// extra, points at an existing file.
		Files.write(video.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
		AppRun.result(create, Activity.RESULT_OK, new Intent().putExtra("data", video));
		// Connectivity is cut only after the media is attached and just before the send, so every
		// earlier step still sees a network.
		offline();
		AppRun.click(create, R.id.textBtn);
		AppRun.idle(1000);
		main = AppRun.close();
		// After the failed send the editor closes, and the main screen shows the retry notice.
		assertTrue(AppRun.texts(main).contains("Post could not be sent, tap to retry"));
		// The network is back before drafts open, so a caller's resend succeeds unless it calls
		// offline() again.
		AppRun.online();
		((BaseActivity) main).getPageNavigator().openDrafts();
		Activity drafts = AppRun.next(main);
		AppRun.idle(1000);
		return drafts;
	}

	static void offline() {
		// Null active network info is how this shadow reports that there is no connection.
		shadowOf((ConnectivityManager) AppRun.context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	@Test
	public void editAndResendADraft() throws Exception {
		Activity drafts = failedPost("Offline by the river");
		// Rows are the children that hold a retry button, which leaves out list headers and
		// footers.
		List<View> rows = DynamicFeedTest.rows(drafts, R.id.xlistview, R.id.btn_retry);
		assertEquals("Offline by the river", DynamicFeedTest.text(rows.get(0), R.id.tv_content));

		rows.get(0).performClick();
		Activity editor = AppRun.next(drafts);
		assertEquals(DynamicCreateActivity.class, editor.getClass());
		assertEquals("Offline by the river", ((EditText) AppRun.view(editor, R.id.tv_input)).getText().toString());
		// Closing the editor returns to the drafts list.
		AppRun.close();

		AppRun.click(drafts, R.id.btn_retry);
		AppRun.idle(1000);
		// A successful resend empties the list, and the new Status record keeps the video.
		assertTrue(AppRun.texts(drafts).contains("No drafts"));
		assertTrue(new AVQuery<>("Status").whereEqualTo("message", "Offline by the river").getFirst().get("video") != null);
	}

	@Test
	public void deleteADraft() throws Exception {
		Activity drafts = failedPost("Never mind");
		// Going offline again makes this retry fail, so the draft stays and the failure message is
		// shown.
		offline();
		AppRun.click(drafts, R.id.btn_retry);
		AppRun.idle(1000);
		assertTrue(AppRun.texts(drafts).toString(), AppRun.texts(drafts).containsAll(Arrays.asList("Draft could not be sent and was saved to drafts", "Never mind")));
		// A long press opens a confirm dialog, and its positive button deletes the draft.
		DynamicFeedTest.rows(drafts, R.id.xlistview, R.id.btn_retry).get(0).performLongClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppRun.idle(1000);
		List<String> texts = AppRun.texts(drafts);
		assertTrue(texts.toString(), texts.contains("No drafts") && !texts.contains("Never mind"));
		// The draft is gone from the local database for the current account, and no Status was
		// ever created for it.
		assertEquals(0, AppContext.getInstance().getDbHelper().getDraftsByAccount(AccountManager.getCurrentAccount().getId()).size());
		assertEquals(0, new AVQuery<>("Status").whereEqualTo("message", "Never mind").count());
	}

	@Test
	public void listsOpensAndResendsATravelDraft() throws Exception {
		AppRun.online();
		AppRun.signUp("13800000001", "secret", "Ann");
		Map<String, Object> travel = new HashMap<>();
		travel.put("title", "Lake walk");
		travel.put("content", "Around the lake on Sunday");
		// The travel map is stored as a local draft. Nothing reaches the backend until the retry
		// below.
		new PostTextTask(0, travel, true).saveDraft();
		// MainTabIdx 1 opens the main screen on tab 1, whose navigator then opens the drafts.
		Activity main = AppRun.start(new Intent(AppRun.context(), MainActivity.class).putExtra("MainTabIdx", 1));
		((BaseActivity) main).getPageNavigator().openDrafts();
		Activity drafts = AppRun.next(main);
		AppRun.idle(1000);
		View row = DynamicFeedTest.rows(drafts, R.id.xlistview, R.id.btn_retry).get(0);
		// The draft row shows the travel's content rather than its title.
		assertEquals("Around the lake on Sunday", DynamicFeedTest.text(row, R.id.tv_content));
		row.performClick();
		// A travel draft opens TravelCreateActivity instead of the post editor.
		assertEquals(TravelCreateActivity.class, AppRun.next(drafts).getClass());
		AppRun.close();
		AppRun.click(drafts, R.id.btn_retry);
		AppRun.idle(1000);
		// The resend creates an Activity record that carries the draft's title.
		assertEquals("Lake walk", new AVQuery<>("Activity").getFirst().get("title"));
		assertTrue(AppRun.texts(drafts).contains("No drafts"));
	}

	@Test
	public void editsToADraftOutliveAPicker() throws Exception {
		Activity drafts = failedPost("Offline by the river");
		DynamicFeedTest.rows(drafts, R.id.xlistview, R.id.btn_retry).get(0).performClick();
		Activity editor = AppRun.next(drafts);
		((EditText) AppRun.view(editor, R.id.tv_input)).setText("By the lake");
		// The mention picker is opened and then answered with RESULT_CANCELED. The text typed
		// before it must still be in the box.
		AppRun.click(editor, R.id.layout_remind);
		AppRun.result(editor, Activity.RESULT_CANCELED, null);
		assertEquals("By the lake", ((EditText) AppRun.view(editor, R.id.tv_input)).getText().toString());
	}

	@Test
	public void aTravelDraftKeepsItsJoinLimitWithoutAJoinEndDate() {
		// A fresh entity has a join limit but no join end date.
		DraftsActivity draft = new DraftsActivity();
		draft.setJoinLimit(8);
		// toActivity must carry the limit of 8 across even with the end date absent.
		assertEquals(8, DraftsActivity.toActivity(draft).getJoinLimit());
	}
}
