/*
 * Holds one QQ, one Weibo and one Weixin handler, all created in the constructor for the same
 * Activity, and routes authorization, result and share calls to them by SnsType. The authorization
 * calls cast the chosen handler to Auth, so a handler that does not implement it fails with
 * ClassCastException. The QQ and Weixin share calls first set the share type on the shared
 * instance and then share, so that type stays set until the next share call changes it.
 */
package com.sellatec.max.app.sns;

import android.app.Activity;
import android.content.Intent;

import com.sellatec.max.app.sns.qq.QQ;
import com.sellatec.max.app.sns.weibo.Weibo;
import com.sellatec.max.app.sns.weixin.Weixin;

public class SnsFactory {

	public enum SnsType {
		WEIXIN,
		WEIBO,
		QQ
	}

	private Activity mActivity;
	private Weixin mWeixin;
	private Weibo mWeibo;
	private QQ mQQ;

	public SnsFactory(Activity activity) {
		this.mActivity = activity;
		mQQ = new QQ(mActivity);
		mWeibo = new Weibo(mActivity);
		mWeixin = new Weixin(mActivity);
	}
	
	/**
	 * Returns the instance made in the constructor, so repeated calls for one type share the same
	 * callbacks and share type. A null type throws NullPointerException at the switch before
	 * reaching the default branch.
	 */
	private Sns getSnsByType(SnsType type) {
		Sns sns;
		switch (type) {
		case WEIXIN:
			sns = mWeixin;
			break;
		case WEIBO:
			sns = mWeibo;
			break;
		case QQ:
			sns = mQQ;
			break;
		default:
			throw new IllegalStateException("Unkown snsType:" + type.ordinal());
		}
		return sns;
	}
	
	public void authorize(SnsType type, AuthCallback callback) {
		Auth sns = (Auth) getSnsByType(type);
		sns.authorize(callback, false);
	}
	
	public void authorizeBind(SnsType type, AuthCallback callback) {
		Auth sns = (Auth) getSnsByType(type);
		sns.authorize(callback, true);
	}

	/**
	 * Pass the same type that was used for authorize, so the result reaches the handler that
	 * started the login.
	 */
	public void onAuthorizeResult(SnsType type, int requestCode, int resultCode, Intent data) {
		Auth sns = (Auth) getSnsByType(type);
		sns.onAuthorizeResult(requestCode, resultCode, data);
	}
	
	public void handleResponse(SnsType type, Intent intent) {
		Sns sns = getSnsByType(type);
		sns.handleResponse(intent);
	}

	public void shareToQzone(ShareObject task, ShareCallback callback) {
		mQQ.setShareType(QQ.SHARE_TYPE_QZONE);
		mQQ.shareTo(task, callback);
	}

	public void shareToQQ(ShareObject task, ShareCallback callback) {
		mQQ.setShareType(QQ.SHARE_TYPE_QQ);
		mQQ.shareTo(task, callback);
	}

	public void shareToWeibo(ShareObject task, ShareCallback callback) {
		mWeibo.shareTo(task, callback);
	}

	public void shareToWeixinTimeline(ShareObject task, ShareCallback callback) {
		// 1: 朋友圈
		mWeixin.setShareType(Weixin.SHARE_TYPE_TIMELINE);
		mWeixin.shareTo(task, callback);
	}

	public void shareToWeixinSession(ShareObject task, ShareCallback callback) {
		// 0: 会话
		mWeixin.setShareType(Weixin.SHARE_TYPE_SESSION);
		mWeixin.shareTo(task, callback);
	}
	
	public Weixin getWeixin() {
		return mWeixin;
	}
	
	public Weibo getWeibo() {
		return mWeibo;
	}

	public QQ getQQ() {
		return mQQ;
	}

}
