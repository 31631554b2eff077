/*
 * Countdown for the resend-code control on the register screen: each tick disables checkCodeText
 * and shows the whole seconds left, and on finish it re-enables it with the get-again text and the
 * base colour.
 */
package com.sellatec.max.app.view.fragment;

import android.os.CountDownTimer;

import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.R;

class RegisterCountDownTimer extends CountDownTimer {
    final RegisterCheckCodeFragment fragment;

    public RegisterCountDownTimer(RegisterCheckCodeFragment fragment, long millisInFuture,
                                  long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    // 计时结束
    @Override
    public void onFinish() {

        fragment.checkCodeText.setText(R.string.get_again);

        fragment.checkCodeText.setBackgroundColor(AppContext
                .getInstance().getResources()
                .getColor(R.color.base_color));

        fragment.checkCodeText.setClickable(true);
    }

    // 计时中
    @Override
    public void onTick(long millisUntilFinished) {
        // Clickable is cleared on every tick, so taps stay blocked until onFinish runs.
        fragment.checkCodeText.setClickable(false);
        // Integer division truncates; e.g. 59400 ms left shows as 59秒.
        fragment.checkCodeText.setText(millisUntilFinished / 1000
                + "秒");
    }
}
