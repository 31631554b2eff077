/*
 * Opens the home page of the user who published the given status when the publisher view is
 * tapped.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.entity.Status;

class DynamicDetailPublisherClickListener implements View.OnClickListener {

    final DynamicDetailFragment fragment;
    final Status status;

    DynamicDetailPublisherClickListener(DynamicDetailFragment fragment , Status status) {
        this.fragment = fragment;
        this.status = status;
    }

    @Override
    public void onClick(View v) {
        // The publisher is read from the status at click time, not when the listener is built.
        fragment.getNavigator().openHomePage(status.getPublisher().getId());
    }
}
