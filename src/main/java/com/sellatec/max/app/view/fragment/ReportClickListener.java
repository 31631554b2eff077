/*
 * Click handler that asks its ChatDetailFragment to show the photo dialog, whichever view was
 * clicked.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class ReportClickListener implements View.OnClickListener {

    final ChatDetailFragment fragment;

    ReportClickListener(ChatDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showPhotoDialog();
    }

}
