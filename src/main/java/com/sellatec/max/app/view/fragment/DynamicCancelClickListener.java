/*
 * Opens a confirm dialog when writing a post is cancelled. Confirming clears the draft status and
 * closes the activity; the other button does nothing.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.R;
import com.sellatec.max.app.util.DialogUtils;

class DynamicCancelClickListener implements View.OnClickListener {
    final DynamicCreateFragment dynamicFragment;

    DynamicCancelClickListener(DynamicCreateFragment f) {
        dynamicFragment = f;
    }

    @Override
    public void onClick(View view) {
        // The title is null, so the dialog shows only the cancel-publish message.
        DialogUtils.showTwoButtonDialog(dynamicFragment.context,
                null,
                dynamicFragment.getResources().getString(R.string.cancel_publish),
                new DynamicCancelConfirmListener(this),
                new DynamicCancelDismissListener(this));
    }
}
