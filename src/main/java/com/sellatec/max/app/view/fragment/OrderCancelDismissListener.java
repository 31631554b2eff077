/*
 * Dialog button handler for the order detail screen that only dismisses the dialog; the stored
 * fragment is not used by onClick.
 */
package com.sellatec.max.app.view.fragment;

import android.content.DialogInterface;

class OrderCancelDismissListener implements DialogInterface.OnClickListener {
    final OrderDetailFragment fragment;

    OrderCancelDismissListener(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
