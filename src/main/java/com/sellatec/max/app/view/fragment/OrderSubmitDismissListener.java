/*
 * Dialog button handler for order submission that only dismisses the dialog; the stored fragment
 * is not used by onClick.
 */
package com.sellatec.max.app.view.fragment;

import android.content.DialogInterface;

class OrderSubmitDismissListener implements DialogInterface.OnClickListener {

    final OrderSubmitFragment fragment;

    OrderSubmitDismissListener(OrderSubmitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
