/*
 * Starts a user search when the keyboard's search action or an Enter key event reaches the
 * add-friend search field. It stores the query on the fragment, calls the presenter and shows the
 * loading dialog.
 */
package com.sellatec.max.app.view.fragment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.sellatec.max.app.R;
import com.sellatec.max.app.util.DialogUtils;

class FriendAddEditorActionListener implements TextView.OnEditorActionListener {
	final FriendAddFragment fragment;

	FriendAddEditorActionListener(final FriendAddFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;

		// && binds tighter than ||, so this reads "search action, or a non-null Enter event";
		// event is null for plain IME actions.
		if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
			// Empty text shows a toast and leaves handled false, so the action is not consumed.
			if (TextUtils.isEmpty(v.getText().toString())) {
				DialogUtils.showToast(fragment.context, R.string.search_key);
			} else {
				fragment.searchName = v.getText().toString();
				fragment.getPresenter().searchUsers(fragment.searchName);
				// The loading dialog is not created here, so the fragment must have built it
				// before this listener fires.
				fragment.loadingDialog.show();
				handled = true;
			}
		}

		return handled;
	}
}
