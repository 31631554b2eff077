/*
 * Shows the external account page for the user id in the "userId" extra. It also sets up an
 * SnsFactory that takes Weibo authorization results and responses for this screen.
 */
package com.sellatec.max.app.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.sellatec.max.app.sns.SnsFactory;
import com.sellatec.max.app.view.PageNavigator;
import com.sellatec.max.app.wxapi.WXEntryActivity;

/**
 * 外部账号管理
 */
public class ExternalAccountActivity extends BaseActivity implements com.sina.weibo.sdk.a.a.h {
	public static String KEY_USER_ID = "userId";
	private SnsFactory snsFactory;

	public SnsFactory getSnsFactory() {
		return snsFactory;
	}

	@Override
	protected void handleIntent( Intent intent, PageNavigator pageNavigator ) {
		String userId = getIntent().getStringExtra( KEY_USER_ID );
		pageNavigator.showExternalAccount( userId );
	}

	@Override
	protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
		super.onActivityResult( requestCode, resultCode, data );
		// Every result, whatever its request code, is also passed on as a Weibo authorization
		// result.
		snsFactory.onAuthorizeResult( SnsFactory.SnsType.WEIBO, requestCode, resultCode, data );
	}

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		// The factory is created after super.onCreate, so handleIntent, which runs inside it,
		// still sees snsFactory as null.
		snsFactory = new SnsFactory( this );
		// Stored in a static field of WXEntryActivity so that activity works with this same
		// factory.
		WXEntryActivity.snsFactory = snsFactory;
		snsFactory.getWeibo().setIWeiboHandlerResponse( this );
	}

	@Override
	public void onResponse( com.sina.weibo.sdk.a.a.e baseResponse ) {
		// Passes the response unchanged to the factory's Weibo helper.
		snsFactory.getWeibo().onResponse( baseResponse );
	}
}
