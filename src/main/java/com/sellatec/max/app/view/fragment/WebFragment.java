/*
 * Shows a web page for a Banner passed in the arguments. onCreate reads the banner, initHeader
 * uses it for the title and initViews uses it for the URL. With no arguments or no banner, the
 * header shows only the back button.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.Banner;

/**
 * Shows a banner's page: the URL is the banner's item value and the title its item title.
 */
public class WebFragment extends BaseFragment {

	private Banner banner;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The key matches the one showWeb puts the banner under.
		if (getArguments() != null) {
			banner = (Banner) getArguments().getSerializable("banner");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_web, container, false);
	}

	@Override
	protected void initHeader() {
		actionBarHelper.showBackButton();
		if (banner != null) {
			actionBarHelper.setTitle(banner.getItemTitle());
		}
	}

	@Override
	protected void initViews() {
		WebView webView = (WebView) getView().findViewById(R.id.webView);
		// The client is set before loadUrl, so it already applies to the first page.
		webView.setWebViewClient(new WebPageClient(this));
		// Without a banner the web view stays empty.
		if (banner != null) {
			webView.loadUrl(banner.getItemValue());
		}
	}
}
