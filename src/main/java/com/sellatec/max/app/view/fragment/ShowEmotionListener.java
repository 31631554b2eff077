/*
 * Click handler that leaves the open-or-close decision to ChatFragment.toggleEmotionLayout; the
 * clicked view is ignored.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

/**
 * Opens or closes the emotion panel.
 */
class ShowEmotionListener implements View.OnClickListener {

    final ChatFragment fragment;

    ShowEmotionListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.toggleEmotionLayout();
    }
}
