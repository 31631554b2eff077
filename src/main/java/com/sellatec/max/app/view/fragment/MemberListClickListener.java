/*
 * Click handler for the member list; its onClick body is empty, so a tap changes nothing.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class MemberListClickListener implements View.OnClickListener {
    final MemberListFragment fragment;

    MemberListClickListener(MemberListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

    }
}
