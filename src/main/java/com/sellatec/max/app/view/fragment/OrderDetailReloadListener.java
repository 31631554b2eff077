package com.sellatec.max.app.view.fragment;

import android.view.View;

/**
 * Retry tap on the order detail screen that reloads the order.
 */
class OrderDetailReloadListener implements View.OnClickListener {
    final OrderDetailFragment fragment;

    OrderDetailReloadListener(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.reload();
    }
}
