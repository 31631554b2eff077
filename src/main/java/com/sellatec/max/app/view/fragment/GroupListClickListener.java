/*
 * Holds the group list fragment, but its onClick has an empty body, so clicks have no effect.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class GroupListClickListener implements View.OnClickListener {
    final GroupListFragment fragment;

    GroupListClickListener(final GroupListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

    }
}
