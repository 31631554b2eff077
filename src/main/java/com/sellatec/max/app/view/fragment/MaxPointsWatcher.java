/*
 * Text watcher on the order-submit points field that keeps the entered points within the usable
 * maximum for the current order and refreshes the total. Empty text and in-range values both lead
 * to updateTotal; a value above the cap shows a toast and rewrites the field to the cap.
 */
package com.sellatec.max.app.view.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.sellatec.max.app.util.DialogUtils;

class MaxPointsWatcher implements TextWatcher {
    final OrderSubmitFragment fragment;

    MaxPointsWatcher(OrderSubmitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start,
                              int before, int count) {

    }

    // Caps the entered points at the usable maximum
    @Override
    public void afterTextChanged(Editable s) {

        if (TextUtils.isEmpty(s.toString())) {
            fragment.updateTotal(fragment.availablePoint, true);
        } else {
            // Integer.valueOf throws NumberFormatException for text that is not a base-10 int that
            // fits in an int.
            int points = Integer.valueOf(s.toString());
            int maxPoints = fragment.calcUsablePoints(fragment.availablePoint);
            if (points > maxPoints) {
                DialogUtils.showToast(fragment.context, "最大使用积分不能超过：" + maxPoints);
                // Setting the text fires this watcher again with the capped value, which then
                // takes the else branch; e.g. typing 500 with a cap of 300 rewrites the field to
                // 300 and then updates the total.
                fragment.integralEdit
                        .setText(String.valueOf(maxPoints));
            } else {
                fragment.updateTotal(fragment.availablePoint, true);
            }
        }
    }
}
