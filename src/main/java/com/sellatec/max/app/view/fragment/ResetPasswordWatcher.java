/*
 * Text watcher for the reset-password screen that enables the submit button only while the code
 * field holds text accepted by ImageUtils.isPostalCode. It reads codeEdit directly rather than the
 * changed text s, so it reflects that field whichever field it is attached to.
 */
package com.sellatec.max.app.view.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.sellatec.max.app.R;
import com.sellatec.max.app.util.ImageUtils;

class ResetPasswordWatcher implements TextWatcher {
    final ResetPasswordFragment fragment;

    ResetPasswordWatcher(ResetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start,
                              int before, int count) {
        String checkCode =
                fragment.codeEdit.getText().toString();

        if (ImageUtils.isPostalCode(checkCode)) {
            fragment.submitButton.setOnClickListener(fragment.submitListener);
            fragment.submitButton
                    .setBackgroundColor(fragment.getResources().getColor(R.color.base_color));
        } else {
            // Clearing the listener, not just greying the button, is what stops taps while the
            // code is not accepted.
            fragment.submitButton.setOnClickListener(null);
            fragment.submitButton.setBackgroundColor(fragment.getResources().getColor(
                    R.color.base_gray_hint));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
