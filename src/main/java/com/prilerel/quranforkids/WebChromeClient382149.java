/*
 * Answers the page's location requests from the screen's geolocationEnabled field.
 */
package com.prilerel.quranforkids;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Lets the page's JavaScript dialogs show, and answers location requests with the screen's setting.
 */
class WebChromeClient382149 extends WebChromeClient {
	private final Website382149 activity;

	WebChromeClient382149(Website382149 activity) {
		this.activity = activity;
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		// The field is read at each prompt, so a change applies to the next request; passing false
		// for retain makes the web view ask again every time.
		callback.invoke(origin, activity.geolocationEnabled, false);
	}
}
