/*
 * Text watcher for the register screen that enables the next button only while the code field
 * holds text accepted by ImageUtils.isPostalCode. It reads codeEdit directly rather than the
 * changed text s, so it reflects that field whichever field it is attached to.
 */
package com.sellatec.max.app.view.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.sellatec.max.app.R;
import com.sellatec.max.app.util.ImageUtils;

class RegisterPhoneWatcher implements TextWatcher {

    final RegisterCheckCodeFragment fragment;

    RegisterPhoneWatcher(RegisterCheckCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start,
                              int before, int count) {
        String checkCode = fragment.codeEdit.getText().toString();
        if (ImageUtils.isPostalCode(checkCode)) {
            fragment.nextButton.setOnClickListener(fragment.nextClickListener);
            fragment.nextButton.setBackgroundColor(fragment.getResources().getColor(
                    R.color.base_color));
        } else {
            // Clearing the listener, not just greying the button, is what stops taps while the
            // code is not accepted.
            fragment.nextButton.setOnClickListener(null);
            fragment.nextButton.setBackgroundColor(fragment.getResources().getColor(
                    R.color.base_gray_hint));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
