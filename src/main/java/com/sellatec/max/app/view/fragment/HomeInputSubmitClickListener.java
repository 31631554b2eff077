/*
 * Checks and submits the home-input text. The input is trimmed and stripped of line breaks. Names
 * and mark names are capped at 12 characters, and a name must not be empty. Input that passes goes
 * to the presenter as an update of the fragment's type field while a loading dialog, created on
 * first use, is shown.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.R;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.view.widget.LoadingDialog;

class HomeInputSubmitClickListener implements View.OnClickListener {
	final HomeInputFragment fragment;

	HomeInputSubmitClickListener(final HomeInputFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Trimming runs before line breaks are removed, so inner breaks join words with no space:
		// "Ann\nLee" becomes "AnnLee".
		String input = (fragment.inputEdit.getText().toString() == null ? "" : fragment.inputEdit.getText().toString().trim()).replaceAll("(\r\n|\r|\n|\n\r)", "");
		// Type values other than editName and editMarkName skip the checks entirely.
		if (fragment.type.equals("editName")) {
			if (input.equals("")) {
				DialogUtils.showToast(fragment.getActivity(), fragment.getResources().getString(R.string.name_not_null));
				return;
			}
			if (input.length() > 12) {
				DialogUtils.showToast(fragment.getActivity(), String.format(fragment.getResources().getString(R.string.name_to_long), String.valueOf(12)));
				return;
			}
		} else if (fragment.type.equals("editMarkName")) {
			// A mark name may be empty. Length is the only limit: 13 characters get the too-long
			// toast and 12 pass.
			if (!input.equals("") && input.length() > 12) {
				DialogUtils.showToast(fragment.getActivity(), String.format(fragment.getResources().getString(R.string.mark_to_long), String.valueOf(12)));
				return;
			}
		}
		if (fragment.loadingDialog == null) {
			fragment.loadingDialog = new LoadingDialog(fragment.context);
		}
		fragment.getPresenter().updateUserInfo(fragment.userId, fragment.type, input);
		fragment.loadingDialog.show();
	}
}
