/*
 * Final registration step: it collects a nickname and password and signs the user up with the
 * phone number passed in. On success it calls AccountManager.settingIM, opens the main screen and
 * finishes the activity. newInstance stores the phone number and SMS code in the arguments, and
 * onCreate reads them back, so the fragment must be created through newInstance. The finish button
 * checks the inputs, calls the presenter and shows a loading dialog, which showEvent dismisses
 * when the sign-up result arrives.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.avos.avoscloud.AVException;
import com.sellatec.max.app.R;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.view.ui.PhoneEventView;
import com.sellatec.max.app.view.ui.UserEventType;
import com.sellatec.max.app.view.ui.UserQueryType;
import com.sellatec.max.app.view.widget.LoadingDialog;

public class RegisterSetNicknameFragment extends BaseUserFragment
		implements View.OnClickListener, PhoneEventView{

	private LoadingDialog loadingDialog;
	private String phoneNum;
	private String smsCode;
	/**
	 * The keys written here must match those read in onCreate.
	 */
	public static RegisterSetNicknameFragment newInstance(String phoneNumber, String code) {
		RegisterSetNicknameFragment f = new RegisterSetNicknameFragment();

		Bundle args = new Bundle();
		args.putString("phoneNum", phoneNumber);
		args.putString("smsCode", code);
		f.setArguments(args);

		return f;
	}

	@Override
	public void showEvent(UserEventType eventType, int error) {
		if (this.loadingDialog != null) {
			this.loadingDialog.dismiss();
		}
		if (eventType == UserEventType.USER_SIGN_UP) {
			// -100 means sign-up succeeded; main is opened before the activity finishes.
			// 214 and 0 have their own messages.
			if (error == -100) {
				DialogUtils.showToast(getActivity(),
						R.string.register_success);
				AccountManager.settingIM();
				getNavigator().openMain(
						"intent_key_login", "intent_none");
				getActivity().finish();
			} else if(error == AVException.USER_MOBILE_PHONENUMBER_TAKEN){
				DialogUtils.showToast(getActivity(), R.string.local_214_msg);
			}
			else if(error == 0){
				DialogUtils.showToast(getActivity(), R.string.local_0_msg);
			}
			else {
				DialogUtils.showToast(getActivity(),
						R.string.register_failed);
			}
		}
	}

	@Override
	public UserQueryType getQueryType() {
		return UserQueryType.REGISTER_SET_NICKNAME_UI;
	}

	@Override
	protected void initHeader() {
		actionBarHelper.setTitle(R.string.register);
		actionBarHelper.showBackButton();
	}

	@Override
	protected void initViews() {
		getView().findViewById(R.id.button_setNickname_finish).setOnClickListener(
				this);
		
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
			case R.id.button_setNickname_finish:
				EditText passwordEdit = (EditText)getView().findViewById(
						R.id.password_content);
				EditText nicknameEdit = (EditText) getView().findViewById(R.id.nick_name);
				String nicknameStr = nicknameEdit.getText().toString();
				// A nickname made only of spaces counts as empty because of the trim check.
				if(nicknameStr == null || nicknameStr.equals("") || nicknameStr.trim().equals("")){
					DialogUtils.showToast(getActivity(), R.string.nickName_can_not_null);
				}else{
					String passwordNum = passwordEdit.getText().toString();
					// The password is not trimmed, so a password made only of spaces passes this
					// check.
					if(passwordNum == null || passwordNum.equals("")){
						DialogUtils.showToast(getActivity(),
								R.string.password_can_not_null);
					}else{
						// The dialog is created once and reused across sign-up attempts.
						if (this.loadingDialog == null) {
							this.loadingDialog = new LoadingDialog(this.context);
						}
						this.getPresenter().signUp(phoneNum, passwordNum, nicknameStr);
						this.loadingDialog.show();
					}
				}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Getting back arguments
		Bundle args = getArguments();
		// getArguments returns null unless arguments were set, so this relies on the Bundle that
		// newInstance attached.
		phoneNum = args.getString("phoneNum");
		smsCode = args.getString("smsCode");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_register_setnickname,
				container, false);
	}
}
