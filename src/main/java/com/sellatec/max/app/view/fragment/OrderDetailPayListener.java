/*
 * Pay button on the order detail screen: while the fragment has no prepay data it asks the
 * presenter to request it for this order's id, otherwise it launches WeChat Pay with the stored
 * prepay data.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.view.ui.callback.UserPresenter;

class OrderDetailPayListener implements View.OnClickListener {
    final OrderDetailFragment fragment;

    OrderDetailPayListener(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // No prepay data yet: request it first
        if (fragment.prePay == null) {
            UserPresenter presenter = fragment
                    .getPresenter();
            presenter.requestPrePay(fragment.order.getOrderId());
        } else {
            fragment.launchWeChatPay(fragment.prePay);
        }
    }
}
