/*
 * Hands WeChat's answer to the app's Weixin wrapper and closes at once, whether or not an answer
 * was expected.
 */
package com.sellatec.max.app.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.sellatec.max.app.sns.SnsFactory;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信回调界面: WeChat starts this activity (its name is fixed by WeChat) with the answer to a
 * login or share. The answer goes to the Weixin of snsFactory, which the screen that started the
 * login or share sets; then the activity closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	/**
	 * Static so a screen can set it before starting WeChat; it stays set after this activity
	 * closes.
	 */
	public static SnsFactory snsFactory;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without a factory no login or share is waiting for the answer.
		if (snsFactory != null) {
			// Registered before the answer is handled, so the callbacks below pass on to the same
			// Weixin.
			snsFactory.getWeixin().setIWXAPIEventHandler(this);
			snsFactory.handleResponse(SnsFactory.SnsType.WEIXIN, getIntent());
		}
		// Finishes in every case, so the activity never stays on screen.
		finish();
	}

	@Override
	public void onReq(BaseReq req) {
		snsFactory.getWeixin().onReq(req);
	}

	@Override
	public void onResp(BaseResp resp) {
		snsFactory.getWeixin().onResp(resp);
	}
}
