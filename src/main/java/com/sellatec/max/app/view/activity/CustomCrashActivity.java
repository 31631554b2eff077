/*
 * Shows the custom crash page through the navigator; it reads no extras from the starting intent.
 */
package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.view.PageNavigator;

/**
 * 自定义错误报告。
 */
public class CustomCrashActivity extends BaseActivity {
	@Override
	protected void handleIntent( Intent intent, PageNavigator pageNavigator ) {
		pageNavigator.showCustomCrash();
	}
}
