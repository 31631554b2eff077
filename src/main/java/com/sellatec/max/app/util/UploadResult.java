/*
 * A plain immutable value: all three fields are final, set together in the constructor and read
 * directly within the package.
 */
package com.sellatec.max.app.util;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;

/**
 * What one UploadTask reports: the uploaded file, or the error, with the file's index in the batch.
 */
class UploadResult {

    final AVFile file;
    final int index;
    final AVException error;

    UploadResult(AVFile file, int index, AVException error) {
        this.file = file;
        this.index = index;
        this.error = error;
    }
}
