/*
 * Checks the update flow. With no AppUpdate rows, the check toasts that the app is current. Once a
 * file and a release row are saved, the check shows the release's versionDesc in a dialog.
 * Confirming starts a download service, which is run here by hand until the file sits in the files
 * dir.
 */
package com.sellatec.max.app.view.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVObject;
import com.sellatec.max.app.AppRun;
import com.sellatec.max.app.R;
import com.sellatec.max.app.service.AppUpgradeService;
import com.sellatec.max.app.util.StorageUtils;
import com.sellatec.max.app.view.activity.SetUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * "Check update" in the settings: the backend's newest release above this version is offered, and confirming
 * downloads its file; with none newer the user is told the app is current.
 */
@RunWith(RobolectricTestRunner.class)
public class SetUpUpdateTest {

	@Test
	public void aNewerVersionIsOfferedAndDownloaded() throws Exception {
		AppRun.online();
		AppRun.signUp("13800000001", "secret1", "Alice");
		Activity setUp = AppRun.open(new Intent(AppRun.context(), SetUpActivity.class));
		AppRun.click(setUp, R.id.layout_update);
		AppRun.idle(500);
		assertEquals("当前已经是最新版本!", ShadowToast.getTextOfLatestToast());

		// the release's file is kept and served by the cloud stand-in
		final byte[] apk = "the new release".getBytes("UTF-8");
		AVFile file = new AVFile("max-2.0.apk", apk);
		file.save();
		AVObject release = new AVObject("AppUpdate");
		// A release row for platform 2 with versionCode 2, pointing at the saved file's URL; the
		// dialog below shows it is taken as newer.
		release.put("platform", 2);
		release.put("version", "2.0");
		release.put("versionCode", 2);
		release.put("versionDesc", "Faster maps");
		release.put("url", file.getUrl());
		release.save();
		AppRun.click(setUp, R.id.layout_update);
		AppRun.idle(500);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Faster maps", shadowOf(dialog).getMessage().toString());
		// Drops services started earlier, so the next started service is the download that
		// confirming starts.
		shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppRun.idle(100);
		Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		// The service intent is only recorded, not run. Building the IntentService and calling
		// handleIntent performs the download synchronously.
		Robolectric.buildIntentService(AppUpgradeService.class, download).create().handleIntent();
		// The download is saved under the release file's name, with the same bytes that were
		// uploaded.
		assertArrayEquals(apk, Files.readAllBytes(new File(StorageUtils.getFilesDir(), "max-2.0.apk").toPath()));
	}
}
