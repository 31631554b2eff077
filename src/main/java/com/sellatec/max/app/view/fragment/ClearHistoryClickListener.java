/*
 * Click handler that asks its ChatDetailFragment to show the report dialog, whichever view was
 * clicked.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class ClearHistoryClickListener implements View.OnClickListener {

    final ChatDetailFragment fragment;

    ClearHistoryClickListener(ChatDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showReportDialog();
    }

}
