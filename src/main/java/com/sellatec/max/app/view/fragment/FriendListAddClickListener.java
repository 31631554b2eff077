/*
 * Asks the friend-list presenter to add a friend and shows a loading dialog, which it creates on
 * the fragment at first use and reuses afterwards.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.view.widget.LoadingDialog;

class FriendListAddClickListener implements View.OnClickListener {
	final FriendListFragment fragment;

	FriendListAddClickListener(final FriendListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.loadingDialog == null) {
			fragment.loadingDialog = new LoadingDialog(fragment.context);
		}
		fragment.getPresenter().addFriend();
		fragment.loadingDialog.show();
	}
}
