/*
 * Click handler that only dismisses the fragment's join dialog, which must exist before the click.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class TravelDetailDismissClickListener implements View.OnClickListener {

    final TravelDetailFragment fragment;

    TravelDetailDismissClickListener(TravelDetailFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.joinDialog.dismiss();
    }
}
