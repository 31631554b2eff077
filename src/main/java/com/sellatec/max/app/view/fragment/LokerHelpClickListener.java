package com.sellatec.max.app.view.fragment;

import android.view.View;

class LokerHelpClickListener implements View.OnClickListener {
    final LokerFragment fragment;

    LokerHelpClickListener(LokerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Opens the help screen (feedback to the team). No state is changed before navigating.
        fragment.getNavigator().openFeedBack();
    }
}
