/*
 * Plus button for order quantity: raises quantity by one while it is below the goods' getSku value
 * (with sku 3 it stops at 3), then recomputes the total and refills the points field with the
 * usable maximum.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class QuantityIncreaseListener implements View.OnClickListener {
    final OrderSubmitFragment fragment;

    QuantityIncreaseListener(OrderSubmitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.quantity < fragment.goods.getSku()) {
            fragment.quantity++;
            fragment.updateTotal(fragment.availablePoint, false);
            fragment.integralEdit.setText(String
                    .valueOf(fragment.calcUsablePoints(fragment.availablePoint)));
        }
    }
}
