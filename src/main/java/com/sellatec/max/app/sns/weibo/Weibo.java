/*
 * Signs a user in and shares content through the Weibo SDK for one Activity. The constructor
 * registers the SDK API once. authorize builds new mAuthInfo and mSsoHandler objects and starts
 * them with a WeiboAuthListener, which fills mAccessToken and calls loginLeanCloud;
 * onAuthorizeResult forwards activity results to that handler. Sharing builds a message from the
 * ShareObject type and sends it. The result comes back only when handleResponse receives an intent
 * after setIWeiboHandlerResponse has set mResponse, and onResponse then turns it into a
 * ShareResponse for the stored callback.
 */
package com.sellatec.max.app.sns.weibo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.avos.avoscloud.AVUser;
import com.sina.weibo.sdk.a.a.e;
import com.sina.weibo.sdk.a.a.h;
import com.sina.weibo.sdk.a.a.i;
import com.sina.weibo.sdk.a.a.k;
import com.sina.weibo.sdk.a.a.q;
import com.sina.weibo.sdk.a.d;
import com.sina.weibo.sdk.a.f;
import com.sina.weibo.sdk.a.j;
import com.sina.weibo.sdk.b.a.a;
import com.sina.weibo.sdk.b.a_2;
import com.sina.weibo.sdk.b.b;
import com.sina.weibo.sdk.util.g;
import com.sellatec.max.app.entity.Entity;
import com.sellatec.max.app.sns.AuthCallback;
import com.sellatec.max.app.sns.AuthException;
import com.sellatec.max.app.sns.BaseAuth;
import com.sellatec.max.app.sns.Share;
import com.sellatec.max.app.sns.ShareCallback;
import com.sellatec.max.app.sns.ShareObject;
import com.sellatec.max.app.sns.ShareResponse;
import com.sellatec.max.app.sns.weixin.OpenApiResponseHandler;
import com.sellatec.max.app.util.BitmapUtils;
import com.sellatec.max.app.util.LogUtils;

public class Weibo extends BaseAuth implements Share {

    public static final String WEIBO_USERSHOW_URL_FMT = "https://api.weibo.com/2/users/show.json?access_token=%s&uid=%s";

	/**
	 * mContext and mAccessToken are package-private because WeiboAuthListener reads the context
	 * and writes the token.
	 */
	Activity mContext;
	a_2 mAccessToken;
	private i mApi;
	private b mAuthInfo;
	private a mSsoHandler;
	private ShareCallback mCallback;
	private h mResponse;

	public Weibo(Activity context) {
		this.mContext = context;
		register();
	}

	@Override
	public void authorize(AuthCallback callback, boolean isBind) {
	    super.authorize(callback, isBind);
		// 创建微博实例
		mAuthInfo = new b(mContext, "YOUR_WEIBO_APP_KEY", "https://leancloud.cn/1.1/sns/callback/YOUR_CALLBACK_ID", "all");
		mSsoHandler = new a(mContext, mAuthInfo);
		mSsoHandler.a(new WeiboAuthListener(this));
	}

	@Override
	public void handleResponse(Intent intent) {
		// With no handler set through setIWeiboHandlerResponse, the intent is dropped.
		if (mResponse != null) {
			mApi.a(intent, mResponse);
		}
	}

	@Override
	public void onAuthorizeResult(int requestCode, int resultCode, Intent data) {
		// Null until authorize runs, so results that arrive earlier are ignored.
		if (mSsoHandler != null) {
			mSsoHandler.a(requestCode, resultCode, data);
		}
	}

	/**
	 * 处理微博分享的结果，并回调给分享的调用方。
	 */
	public void onResponse(e response) {
		if (mCallback != null) {
			// Value 0 becomes success, 1 a cancel message, and 2 an error carrying response.c. Any
			// other value sends nothing, and with no stored callback the response is dropped.
			switch (response.b) {
			case 0:
				mCallback.onShareResponse(new ShareResponse());
				break;
			case 1:
				mCallback.onShareResponse(new ShareResponse(response.b, "取消分享"));
				break;
			case 2:
				mCallback.onShareResponse(new ShareResponse(response.b, response.c));
				break;
			}
		}
	}

