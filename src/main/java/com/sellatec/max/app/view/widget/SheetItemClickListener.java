/*
 * Binds one sheet row's position to its listener. A click passes that position to onItemClick,
 * then dismisses the dialog's underlying dialog, so the sheet closes after the callback.
 */
package com.sellatec.max.app.view.widget;

import android.view.View;

class SheetItemClickListener implements View.OnClickListener {
	final ActionSheetDialog dialog;
	final SheetItemListener listener;
	final int position;
	
	SheetItemClickListener(ActionSheetDialog dialog, SheetItemListener listener, int position) {
		this.dialog = dialog;
		this.listener = listener;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		listener.onItemClick(position);
		dialog.dialog.dismiss();
	}
}
