/*
 * Completion callback for saving a crash log with AVOS Cloud. A failure is logged with the
 * exception's message, and success does nothing.
 */
package com.sellatec.max.app.view.fragment;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.SaveCallback;
import com.sellatec.max.app.util.LogUtils;

class CrashLogSaveCallback extends SaveCallback {
    final CustomCrashFragment crashFragment;

    CrashLogSaveCallback(CustomCrashFragment f) {
        crashFragment = f;
    }

    @Override
    public void done(AVException e) {
        if (e != null) {
            LogUtils.logError("Save AndroidCrashLog error:" + e.getMessage());
        }
    }
}
