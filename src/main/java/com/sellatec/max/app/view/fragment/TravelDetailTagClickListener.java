/*
 * Click handler bound to one tag string when it is built; each tap opens the topic screen for that
 * tag.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class TravelDetailTagClickListener implements View.OnClickListener {

    final TravelDetailFragment fragment;

    final String tag;

    TravelDetailTagClickListener(TravelDetailFragment f, String t) {
        fragment = f;
        tag = t;
    }

    @Override
    public void onClick(View v) {
        fragment.getNavigator().openTopic(tag);
    }
}
