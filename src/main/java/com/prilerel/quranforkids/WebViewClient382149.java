/*
 * Ties the screen's refresh progress to page loads by setting the screen's shared flag and
 * updating the menu.
 */
package com.prilerel.quranforkids;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the screen's refresh progress while a page loads. Links keep loading in the web view.
 */
class WebViewClient382149 extends WebViewClient {
	private final Website382149 activity;

	WebViewClient382149(Website382149 activity) {
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// The flag is set first, so a menu the screen builds during the load also shows progress
		// on its refresh item.
		activity.showProgressOnMenu = true;
		activity.showRefreshProgress();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// Clearing the flag first means a menu rebuilt after the load shows the plain refresh item
		// again.
		activity.showProgressOnMenu = false;
		activity.hideRefreshProgress();
	}
}
