/*
 * Keeps link navigation inside the goods-detail WebView. Each requested url loads into the same
 * view, and returning true stops the system from handling it.
 */
package com.sellatec.max.app.view.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class GoodsDetailWebViewClient extends WebViewClient {
	final GoodsDetailFragment fragment;
	GoodsDetailWebViewClient(final GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		
		return true;
	}
}
