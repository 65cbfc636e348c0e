/*
 * Sends any download the web view starts to another app by opening its URL with an ACTION_VIEW
 * intent.
 */
package com.prilerel.quranforkids;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a file the web view can't show to the system, so a browser or download handler takes it.
 */
class DownloadListener382148 implements DownloadListener {
	private final Website382148 activity;

	DownloadListener382148(Website382148 activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		// Only the URL is passed on, so the receiving app must work out the type and size from the
		// URI alone; the mimetype and length arguments are dropped.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
