/*
 * Small UI helpers for the chat screens: one turns a callback exception into a log entry and a
 * toast, the other puts up a loading spinner.
 */
package com.sellatec.max.app.im.lean;

import android.app.Activity;
import android.app.ProgressDialog;

import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.util.LogUtils;

public class Utils {

    /**
     * True when there is no error. An error is logged and shown as a toast, and gives false.
     */
    public static boolean filterException(Exception e) {
        if (e != null) {
            LogUtils.logError(e.getMessage());
            // The toast uses the application-wide context, so no activity is needed. An exception
            // without a message passes null to both calls.
            DialogUtils.showToast(AppContext.getInstance(), e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * Shows a cancelable spinner over the activity; the caller dismisses it.
     */
    public static ProgressDialog showSpinnerDialog(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage("加载中...");
        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }
}
