/*
 * Handles download results for a VideoPlayFragment on the looper of the thread that creates it.
 * What 0 stores the downloaded file path in VideoCache under the fragment's video URL and then
 * plays it, what 1 shows a toast, and other codes are ignored.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Handler;
import android.os.Message;

import com.sellatec.max.app.R;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.util.VideoCache;

class VideoPlayHandler extends Handler {

    final VideoPlayFragment fragment;

    VideoPlayHandler(VideoPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // what = 0 comes from DownloadCallback, what = 1 from a failed VideoDownloadTask.
        switch (msg.what) {
            case 0:
                String videoPath = msg.getData().getString("filePath");
                VideoCache.getInstance().putVideoPath(fragment.videoUrl, videoPath);
                fragment.playVideo(videoPath);
                break;
            case 1:
                DialogUtils.showToast(fragment.getActivity(), R.string.local_0_msg);
                break;
        }
    }

}
