/*
 * Dialog button handler that only dismisses the dialog. The ignore button of proposed updates uses
 * it.
 */
package com.sellatec.max.app.util;

import android.content.DialogInterface;

final class DismissOnClickListener implements android.content.DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
