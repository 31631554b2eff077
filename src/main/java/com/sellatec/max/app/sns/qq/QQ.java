/*
 * Signs a user in through the Tencent SDK and shares content to QQ or Qzone. Login uses an
 * anonymous listener that turns the SDK token and its expiry into a LeanCloud login through
 * loginLeanCloud, and reports cancel and error to the inherited mAuthCallback. Sharing passes this
 * object as the listener, so the class-level onComplete, onCancel and onError report share
 * outcomes to mCallback. onAuthorizeResult also passes this object to handleLoginData, so login
 * data handled there is reported through those same methods. updateUserInfo later copies the
 * Tencent profile onto the LeanCloud user.
 */
package com.sellatec.max.app.sns.qq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.avos.avoscloud.AVUser;
import com.sellatec.max.app.sns.AuthCallback;
import com.sellatec.max.app.sns.AuthException;
import com.sellatec.max.app.sns.BaseAuth;
import com.sellatec.max.app.sns.Share;
import com.sellatec.max.app.sns.ShareCallback;
import com.sellatec.max.app.sns.ShareObject;
import com.sellatec.max.app.sns.ShareResponse;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.util.LogUtils;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Calendar;

public class QQ extends BaseAuth implements Share, IUiListener {

	public static final int SHARE_TYPE_QQ = 0;
	public static final int SHARE_TYPE_QZONE = 1;

	public static final String USERINFO_URL_FMT = "https://graph.qq.com/user/get_user_info?access_token=%s&oauth_consumer_key=%s&openid=%s";

	private Activity mActivity;
	private ShareCallback mCallback;
	/**
	 * Defaults to 0, which is SHARE_TYPE_QQ, so shareTo sends to QQ until setShareType is called.
	 */
	private int mShareType;
	Tencent mTencent;

	public QQ(Activity activity) {
		this.mActivity = activity;
		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mActivity.getApplicationContext());
	}

	@Override
	public void authorize(AuthCallback callback, boolean isBind) {
		super.authorize(callback, isBind);
		mTencent.login(mActivity, "get_simple_userinfo", new IUiListener() {
			@Override
			public void onCancel() {
				if (null != mAuthCallback) {
					mAuthCallback.onResult(new AuthException("用户取消了QQ登录"));
				}
			}

			@Override
			public void onComplete(Object value) {
				// Expiry is the current time plus getExpiresIn seconds, cast to int. For example,
				// 7776000 seconds gives a date 90 days ahead, and that date is sent in ISO form
				// with the login.
				Calendar expireCal = Calendar.getInstance();
				expireCal.add(Calendar.SECOND, (int) mTencent.getExpiresIn());
				String expireIsoDate = ImageUtils
						.formatIsoDate(expireCal.getTime());
				loginLeanCloud(mTencent.getAccessToken(), expireIsoDate, "qq",
						mTencent.getOpenId());
			}

			@Override
			public void onError(UiError e) {
				if (null != mAuthCallback) {
					String err = String.format(
							"Auth qq error. code: %s message: %s", e.errorCode,
							e.errorMessage);
					mAuthCallback.onResult(new AuthException(err));
				}
			}
		});
	}

	@Override
	public void handleResponse(Intent intent) {
	}

	@Override
	public void onAuthorizeResult(int requestCode, int resultCode, Intent data) {
		// Only this request and result pair is handed to the SDK; any other activity result is
		// ignored.
		if (requestCode == 10100
				&& resultCode == 10101) {
			mTencent.handleLoginData(data, this);
		}
	}

	@Override
	public void onCancel() {
		LogUtils.logError("qq user cancel the operation.");
		if (null != mCallback) {
			ShareResponse resp = new ShareResponse(-999999, "用户已经取消");
			mCallback.onShareResponse(resp);
		}
	}

	@Override
	public void onComplete(Object result) {
		JSONObject value = (JSONObject) result;
		LogUtils.logInfo("QQ onComplete:" + value);
		if (null != mCallback) {
			// The no-argument ShareResponse signals success; the JSON result is only logged.
			ShareResponse resp = new ShareResponse();
			mCallback.onShareResponse(resp);
		}
	}

	@Override
	public void onError(UiError e) {
		LogUtils.logError("get qq UiError:" + e.errorDetail);
		if (null != mCallback) {
			ShareResponse resp = new ShareResponse(e.errorCode, e.errorMessage);
			mCallback.onShareResponse(resp);
		}
	}

	public void setShareType(int type) {
		this.mShareType = type;
	}

	@Override
	public void shareTo(ShareObject task, ShareCallback callback) {
		// Stored before the SDK call because the SDK reports back through this object's listener
		// methods, and those read mCallback.
		this.mCallback = callback;
		final Bundle params = new Bundle();
		// 分享类型 1 为纯图片
		if (task.getShareType() == 1) {
			params.putInt("req_type", 5);
			params.putString("imageLocalUrl", task.getImage().getAbsolutePath());
		} else {
			params.putInt("req_type", 1);
			params.putString("title", task.getTitle());
			params.putString("targetUrl", task.getUrl());
			if (!TextUtils.isEmpty(task.getDescription()))
				params.putString("summary", task.getDescription());
			if (task.getImage() != null)
				params.putString("imageLocalUrl", task.getImage().getAbsolutePath());
		}
	    params.putString("appName", mActivity.getApplicationInfo().name);
	    // Any value other than SHARE_TYPE_QQ, including SHARE_TYPE_QZONE, goes to Qzone.
	    if (mShareType == SHARE_TYPE_QQ) {
	    	mTencent.shareToQQ(mActivity, params, this);
	    } else {
	    	mTencent.shareToQzone(mActivity, params, this);
	    }
	}

	@Override
	protected void updateUserInfo(final AVUser user) {
		// Queries the profile with the token from the completed login. Cancel and error are
		// ignored, which leaves the user unchanged.
		UserInfo info = new UserInfo(mActivity, mTencent.getQQToken());
		info.getUserInfo(new IUiListener() {

			@Override
			public void onCancel() {

			}

			@Override
			public void onComplete(Object value) {
				JSONObject obj = (JSONObject) value;
				try {
					int code = obj.getInt("ret");
					String msg = obj.getString("msg");
					// A non-zero ret is logged and nothing is written to the user.
					if (code != 0) {
						LogUtils.logError("update qq user error. code:" + code
								+ " msg:" + msg);
					} else {
						String userName = "QQ用户";
						// An empty nickname falls back to the default name. A missing key throws
						// JSONException, which is caught below and stops the rest of the update.
						if (!TextUtils.isEmpty(obj.getString("nickname"))) {
							userName = obj.getString("nickname");
						}
						user.put("name", userName);
						String gender = obj.getString("gender");
						user.put("gender", gender);

						String avatar;
						// Uses figureurl_qq_2 when it is present and non-empty, and otherwise
						// figureurl_qq_1.
						if (obj.has("figureurl_qq_2")
								&& !TextUtils.isEmpty(obj
										.getString("figureurl_qq_2"))) {
							avatar = obj.getString("figureurl_qq_2");
						} else {
							avatar = obj.getString("figureurl_qq_1");
						}
						updateUserAvatar(user, avatar);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(UiError e) {

			}
		});
	}
}
