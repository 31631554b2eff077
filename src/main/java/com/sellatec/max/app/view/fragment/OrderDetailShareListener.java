/*
 * Click handler that delegates to the order detail fragment's confirmCancelOrder, so this button
 * starts the order-cancel confirmation.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class OrderDetailShareListener implements View.OnClickListener {
    final OrderDetailFragment fragment;

    OrderDetailShareListener(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.confirmCancelOrder();
    }
}
