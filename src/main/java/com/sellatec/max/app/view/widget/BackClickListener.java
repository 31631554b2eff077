/*
 * Finishes the header's context when clicked; that context must be an Activity, or the cast fails.
 */
package com.sellatec.max.app.view.widget;

import android.app.Activity;
import android.view.View;

class BackClickListener implements View.OnClickListener {
	final HeaderLayout header;
	
	BackClickListener(HeaderLayout header) {
		this.header = header;
	}
	
	@Override
	public void onClick(View v) {
        ((Activity) header.getContext()).finish();
	}
}
