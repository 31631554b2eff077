/*
 * Runnable that uploads one file for FileUploader and posts one UploadResult carrying its index:
 * the AVFile on success, or the AVException on failure. Files whose names end in .gif
 * (case-sensitive) are uploaded as they are. Other files are loaded through
 * ImageUtils.loadImageBitmap and wrapped by toAVFile under the same name.
 */
package com.sellatec.max.app.util;

import android.graphics.Bitmap;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.BlockingQueue;

final class UploadTask implements Runnable {

    final File file;
    final int index;
    final BlockingQueue queue;

    UploadTask(File file, int index, BlockingQueue queue) {
        this.file = file;
        this.index = index;
        this.queue = queue;
    }

    @Override
    public void run() {
        UploadResult result;
        try {
            AVFile avFile;
            if (file.getName().endsWith(".gif")) {
                try {
                    avFile = AVFile.withFile(file.getName(), file);
                } catch (IOException e) {
                    // Wrapping the IOException lets the single catch below record it as a failed
                    // result.
                    throw new AVException(e);
                }
            } else {
                Bitmap bitmap = ImageUtils.loadImageBitmap(file);
                avFile = ImageUtils.toAVFile(bitmap, file.getName());
            }
            avFile.save();
            result = new UploadResult(avFile, index, null);
        } catch (AVException e) {
            result = new UploadResult(null, index, e);
        }
        queue.offer(result);
    }

}
