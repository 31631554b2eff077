/*
 * Click handler that calls setReplyTo with null, the opposite of the comment task, which passes a
 * publisher.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class TravelDetailPublisherClickListener implements View.OnClickListener {

    final TravelDetailFragment fragment;

    TravelDetailPublisherClickListener(TravelDetailFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.setReplyTo(null);
    }
}
