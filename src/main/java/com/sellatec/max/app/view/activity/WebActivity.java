/*
 * Shows a web page for the Banner serialized into the activity's launch intent.
 */
package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.entity.Banner;
import com.sellatec.max.app.view.PageNavigator;

public class WebActivity extends BaseActivity {

	@Override
	protected void handleIntent(Intent intent, PageNavigator pageNavigator) {
		pageNavigator.showWeb((Banner) getIntent().getSerializableExtra("banner"));
	}
}
