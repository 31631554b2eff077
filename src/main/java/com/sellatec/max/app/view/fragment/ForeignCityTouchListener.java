/*
 * Touch listener that consumes nothing: onTouch returns false, so every event goes on to the
 * view's own handling.
 */
package com.sellatec.max.app.view.fragment;

import android.view.MotionEvent;
import android.view.View;

class ForeignCityTouchListener implements View.OnTouchListener {

    final ForeignCityListFragment fragment;

    ForeignCityTouchListener(ForeignCityListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
