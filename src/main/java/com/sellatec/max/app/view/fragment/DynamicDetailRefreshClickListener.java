/*
 * Starts a reply on the fragment with no target user when tapped; the mention task makes the same
 * call with a publisher.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class DynamicDetailRefreshClickListener implements View.OnClickListener {

    final DynamicDetailFragment fragment;

    DynamicDetailRefreshClickListener(DynamicDetailFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startReply(null);
    }
}
