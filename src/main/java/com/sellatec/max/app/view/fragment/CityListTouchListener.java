/*
 * Touch listener for the city list that acts on nothing and consumes nothing.
 */
package com.sellatec.max.app.view.fragment;

import android.view.MotionEvent;
import android.view.View;

class CityListTouchListener implements View.OnTouchListener {
    final CityListFragment cityListFragment;

    CityListTouchListener(CityListFragment f) {
        cityListFragment = f;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false leaves the touch unconsumed, so the view's own scrolling and click
        // handling still run.
        return false;
    }
}
