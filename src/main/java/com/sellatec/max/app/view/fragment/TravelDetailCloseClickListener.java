/*
 * Hides the keyboard from the comment field, then finishes the host activity, so the keyboard is
 * closed before the screen goes away.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.util.SystemUtils;

class TravelDetailCloseClickListener implements View.OnClickListener {

    final TravelDetailFragment fragment;

    TravelDetailCloseClickListener(TravelDetailFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        SystemUtils.hideKeyboard(fragment.commentEdit);
        fragment.getActivity().finish();
    }
}
