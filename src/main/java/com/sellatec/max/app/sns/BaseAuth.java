/*
 * authorize must come first, because it stores the callback and the bind flag that loginLeanCloud
 * reads later, once a token is in hand. loginLeanCloud packs the token into authData and sends it
 * to the cloud as a bind or a sign-in. Both kinds of answer go through onLoginResult to the stored
 * callback. A successful sign-in also calls updateUserInfo, whose subclass may use
 * updateUserAvatar to fetch a picture over the shared HTTP client.
 */
package com.sellatec.max.app.sns;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.LogInCallback;
import com.avos.avoscloud.SaveCallback;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.sellatec.max.app.util.LogUtils;

import org.apache.http.Header;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the networks that sign in. Once a network has authorized the user, loginLeanCloud signs
 * in with its account on the cloud (a new user the first time), or for a bind links it to the
 * signed-in user, and reports to the callback of the latest authorize.
 */
public abstract class BaseAuth implements Auth {

	/**
	 * Replaced by each authorize, so only the latest caller hears a result; while it is null,
	 * results are dropped.
	 */
	protected AuthCallback mAuthCallback;
	protected AsyncHttpClient mHttpClient = new AsyncHttpClient();
	/**
	 * Defaults to false, so a loginLeanCloud without an earlier authorize signs in rather than
	 * binds.
	 */
	private boolean mIsBind;

	@Override
	public void authorize(AuthCallback callback, boolean isBind) {
		this.mAuthCallback = callback;
		this.mIsBind = isBind;
	}

	/**
	 * @param expiresAt the token's expiry as an ISO date
	 * @param snsType   the authData key of the network: "qq", "weibo" or "weixin"
	 * @param uid       the user's id on the network
	 */
	public void loginLeanCloud(String accessToken, String expiresAt, String snsType, String uid) {
		Map<String, Object> authData = new HashMap<String, Object>();
		authData.put("uid", uid);
		authData.put("access_token", accessToken);
		authData.put("expires_at", expiresAt);
		if (mIsBind) {
			AVUser.associateWithAuthData(AVUser.getCurrentUser(), authData, snsType, new SaveCallback() {
				@Override
				public void done(AVException e) {
					onLoginResult(e);
				}
			});
		} else {
			AVUser.loginWithAuthData(authData, snsType, new LogInCallback<AVUser>() {
				@Override
				public void done(AVUser user, AVException e) {
					// The profile comes from the network afterwards; the sign-in does not wait for it.
					if (e == null) {
						updateUserInfo(user);
					}
					onLoginResult(e);
				}
			});
		}
	}

	private void onLoginResult(AVException e) {
		if (mAuthCallback != null) {
			// Only the cloud error's message is carried over; a null error becomes a null
			// AuthException, which means success.
			mAuthCallback.onResult(e == null ? null : new AuthException(e.getMessage()));
		}
	}

	/**
	 * Copies the user's name, gender and avatar from the network onto the cloud user.
	 */
	protected abstract void updateUserInfo(AVUser user);

	/**
	 * Downloads the picture as the user's avatar and saves the user, with whatever else was put
	 * on it.
	 */
	protected void updateUserAvatar(final AVUser user, String avatarUrl) {
		mHttpClient.get(avatarUrl, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				// The upload is always named avatar.jpg, whatever the picture's real format.
				user.put("avatar", new AVFile("avatar.jpg", responseBody));
				user.saveInBackground();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				LogUtils.logError("download avatar error:" + error);
			}
		});
	}
}
