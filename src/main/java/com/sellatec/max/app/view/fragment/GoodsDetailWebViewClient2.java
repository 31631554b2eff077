/*
 * Web client for the goods detail page: it shows the given loading dialog when each page starts
 * loading and dismisses it when that page finishes.
 */
package com.sellatec.max.app.view.fragment;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sellatec.max.app.view.widget.LoadingDialog;

class GoodsDetailWebViewClient2 extends WebViewClient {
    final LokerGoodsDetailFragment fragment;
    final LoadingDialog loadingDialog;

    GoodsDetailWebViewClient2(LokerGoodsDetailFragment fragment, LoadingDialog loadingDialog) {
        this.fragment = fragment;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        loadingDialog.dismiss();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        loadingDialog.show();
    }

    /**
     * Every link is loaded in this same web view. Returning true marks the load as handled here,
     * so no outside app opens it.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
