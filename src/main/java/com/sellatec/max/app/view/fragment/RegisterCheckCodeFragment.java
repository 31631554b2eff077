/*
 * Handles the SMS check code step of registration and forwards the phone number and code to the
 * nickname step. Clicks and text changes go to listener objects built in the constructor with this
 * fragment. Results come back through showEvent, which updates the code button, runs a 60-second
 * countdown and shows a message for each error code. A verify result of -100 leads to
 * submitCheckCode, which reads both fields and opens the nickname screen.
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
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.view.ui.LoginEventView;
import com.sellatec.max.app.view.ui.UserEventType;
import com.sellatec.max.app.view.ui.UserQueryType;
import com.sellatec.max.app.view.widget.LoadingDialog;

public class RegisterCheckCodeFragment extends BaseUserFragment implements
		LoginEventView {

	private TextWatcher phoneWatcher;
	private View.OnClickListener checkCodeClickListener;
	View.OnClickListener nextClickListener;
	private RegisterCountDownTimer time;
	LoadingDialog loadingDialog;
	EditText phoneEdit;
	EditText codeEdit;
	TextView checkCodeText;
	Button nextButton;

	/**
	 * Each listener is given this fragment, so it can reach the fragment's views and fields.
	 */
	public RegisterCheckCodeFragment() {
		this.phoneWatcher = new RegisterPhoneWatcher(this);
		this.checkCodeClickListener = new RegisterSendCodeListener(this);
		this.nextClickListener = new RegisterSubmitListener(this);
	}

	@Override
	public void showEvent(UserEventType eventType, int error) {
		// Any pending loading dialog is closed before the result is shown.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		if (eventType == UserEventType.GET_CHECK_CODE) {
			if (error == -100) {
				DialogUtils.showToast(
						getActivity(),
						R.string.sms_code_has_send);
				// 60,000 ms with 1,000 ms ticks gives 60 ticks; the gray background marks the code
				// button as waiting.
				time = new RegisterCountDownTimer(this, 60 * 1000, 1000);
				time.start();

				checkCodeText.setBackgroundColor(getResources().getColor(
						R.color.base_gray_hint));
			} else {
				if (error == 1) {
					// Error 1 gets a literal text message instead of a string resource.
					DialogUtils.showToast(getActivity(), "短信发送太多或太过频繁");
				} else {
					DialogUtils.showToast(getActivity(), R.string.sms_code_send_failed);
				}

				// The view may not be cached yet, so it is looked up by id before use.
				if (checkCodeText == null) {
					checkCodeText = (TextView) getView().findViewById(
							R.id.register_text_check_code);
				}
				checkCodeText.setBackgroundColor(getResources().getColor(
						R.color.base_color));
				// CountDownTimer.cancel does not call onFinish, so onFinish is called directly to
				// end the countdown before the button text is reset.
				if (time != null) {
					time.cancel();
					time.onFinish();
				}
				checkCodeText.setText(R.string.register_check_code);
				checkCodeText.setClickable(true);
			}
		} else if (eventType == UserEventType.VERIFY_CHECK_CODE) {
			if (error == -100) {
				submitCheckCode();
			} else {
				// Each known code gets its own message; any other value falls back to the generic
				// verify failure.
				if (error == 0) {
					DialogUtils.showToast(context, R.string.local_0_msg);
				} else if (error == 1) {
					DialogUtils.showToast(context, R.string.local_1_msg);
				} else if (error == 603) {
					DialogUtils.showToast(getActivity(), R.string.local_603_msg);
				} else {
					DialogUtils.showToast(getActivity(), R.string.verify_failed);
				}
			}
		} else if (eventType == UserEventType.IF_PHONE_REGISTERED) {
			if (error == 1) {
				DialogUtils.showToast(getActivity(), R.string.local_214_msg);
			} else {
				DialogUtils.showToast(getActivity(), R.string.local_34_msg);
			}
		}
	}

	@Override
	public UserQueryType getQueryType() {
		return UserQueryType.REGISTER_SMS_CHECK_CODE_UI;
	}

	@Override
	protected void initHeader() {
		actionBarHelper.setTitle(R.string.register);
		actionBarHelper.showBackButton();
	}

	@Override
	protected void initViews() {
		this.checkCodeText = (TextView) getView().findViewById(
				R.id.register_text_check_code);
		this.checkCodeText.setOnClickListener(this.checkCodeClickListener);

		this.codeEdit = (EditText) getView().findViewById(R.id.check_code);
		this.codeEdit.addTextChangedListener(this.phoneWatcher);
		
		this.nextButton = (Button) getView().findViewById(
				R.id.register_button_next);
		// The next button is active only when the current code text passes
		// ImageUtils.isPostalCode; otherwise its listener is removed and it is grayed.
		if(ImageUtils.isPostalCode((this.codeEdit.getText().toString()))){
			nextButton.setOnClickListener(this.nextClickListener);
			nextButton.setBackgroundColor(getResources().getColor(
					R.color.base_color));			
		}else{
			nextButton.setOnClickListener(null);
			nextButton.setBackgroundColor(getResources().getColor(
					R.color.base_gray_hint));	
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_register, container,
				false);
	}

	public void submitCheckCode() {
		// Prefers the cached fields and falls back to looking the views up by id, so it still
		// works when phoneEdit was never assigned.
		String phone;
		if (this.phoneEdit != null) {
			phone = this.phoneEdit.getText().toString();
		} else {
			EditText phoneEdit = (EditText) getView().findViewById(
					R.id.register_phone);
			phone = phoneEdit.getText().toString();
		}

		String checkCode;
		if (this.codeEdit != null) {
			checkCode = this.codeEdit.getText().toString();
		} else {
			EditText codeEdit = (EditText) getView().findViewById(
					R.id.check_code);
			checkCode = codeEdit.getText().toString();
		}

		// Both raw strings go to the navigator, which opens the nickname step with them.
		getNavigator().openRegisterSetNickname(phone, checkCode);
	}
}
