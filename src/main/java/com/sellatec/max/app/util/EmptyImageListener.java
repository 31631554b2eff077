package com.sellatec.max.app.util;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.d.a;

/**
 * Every callback does nothing. loadImage uses it when it needs no result.
 */
final class EmptyImageListener implements a {

	@Override
	public void a(String imageUri, View view) {

	}

	@Override
	public void a(String imageUri, View view, FailReason failReason) {

	}

	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {

	}

	@Override
	public void b(String imageUri, View view) {

	}

}
