/*
 * Signs the user in. Phone and password are checked on the device and then handed to the
 * presenter, whose USER_LOGIN result comes back to showEvent; the QQ, Weibo and WeChat buttons go
 * through the host's SnsFactory with the same authCallback. Every successful route calls
 * authCallback.onResult(null), so what follows a sign-in lives in one place. The two flags from
 * newInstance are read in onCreate and only decide whether a back button appears.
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
import com.sellatec.max.app.sns.AuthCallback;
import com.sellatec.max.app.sns.SnsFactory;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.view.activity.LoginActivity;
import com.sellatec.max.app.view.ui.UserEventType;
import com.sellatec.max.app.view.ui.UserEventView;
import com.sellatec.max.app.view.ui.UserQueryType;
import com.sellatec.max.app.view.widget.LoadingDialog;

/**
 * 登录界面. Phone and password sign in through the presenter; QQ, Weibo and WeChat through the
 * host's SnsFactory. Either way a successful sign-in goes on through LoginAuthCallback.
 */
public class LoginFragment extends BaseUserFragment implements View.OnClickListener, UserEventView {

	private boolean isOnStart;
	private boolean isHomePage;
	/**
	 * One callback instance serves all routes, password and social alike.
	 */
	private AuthCallback authCallback = new LoginAuthCallback(this);
	private EditText phoneEdit;
	private EditText passwordEdit;
	/**
	 * Created on the first valid submit and reused afterwards; it can still be null when showEvent
	 * runs, hence the check there.
	 */
	private LoadingDialog loadingDialog;

	/**
	 * The flags travel under the same keys LoginActivity reads from its intent.
	 */
	public static LoginFragment newInstance(boolean isOnStart, boolean isHomePage) {
		LoginFragment fragment = new LoginFragment();
		Bundle bundle = new Bundle();
		bundle.putBoolean(LoginActivity.isOnStartKey, isOnStart);
		bundle.putBoolean(LoginActivity.isHomePageKey, isHomePage);
		fragment.setArguments(bundle);
		return fragment;
	}

	private SnsFactory getSnsFactory() {
		// The cast throws ClassCastException if the host is any activity other than LoginActivity.
		return ((LoginActivity) getActivity()).getSnsFactory();
	}

	@Override
	public void showEvent(UserEventType eventType, int code) {
		// Dismissed before anything else, whatever the event or its outcome.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		if (eventType == UserEventType.USER_LOGIN) {
			// -100 marks success; 210 is a wrong password, 211 and 213 an unknown phone number.
			if (code == -100) {
				// The same callback as social sign-in, with no result object to pass.
				authCallback.onResult(null);
			} else if (code == AVException.USERNAME_PASSWORD_MISMATCH) {
				DialogUtils.showToast(getActivity(), R.string.local_210_msg);
			} else if (code == AVException.USER_DOESNOT_EXIST || code == AVException.USER_WITH_MOBILEPHONE_NOT_FOUND) {
				DialogUtils.showToast(getActivity(), R.string.local_211_msg);
			} else {
				DialogUtils.showToast(getActivity(), R.string.login_failed);
			}
		}
	}

	/**
	 * A user signed in meanwhile (a linked account) goes on as after any sign-in.
	 */
	@Override
	public void refreshState() {
		if (AccountManager.getCurrentAccount() != null) {
			authCallback.onResult(null);
		}
	}

	@Override
	public UserQueryType getQueryType() {
		return UserQueryType.LOGIN_UI;
	}

	@Override
	protected void initHeader() {
		actionBarHelper.setTitle(R.string.login_text);
		// Only a page that asked for a signed-in user is there to go back to.
		if (!isOnStart && !isHomePage) {
			actionBarHelper.showBackButton();
		}
	}

	@Override
	protected void initViews() {
		phoneEdit = (EditText) getView().findViewById(R.id.login_phone);
		passwordEdit = (EditText) getView().findViewById(R.id.login_password);
		getView().findViewById(R.id.login_button).setOnClickListener(this);
		getView().findViewById(R.id.login_register).setOnClickListener(this);
		getView().findViewById(R.id.login_forget_password).setOnClickListener(this);
		getView().findViewById(R.id.login_qq).setOnClickListener(this);
		getView().findViewById(R.id.login_weibo).setOnClickListener(this);
		getView().findViewById(R.id.login_weixin).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Ids not listed fall through to default and do nothing.
		switch (v.getId()) {
		case R.id.login_button:
			login();
			break;
		case R.id.login_register:
			getNavigator().openRegister();
			break;
		case R.id.login_forget_password:
			getNavigator().openResetPassword();
			break;
		case R.id.login_qq:
			getSnsFactory().authorize(SnsFactory.SnsType.QQ, authCallback);
			break;
		case R.id.login_weibo:
			getSnsFactory().authorize(SnsFactory.SnsType.WEIBO, authCallback);
			break;
		case R.id.login_weixin:
			getSnsFactory().authorize(SnsFactory.SnsType.WEIXIN, authCallback);
			break;
		default:
			break;
		}
	}

	private void login() {
		String phone = phoneEdit.getText().toString();
		String password = passwordEdit.getText().toString();
		// Checks run in order and stop at the first failure: an empty phone shows only its own
		// toast, even when the password is empty as well.
		if (phone.equals("")) {
			DialogUtils.showToast(getActivity(), R.string.phone_can_not_null);
		} else if (!ImageUtils.isMobileNumber(phone)) {
			DialogUtils.showToast(getActivity(), R.string.phone_number_format_error);
		} else if (password.equals("")) {
			DialogUtils.showToast(getActivity(), R.string.password_can_not_null);
		} else {
			// One dialog is kept across attempts instead of creating a new one for each.
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(context);
			}
			// Runs UserLoginTask; its outcome comes back through showEvent as USER_LOGIN.
			getPresenter().login(phone, password);
			// Shown after the request is made; showEvent dismisses it when the result arrives.
			loadingDialog.show();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Missing keys read as false, and two false flags make initHeader show the back button.
		isOnStart = getArguments().getBoolean(LoginActivity.isOnStartKey);
		isHomePage = getArguments().getBoolean(LoginActivity.isHomePageKey);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_login, container, false);
	}
}
