/*
 * Restores the add-friend screen's default view when the search field becomes empty. The channels
 * and footer reappear, the list goes back to the saved resultItems or an empty list, and loading
 * stops. Text that is not empty is left to other handlers.
 */
package com.sellatec.max.app.view.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import java.util.ArrayList;

class FriendAddTextWatcher implements TextWatcher {
	final FriendAddFragment fragment;

	FriendAddTextWatcher(final FriendAddFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (TextUtils.isEmpty(s.toString())) {
			fragment.channelLayout.setVisibility(View.VISIBLE);
			fragment.footerView.setVisibility(View.VISIBLE);

			// A null or empty resultItems still gets a fresh empty list, so rows from the last
			// search are cleared rather than left in place.
			if (fragment.resultItems != null && fragment.resultItems.size() > 0) {
				fragment.friendAdapter.setItems(fragment.resultItems);
			} else {
				fragment.friendAdapter.setItems(new ArrayList<>());
			}
			fragment.friendAdapter.notifyDataSetChanged();
			fragment.listView.stopLoading();
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
