/*
 * Delayed task posted after the code-too-long warning: when it runs, it hides the owner fragment's
 * tip text again.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class CodeTooLongHideRunnable implements Runnable {
    final LokerCodeSubmitListener owner;

    CodeTooLongHideRunnable(LokerCodeSubmitListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fragment.tipText.setVisibility(View.GONE);
    }
}
