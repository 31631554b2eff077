/*
 * Each button calls the matching SnsFactory share method with this activity as the ShareCallback,
 * and onShareResponse decides whether the screen closes. One factory serves the whole screen.
 * onCreate hands it to WXEntryActivity through a static field and registers this activity with the
 * factory's Weibo object, so answers from either app reach the same instance.
 */
package com.sellatec.max.app.sns;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sellatec.max.app.R;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 分享界面: offers the networks and hands the ShareObject of the "data" extra to the chosen one.
 * Success closes the screen; a failure shows its message and stays, so another network can be
 * chosen.
 */
public class ShareActivity extends Activity implements View.OnClickListener, ShareCallback,
		com.sina.weibo.sdk.a.a.h {

	/**
	 * Every id here gets this activity as its click listener; share_cancel has no case of its own
	 * and reaches the default branch, which closes the screen.
	 */
	private static final int[] BUTTON_IDS = {R.id.share_weixin_session, R.id.share_weixin_timeline,
			R.id.share_qq, R.id.share_qzone, R.id.share_weibo, R.id.share_cancel};

	private SnsFactory snsFactory;
	private ShareObject shareObject;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share);
		// getSerializableExtra returns null when the extra is missing, and that null is passed on
		// to the networks as is.
		shareObject = (ShareObject) getIntent().getSerializableExtra("data");
		snsFactory = new SnsFactory(this);
		// WeChat answers through WXEntryActivity, Weibo by starting this activity again.
		WXEntryActivity.snsFactory = snsFactory;
		snsFactory.getWeibo().setIWeiboHandlerResponse(this);
		for (int id : BUTTON_IDS) {
			findViewById(id).setOnClickListener(this);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Every new intent is treated as a Weibo answer, whatever started it.
		snsFactory.handleResponse(SnsFactory.SnsType.WEIBO, intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.share_weixin_session:
		case R.id.share_weixin_timeline:
			// The WeChat SDK drops a request silently when WeChat is missing.
			if (!WXAPIFactory.createWXAPI(this, null).isWXAppInstalled()) {
				DialogUtils.showToast(this, R.string.share_weixin_not_installed);
			} else if (v.getId() == R.id.share_weixin_session) {
				snsFactory.shareToWeixinSession(shareObject, this);
			} else {
				snsFactory.shareToWeixinTimeline(shareObject, this);
			}
			break;
		case R.id.share_qq:
			snsFactory.shareToQQ(shareObject, this);
			break;
		case R.id.share_qzone:
			snsFactory.shareToQzone(shareObject, this);
			break;
		case R.id.share_weibo:
			// So does the Weibo SDK when the Weibo client is missing.
			if (com.sina.weibo.sdk.a.a.a.a(this) == null) {
				DialogUtils.showToast(this, R.string.share_weibo_not_installed);
			} else {
				snsFactory.shareToWeibo(shareObject, this);
			}
			break;
		default:
			finish();
			break;
		}
	}

	@Override
	public void onShareResponse(ShareResponse response) {
		if (response.isSuccess()) {
			DialogUtils.showToast(this, R.string.share_success);
			finish();
		} else {
			DialogUtils.showToast(this, getString(R.string.share_fail, response.getErrorMessage()));
		}
	}

	@Override
	public void onResponse(com.sina.weibo.sdk.a.a.e response) {
		snsFactory.getWeibo().onResponse(response);
	}
}
