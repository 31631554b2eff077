/*
 * Plus button on the points exchange form. It raises the fragment's count by one, shows the new
 * value and recomputes the total, with no upper limit.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class IntegralIncrementListener implements View.OnClickListener {
    final IntegralSubmitFragment fragment;

    IntegralIncrementListener(IntegralSubmitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.count++;
        fragment.countText.setText("" + fragment.count);

        fragment.updateTotal();
    }
}
