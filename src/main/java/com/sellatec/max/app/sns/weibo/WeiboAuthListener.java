/*
 * Receives the outcome of the flow started in Weibo.authorize and writes it back into that Weibo
 * instance. On completion it builds an a_2 from the bundle and, if its a() check passes, saves it
 * through AccessTokenKeeper and logs in to LeanCloud. Cancel, exceptions and a failed check are
 * only logged, so no AuthCallback is called for them.
 */
package com.sellatec.max.app.sns.weibo;

import android.os.Bundle;

import com.sina.weibo.sdk.b.a_2;
import com.sina.weibo.sdk.b.d;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.util.LogUtils;

import java.util.Date;

class WeiboAuthListener implements d {

	final Weibo weibo;
	
	WeiboAuthListener(Weibo weibo) {
		this.weibo = weibo;
	}
	
	@Override
	public void onCancel() {
		LogUtils.logError("用户取消了认证");
	}

	@Override
	public void onComplete(Bundle values) {
		// Assigned before the check, so a failed token still replaces any earlier one on the Weibo
		// instance.
		weibo.mAccessToken = a_2.a(values);
		if (weibo.mAccessToken.a()) {
			// 保存 Token
			AccessTokenKeeper.writeAccessToken(weibo.mContext, weibo.mAccessToken);
			String accessToken = weibo.mAccessToken.c();
			String uid = weibo.mAccessToken.b();
			// new Date treats e() as milliseconds since the epoch.
			Date expireDate = new Date(weibo.mAccessToken.e());
			String expireIsoDate = ImageUtils.formatIsoDate(expireDate);
			weibo.loginLeanCloud(accessToken, expireIsoDate, "weibo", uid);
		} else {
			String code = values.getString("code", "");
			LogUtils.logError("应用程序签名错误 code:" + code);
		}
	}

	@Override
	public void onWeiboException(WeiboException e) {
		LogUtils.logError("微博认证异常：" + e.getMessage());
	}
}
