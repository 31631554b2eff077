/*
 * Delayed task posted after the empty-code warning: when it runs, it hides the owner fragment's
 * tip text.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class CodeEmptyHideRunnable implements Runnable {
    final LokerCodeSubmitListener owner;

    CodeEmptyHideRunnable(LokerCodeSubmitListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fragment.tipText.setVisibility(View.GONE);
    }
}
