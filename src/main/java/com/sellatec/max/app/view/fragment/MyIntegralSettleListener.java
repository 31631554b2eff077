/*
 * Forwards a tap on the points list to the navigator; no fragment state is read or changed before
 * the screen switch.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class MyIntegralSettleListener implements View.OnClickListener {
    final MyIntegralListFragment fragment;

    MyIntegralSettleListener(MyIntegralListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Opens the earn-points screen from the integral list.
        fragment.getNavigator().openEarnIntegral();
    }
}
