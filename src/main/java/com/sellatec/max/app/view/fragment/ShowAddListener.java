/*
 * Click handler that leaves the open-or-close decision to ChatFragment.toggleAddLayout; the
 * clicked view is ignored.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

/**
 * Opens or closes the add panel.
 */
class ShowAddListener implements View.OnClickListener {

    final ChatFragment fragment;

    ShowAddListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.toggleAddLayout();
    }
}
