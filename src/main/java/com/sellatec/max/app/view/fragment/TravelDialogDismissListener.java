/*
 * Closes the dialog whose button was pressed by dismissing the DialogInterface handed to onClick.
 */
package com.sellatec.max.app.view.fragment;

import android.content.DialogInterface;

class TravelDialogDismissListener implements DialogInterface.OnClickListener {

	final ChatDetailQuitClickListener dialog;

	TravelDialogDismissListener(ChatDetailQuitClickListener dialogFragment) {
		this.dialog = dialogFragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
