/*
 * Gathers the phone number and the SMS code for a password reset. The code watcher, the send-code
 * listener and the submit listener are built once in the constructor and wired to the views in
 * initViews. The presenter reports back through showEvent: RESET_PASS_CHECK_CODE for the SMS send
 * and IF_PHONE_REGISTERED for the phone check. A successful send starts a ResetCountDownTimer and
 * greys the send button.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sellatec.max.app.R;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.view.ui.RegisterEventView;
import com.sellatec.max.app.view.ui.UserEventType;
import com.sellatec.max.app.view.ui.UserQueryType;
import com.sellatec.max.app.view.widget.LoadingDialog;

/**
 * First step of the password reset: the phone number of an existing user gets an SMS code, and
 * the code leads on to the new password.
 */
public class ResetPasswordFragment extends BaseUserFragment implements RegisterEventView {

	private TextWatcher codeWatcher;
	private View.OnClickListener sendCodeListener;
	View.OnClickListener submitListener;
	private ResetCountDownTimer time;
	LoadingDialog loadingDialog;
	EditText phoneEdit;
	EditText codeEdit;
	TextView sendCodeButton;
	Button submitButton;

	/**
	 * Helpers are made once per instance, so views built again by initViews get the same objects.
	 */
	public ResetPasswordFragment() {
		this.codeWatcher = new ResetPasswordWatcher(this);
		this.sendCodeListener = new ResetSendCodeListener(this);
		this.submitListener = new ResetSubmitListener(this);
	}

	@Override
	public void showEvent(UserEventType eventType, int code) {
		// Dismissed for every event, including types not handled below.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		if (eventType == UserEventType.RESET_PASS_CHECK_CODE) {
			// -100 marks a sent code; the button then counts down 60 seconds.
			if (code == -100) {
				DialogUtils.showToast(getActivity(), R.string.sms_code_has_send);
				// 60 000 ms in steps of 1000 ms, that is 60 ticks of one second.
				time = new ResetCountDownTimer(this, 60 * 1000, 1000);
				time.start();
				// Greyed while the countdown runs.
				sendCodeButton.setBackgroundColor(getResources().getColor(R.color.base_gray_hint));
			} else {
				DialogUtils.showToast(getActivity(), R.string.sms_code_send_failed);
			}
		} else if (eventType == UserEventType.IF_PHONE_REGISTERED) {
			// 0: no user has this number; 2: the check itself failed.
			if (code == 0) {
				DialogUtils.showToast(getActivity(), R.string.local_211_msg);
			} else {
				// Every code other than 0 lands here, not only 2.
				DialogUtils.showToast(getActivity(), R.string.local_34_msg);
			}
		}
	}

	@Override
	public UserQueryType getQueryType() {
		return UserQueryType.RESET_PASSWORD_UI;
	}

	@Override
	protected void initHeader() {
		actionBarHelper.setTitle(R.string.get_password);
		actionBarHelper.showBackButton();
	}

	@Override
	protected void initViews() {
		phoneEdit = (EditText) getView().findViewById(R.id.reset_phone_edit_text);
		codeEdit = (EditText) getView().findViewById(R.id.reset_check_code);
		// Watches every edit of the code field.
		codeEdit.addTextChangedListener(codeWatcher);
		sendCodeButton = (TextView) getView().findViewById(R.id.reset_text_check_code);
		sendCodeButton.setOnClickListener(sendCodeListener);
		// Next stays grey and without a listener until the watcher sees a six-digit code.
		submitButton = (Button) getView().findViewById(R.id.reset_button_next);
		submitButton.setBackgroundColor(getResources().getColor(R.color.base_gray_hint));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_reset_password, container, false);
	}
}
