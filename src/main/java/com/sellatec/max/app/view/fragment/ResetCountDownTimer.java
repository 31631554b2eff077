/*
 * Countdown for the send-code button on the reset-password screen: each tick disables
 * sendCodeButton and shows the whole seconds left, and on finish it re-enables it with the
 * get-again text and the base colour.
 */
package com.sellatec.max.app.view.fragment;

import android.os.CountDownTimer;

import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.R;

class ResetCountDownTimer extends CountDownTimer {
    final ResetPasswordFragment fragment;

    public ResetCountDownTimer(ResetPasswordFragment fragment, long millisInFuture,
                               long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    // 计时结束
    @Override
    public void onFinish() {

        fragment.sendCodeButton.setText(R.string.get_again);

        fragment.sendCodeButton.setBackgroundColor(AppContext
                .getInstance().getResources()
                .getColor(R.color.base_color));

        fragment.sendCodeButton.setClickable(true);
    }

    // 计时中
    @Override
    public void onTick(long millisUntilFinished) {
        // Clickable is cleared on every tick, so taps stay blocked until onFinish runs.
        fragment.sendCodeButton.setClickable(false);
        // Integer division truncates; e.g. 59400 ms left shows as 59秒.
        fragment.sendCodeButton.setText(millisUntilFinished / 1000
                + "秒");
    }
}
