/*
 * Confirm button of the submit-order dialog: passes the OrderForm given at construction to the
 * fragment's presenter, shows the fragment's loading dialog and closes the confirmation.
 */
package com.sellatec.max.app.view.fragment;

import android.content.DialogInterface;

import com.sellatec.max.app.entity.OrderForm;
import com.sellatec.max.app.view.widget.LoadingDialog;

class OrderSubmitConfirmListener implements DialogInterface.OnClickListener {
    final OrderSubmitFragment fragment;
    final OrderForm form;

    OrderSubmitConfirmListener(OrderSubmitFragment fragment, OrderForm form) {
        this.fragment = fragment;
        this.form = form;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The loading dialog is created only once and reused on later submissions, so its message
        // is fixed when it is first built.
        if (fragment.loadingDialog == null) {
            fragment.loadingDialog =
                    new LoadingDialog(fragment.context, "正在提交订单，请稍后...");
        }

        fragment.getPresenter().submit(form);

        fragment.loadingDialog.show();
        dialog.dismiss();
    }
}