	/**
	 * 设置微博的Response，在 handleResponse 时使用。
	 */
	public void setIWeiboHandlerResponse(h response) {
		this.mResponse = response;
	}

	@Override
	public void shareTo(ShareObject task, ShareCallback callback) {
		// The message is sent first and the callback stored after. The result arrives later
		// through handleResponse and onResponse, which read mCallback.
		sendMultiMessage(mContext, task);
		this.mCallback = callback;
	}

	@Override
    protected void updateUserInfo(final AVUser user) {
        // Depends on mAccessToken from a completed authorize; if it is still null, this throws
        // NullPointerException.
        String url = String.format(WEIBO_USERSHOW_URL_FMT, mAccessToken.c(), mAccessToken.b());
        mHttpClient.get(url,new OpenApiResponseHandler<User>() {

            @Override
            protected User getEntity(String content) {
                return Entity.fromJson(content, User.class);
            }

            @Override
            protected void onResult(User weiboUser, AuthException e) {
                // On failure the error is only logged and the user is left unchanged.
                if (e != null) {
                    LogUtils.logError("get Weibo User error:"+ e.getMessage());
                } else {

                    String userName = "微博用户";
                    // An empty name falls back to the default. The avatar is updated only when a
                    // profile image URL is present.
                    if (!TextUtils.isEmpty(weiboUser.getName())) {
                        userName = weiboUser.getName();
                    }
                    user.put("name", userName);
                    user.put("gender", weiboUser.getAVUserGender());

                    if (!TextUtils.isEmpty(weiboUser.getProfileImageUrl())) {
                        updateUserAvatar(user, weiboUser.getProfileImageUrl());
                    }

                }
            }
        });
    }

	private void register() {
		com.sina.weibo.sdk.c.a.a();
		// 创建微博 SDK 接口实例
		mApi = q.a(mContext, "YOUR_WEIBO_APP_KEY", false);
		// 注册到新浪微博
		mApi.a();
	}

	private d getImageObject(ShareObject task) {
		d mediaObject = new d();
		mediaObject.c = g.a();
		// Requires a non-null task.getImage, otherwise getAbsolutePath throws.
		mediaObject.h = task.getImage().getAbsolutePath();
		return mediaObject;
	}

	/**
	 * 创建文本消息对象。
	 *
	 * @return 文本消息对象。
	 */
	private f getTextObject(ShareObject task) {
		f textObject = new f();
		textObject.c = g.a();
		textObject.g = task.getContent();
		return textObject;
	}

	private com.sina.weibo.sdk.a.h getWebpageObject(ShareObject task) {
		com.sina.weibo.sdk.a.h mediaObject = new com.sina.weibo.sdk.a.h();
		mediaObject.c = g.a();
		mediaObject.d = task.getTitle();
		mediaObject.e = task.getDescription();
		mediaObject.a_3 = task.getUrl();
		if (task.getImage() != null) {
			// The file is decoded in full, then passed to decodeSampledBitmap with 90 by 90 before
			// it is attached.
			Bitmap bmp = BitmapFactory.decodeFile(task.getImage()
					.getAbsolutePath());
			mediaObject.a(BitmapUtils.decodeSampledBitmap(bmp, 90, 90));
		}
		mediaObject.g = "Demoapp分享";
		return mediaObject;
	}

	private void sendMultiMessage(Activity context, ShareObject task) {
		j weiboMessage = new j();
		// Types 0 and 3 send a webpage, 1 an image and 2 text. Any other type leaves the message
		// content unset but still sends the request.
		switch (task.getShareType()) {
		case 0:
		case 3:
			weiboMessage.c = getWebpageObject(task);
			break;
		case 1:
			weiboMessage.c = getImageObject(task);
			break;
		case 2:
			weiboMessage.c = getTextObject(task);
			break;
		}
		k req = new k();
		req.a = String.valueOf(System
				.currentTimeMillis());
		req.b = weiboMessage;
		mApi.a(req);
	}
	
}
