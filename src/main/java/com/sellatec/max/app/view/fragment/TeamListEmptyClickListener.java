/*
 * Absorbs clicks on its view without reacting. The held TeamListFragment is never used.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class TeamListEmptyClickListener implements View.OnClickListener {

    final TeamListFragment fragment;

    TeamListEmptyClickListener(TeamListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 点击不做处理
    }
}
