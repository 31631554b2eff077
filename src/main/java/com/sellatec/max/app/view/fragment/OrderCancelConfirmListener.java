/*
 * Confirm button of the order-cancel dialog: asks the fragment's presenter to cancel the current
 * order by its id, then shows a loading dialog and closes the confirmation dialog.
 */
package com.sellatec.max.app.view.fragment;

import android.content.DialogInterface;

import com.sellatec.max.app.view.ui.callback.UserPresenter;
import com.sellatec.max.app.view.widget.LoadingDialog;

class OrderCancelConfirmListener implements DialogInterface.OnClickListener {
    final OrderDetailFragment fragment;

    OrderCancelConfirmListener(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UserPresenter presenter = fragment.getPresenter();
        presenter.cancelOrder(fragment.order.getOrderId());
        // A new LoadingDialog is stored on the fragment each time, replacing any earlier instance
        // held in that field.
        fragment.loadingDialog =
                new LoadingDialog(fragment.context,
                        "正在取消订单，请稍后...");
        fragment.loadingDialog.show();
        dialog.dismiss();
    }
}
