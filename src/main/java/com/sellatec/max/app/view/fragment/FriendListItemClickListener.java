/*
 * Opens the home page of the user in the tapped row. The item comes from the clicked view's own
 * adapter, not from a fragment field.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.sellatec.max.app.entity.User;

class FriendListItemClickListener implements AdapterView.OnItemClickListener {
	final FriendListFragment fragment;

	FriendListItemClickListener(final FriendListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// The adapter's items must be User objects; a null item is ignored and nothing opens.
		User user = (User) adapterView.getAdapter().getItem(position);
		if (user != null) {
			fragment.getNavigator().openHomePage(user.getId());
		}
	}
}
