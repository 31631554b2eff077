package com.sellatec.max.app.view.fragment;

import android.view.View;

class LokerSearchClickListener implements View.OnClickListener {
    final LokerFragment fragment;

    LokerSearchClickListener(LokerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Opens the search screen. No state is changed before navigating.
     */
    @Override
    public void onClick(View v) {
        fragment.getNavigator().showLokerSearch();
    }
}
