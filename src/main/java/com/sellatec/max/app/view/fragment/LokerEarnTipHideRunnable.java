/*
 * When run, it hides the earn-points fragment's tip text, so posting it with a delay clears a tip
 * once shown.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class LokerEarnTipHideRunnable implements Runnable {
    final LokerEarnIntegralFragment fragment;

    LokerEarnTipHideRunnable(LokerEarnIntegralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.tipText.setVisibility(View.GONE);
    }
}
