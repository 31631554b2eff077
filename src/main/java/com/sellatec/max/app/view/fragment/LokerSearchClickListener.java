package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.R;

class LokerSearchClickListener implements View.OnClickListener {
    final LokerFragment fragment;

    LokerSearchClickListener(LokerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Opens the search screen (users by nickname or Loker ID). No state is changed before
     * navigating.
     */
    @Override
    public void onClick(View v) {
        fragment.getNavigator().openFriendAdd(false, fragment.getString(R.string.find_friends));
    }
}
