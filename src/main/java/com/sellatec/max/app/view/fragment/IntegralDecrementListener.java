/*
 * Minus button on the points exchange form. It lowers the fragment's count by one, shows the new
 * value and recomputes the total; at 1 the tap does nothing, so the count never drops below 1.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class IntegralDecrementListener implements View.OnClickListener {
    final IntegralSubmitFragment fragment;

    IntegralDecrementListener(IntegralSubmitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.count == 1) {
            return;
        }
        fragment.count--;
        fragment.countText.setText("" + fragment.count);

        fragment.updateTotal();
    }
}
