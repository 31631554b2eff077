/*
 * Submit handler for the earn-points code. It stores the typed code on the fragment, then either
 * shows a tip or sends the code on. An empty or blank code and a number outside the int range each
 * get their own tip, hidden after three seconds by a posted runnable. A valid code disables the
 * button, goes to the presenter with the device id, and shows a loading dialog.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.sellatec.max.app.R;
import com.sellatec.max.app.util.SystemUtils;
import com.sellatec.max.app.view.widget.LoadingDialog;

class LokerCodeSubmitListener implements View.OnClickListener {
    final LokerEarnIntegralFragment fragment;

    LokerCodeSubmitListener(LokerEarnIntegralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.code = fragment.codeInput.getText().toString();
        if (TextUtils.isEmpty(fragment.code) || TextUtils.isEmpty(fragment.code.trim())) {
            fragment.tipText.setText(fragment.getString(R.string.loker_please_enter_code));
            fragment.tipText.setBackgroundColor(fragment.getResources().getColor(R.color.base_fff796));
            fragment.tipText.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new CodeEmptyHideRunnable(this), 3000L);
        } else {
            boolean tooLong;
            try {
                // Parsing as a long first separates out-of-range numbers. For example, 3000000000
                // parses but is above Integer.MAX_VALUE, so it is treated as too long. Input that
                // is not a number also lands in the catch.
                long value = Long.parseLong(fragment.code);
                tooLong = value > Integer.MAX_VALUE || value < Integer.MIN_VALUE;
            } catch (NumberFormatException e) {
                // Does not even fit into a long
                tooLong = true;
            }
            if (tooLong) {
                fragment.tipText.setText(fragment.getString(R.string.loker_code_too_long));
                fragment.tipText.setBackgroundColor(fragment.getResources().getColor(R.color.base_fff796));
                fragment.tipText.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new CodeTooLongHideRunnable(this), 3000L);
            } else {
                if (fragment.loadingDialog == null) {
                    fragment.loadingDialog = new LoadingDialog(fragment.context);
                }
                // Removing the click listener stops repeated submissions while the request runs.
                fragment.submitButton.setOnClickListener(null);
                fragment.getPresenter().earnIntegral(Integer.parseInt(fragment.code), SystemUtils.getDeviceId2());
                fragment.loadingDialog.show();
            }
        }
    }
}
