/*
 * Cancel button of the join or quit confirmation. It only dismisses the dialog and never reads its
 * holder.
 */
package com.sellatec.max.app.view.fragment;

import android.content.DialogInterface;

class TravelDetailCancelDialogListener implements DialogInterface.OnClickListener {

    final TravelDetailJoinClickListener holder;

    TravelDetailCancelDialogListener(TravelDetailJoinClickListener h) {
        holder = h;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
