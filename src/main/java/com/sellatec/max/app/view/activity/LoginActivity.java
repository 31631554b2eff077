/*
 * A login screen that forwards its start flags to the page navigator and owns the social sign-in
 * factory. The factory is created in onCreate and shared through a static field of
 * WXEntryActivity. The result and Weibo response callbacks therefore depend on onCreate having run
 * first.
 */
package com.sellatec.max.app.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.sns.SnsFactory;
import com.sellatec.max.app.sns.SnsFactory.SnsType;
import com.sellatec.max.app.util.ActivityStack;
import com.sellatec.max.app.view.PageNavigator;
import com.sellatec.max.app.wxapi.WXEntryActivity;

/**
 * 登陆界面
 */
public class LoginActivity extends BaseActivity implements com.sina.weibo.sdk.a.a.h {

    private static LoginActivity instance;
    private SnsFactory snsFactory;
    public static String isOnStartKey = "isOnStart";
    public static String isHomePageKey = "isHomePage";

    public SnsFactory getSnsFactory() {
        return snsFactory;
    }

    @Override
    protected void handleIntent(Intent intent, PageNavigator pageNavigator) {
        // Both flags default to false when the extras are absent.
        boolean isOnStart = getIntent().getBooleanExtra(isOnStartKey, false);
        boolean isHomePage = getIntent().getBooleanExtra(isHomePageKey, false);
        pageNavigator.showLogin(isOnStart, isHomePage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every activity result to the factory as a Weibo authorisation result, whatever the
        // request code.
        snsFactory.onAuthorizeResult(SnsType.WEIBO, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // With a signed-in account, back opens the main page and closes login. Without one, it
        // calls ActivityStack.finishAll rather than just leaving this screen.
        if (AccountManager.getCurrentAccount() != null) {
            getPageNavigator().openMain("intent_key_login", "intent_none");
            finish();
        } else {
            ActivityStack.finishAll();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        snsFactory = new SnsFactory(this);
        WXEntryActivity.snsFactory = this.snsFactory;
    }

    @Override
    public void onResponse(com.sina.weibo.sdk.a.a.e response) {
        snsFactory.getWeibo().onResponse(response);
    }

}
