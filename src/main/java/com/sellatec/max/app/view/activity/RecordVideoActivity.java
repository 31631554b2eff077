/*
 * Video recording screen with no title bar, in full screen and with a translucent window format;
 * its intent handling only opens the record-video page through the navigator.
 */
package com.sellatec.max.app.view.activity;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.sellatec.max.app.view.PageNavigator;

public class RecordVideoActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// These window calls run before super.onCreate because requestWindowFeature has to be
		// called before any content is added to the window.
		requestWindowFeature(Window.FEATURE_NO_TITLE);  
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void handleIntent(Intent intent, PageNavigator viewer) {
		viewer.showRecordVideo();
	}
	
}
