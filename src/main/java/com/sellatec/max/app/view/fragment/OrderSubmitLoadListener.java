/*
 * Click handler that only forwards to the order submit fragment's submitOrder.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class OrderSubmitLoadListener implements View.OnClickListener {
    final OrderSubmitFragment fragment;

    OrderSubmitLoadListener(OrderSubmitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.submitOrder();
    }
}
