/*
 * Media scanner callback for a recorded video: once connected it scans the fragment's outputPath
 * as video, and when the scan completes it disconnects, returns the resulting content uri as the
 * uri extra with RESULT_OK and finishes the activity.
 */
package com.sellatec.max.app.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

class RecordVideoScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
    final RecordVideoFragment fragment;

    RecordVideoScanClient(RecordVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMediaScannerConnected() {
        fragment.scanConnection.scanFile(fragment.outputPath,
                "video/*");
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        fragment.scanConnection.disconnect();
        Intent intent = new Intent();
        // The uri is null when the scan failed and is passed back as it is.
        intent.putExtra("uri", uri);
        fragment.getActivity().setResult(Activity.RESULT_OK, intent);
        fragment.getActivity().finish();
    }
}
