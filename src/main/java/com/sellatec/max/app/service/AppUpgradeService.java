/*
 * Handles each upgrade intent on the IntentService worker thread. One Notification.Builder is
 * shared by the download listener and by the code after the try. Progress posts it at once, while
 * completion and failure only change its text. The final notify then publishes whichever outcome
 * was set, with no progress bar and no longer ongoing.
 */
package com.sellatec.max.app.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.sellatec.max.app.R;
import com.sellatec.max.app.util.DownloadListener;
import com.sellatec.max.app.util.FileDownloader;
import com.sellatec.max.app.util.LogUtils;
import com.sellatec.max.app.util.StorageUtils;

import java.io.File;

/**
 * 应用升级服务: downloads the update from the "downloadUrl" extra into the app's files folder,
 * under the name the url ends with, and shows the progress and the outcome in a notification.
 */
public class AppUpgradeService extends IntentService {

	/**
	 * Every post uses this id, so each update replaces the same notification instead of adding
	 * another.
	 */
	private static final int NOTIFY_ID = 1002;

	public AppUpgradeService() {
		super("AppUpgradeService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String url = intent.getStringExtra("downloadUrl");
		// The file name is the text after the last slash, e.g. a/b/app.apk gives app.apk; a url
		// with no slash gives lastIndexOf -1, so the whole url becomes the name.
		final File file = new File(StorageUtils.getFilesDir(), url.substring(url.lastIndexOf('/') + 1));
		final NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		final Notification.Builder builder = new Notification.Builder(this)
				.setSmallIcon(R.mipmap.ic_launcher)
				.setContentTitle(getString(R.string.upgrade_downloading))
				.setOngoing(true);
		try {
			FileDownloader.download(url, file, false, new DownloadListener() {
				@Override
				public void onProgress(int percentage) {
					// Max 100 with a determinate bar, so 42 fills the bar to 42 percent and shows
					// 42%.
					builder.setProgress(100, percentage, false).setContentText(percentage + "%");
					manager.notify(NOTIFY_ID, builder.getNotification());
				}

				@Override
				public void onComplete() {
					builder.setContentTitle(getString(R.string.upgrade_download_complete))
							.setContentText(file.getAbsolutePath());
				}
			});
		} catch (Exception e) {
			LogUtils.logError("app upgrade download error:" + e.getMessage());
			builder.setContentTitle(getString(R.string.upgrade_download_fail)).setContentText(url);
		}
		builder.setProgress(0, 0, false).setOngoing(false);
		manager.notify(NOTIFY_ID, builder.getNotification());
	}
}
