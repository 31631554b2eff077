/*
 * Dialog button handler that finishes every activity in ActivityStack. DialogUtils uses it for the
 * quit button of forced updates.
 */
package com.sellatec.max.app.util;

import android.content.DialogInterface;

final class FinishAllOnClickListener implements android.content.DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityStack.finishAll();
    }
}
