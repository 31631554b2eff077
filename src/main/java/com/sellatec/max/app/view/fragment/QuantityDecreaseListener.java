/*
 * Minus button for order quantity: lowers quantity by one but never below 1, then recomputes the
 * total and resets the points field to the usable maximum for the new quantity.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class QuantityDecreaseListener implements View.OnClickListener {

    final OrderSubmitFragment fragment;

    QuantityDecreaseListener(OrderSubmitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.quantity > 1) {
            fragment.quantity--;
            fragment.updateTotal(fragment.availablePoint, false);
            fragment.integralEdit.setText(String
                    .valueOf(fragment.calcUsablePoints(fragment.availablePoint)));
        }
    }
}
