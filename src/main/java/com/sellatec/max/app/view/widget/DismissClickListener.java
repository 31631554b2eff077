/*
 * Click listener that, on any click, dismisses the Dialog held in the dialog field of the
 * ActionSheetDialog it was given.
 */
package com.sellatec.max.app.view.widget;

import android.view.View;

/**
 * 点击后直接关闭对话框。
 */
class DismissClickListener implements View.OnClickListener
{
    final ActionSheetDialog dialog;

    DismissClickListener(ActionSheetDialog actionSheetDialog)
    {
        dialog = actionSheetDialog;
    }

	@Override
	public void onClick(View v) {
        dialog.dialog.dismiss();
	}
}
