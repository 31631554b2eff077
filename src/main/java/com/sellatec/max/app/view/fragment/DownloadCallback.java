/*
 * Relays a video download to the owning task's fragment. Each progress value goes straight to its
 * progress bar. On completion it posts a message with what 0, carrying the file's absolute path
 * under "filePath", to the fragment's handler.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.os.Message;

import com.sellatec.max.app.util.DownloadListener;

class DownloadCallback implements DownloadListener {

    final VideoDownloadTask task;

    DownloadCallback(VideoDownloadTask task) {
        this.task = task;
    }

    @Override
    public void onProgress(int value) {
        task.videoFragment.progressBar.setProgress(value);
    }

    @Override
    public void onComplete() {
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("filePath", task.file.getAbsolutePath());
        msg.setData(bundle);
        msg.what = 0;
        task.videoFragment.handler.sendMessage(msg);
    }

}
