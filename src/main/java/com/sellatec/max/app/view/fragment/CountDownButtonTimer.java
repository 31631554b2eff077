/*
 * Drives the verify-code button's countdown. Each tick disables the button and shows the remaining
 * whole seconds; finishing re-enables it with the "get again" text and the base color.
 */
package com.sellatec.max.app.view.fragment;

import android.os.CountDownTimer;

import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.R;

class CountDownButtonTimer extends CountDownTimer {
	final BindPhoneForCodeFragment fragment;

	public CountDownButtonTimer(final BindPhoneForCodeFragment fragment, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.fragment = fragment;

	}

	@Override
	public void onFinish() {
		fragment.codeButton.setText(R.string.get_again);
		fragment.codeButton.setBackgroundColor(AppContext.getInstance().getResources().getColor(R.color.base_color));
		fragment.codeButton.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		fragment.codeButton.setClickable(false);
		// Integer division truncates, so 59,800 ms left shows as "59秒".
		fragment.codeButton.setText(millisUntilFinished / 1000 + "秒");
	}

}
