/*
 * Shows the dynamic-create page with a serializable DraftsStatus from "drafts_status" and a
 * "topic_title" string, both null when absent. It also asks for the progress view on start.
 */
package com.sellatec.max.app.view.activity;

import android.content.Intent;

import com.sellatec.max.app.entity.DraftsStatus;
import com.sellatec.max.app.view.PageNavigator;

public class DynamicCreateActivity extends BaseActivity {
	@Override
	protected void handleIntent( Intent intent, PageNavigator pageNavigator ) {
		pageNavigator.showDynamicCreate( (DraftsStatus)intent.getSerializableExtra( "drafts_status" ), intent.getStringExtra( "topic_title" ) );
	}

	@Override
	public boolean showProgressOnInited() {
		return true;
	}
}
