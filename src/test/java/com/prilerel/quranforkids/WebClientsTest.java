/*
 * Drives the web view's client callbacks and download listener by hand on a started screen and
 * checks their effect on the menu, on started intents and on geolocation answers.
 */
package com.prilerel.quranforkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowWebView;

/** The web view's clients and download listener, as Website382147 sets them on its web view. */
@RunWith(RobolectricTestRunner.class)
public class WebClientsTest {

	@Test
	public void pageLoadShowsProgressOnRefreshItem() {
		Website382147 activity = Robolectric.buildActivity(Website382147.class).setup().get();
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		// The shadow returns the client object the screen installed, so these calls go through the
		// real code.
		WebViewClient client = shadowOf(activity.webView).getWebViewClient();

		// Calling the callbacks directly stands in for a page load, so no network or asset is
		// needed.
		client.onPageStarted(activity.webView, "file:///android_asset/Website382147/index.html", null);
		assertTrue(menu.findItem(R.id.refresh).getActionView() instanceof ProgressBar);
		// A menu built in the middle of the load must also show progress, which shows that the
		// shared flag, and not only the existing item, carries the state.
		Menu createdDuringLoad = new RoboMenu(activity);
		activity.onCreateOptionsMenu(createdDuringLoad);
		assertTrue(createdDuringLoad.findItem(R.id.refresh).getActionView() instanceof ProgressBar);

		client.onPageFinished(activity.webView, "file:///android_asset/Website382147/index.html");
		// After the load the action view goes back to null on the menu built during the load as
		// well.
		assertNull(createdDuringLoad.findItem(R.id.refresh).getActionView());
	}

	@Test
	public void downloadStartsViewIntent() {
		Website382147 activity = Robolectric.buildActivity(Website382147.class).setup().get();
		// Only the URL matters; the user agent, disposition, type and length are arbitrary.
		shadowOf(activity.webView).getDownloadListener().onDownloadStart("http://localhost/book.pdf", "agent", "", "application/pdf", 10);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse("http://localhost/book.pdf"), started.getData());
	}

	@Test
	public void geolocationPromptGetsScreenSetting() {
		Website382147 activity = Robolectric.buildActivity(Website382147.class).setup().get();
		ShadowWebView web = shadowOf(activity.webView);
		// An array lets the lambda record the answer, because a captured local must be effectively
		// final.
		boolean[] answer = new boolean[2];
		for (boolean enabled : new boolean[] { false, true }) {
			activity.geolocationEnabled = enabled;
			// The callback runs inside the prompt call, so answer is filled in before the asserts
			// read it.
			web.getWebChromeClient().onGeolocationPermissionsShowPrompt("http://localhost", (origin, allow, retain) -> {
				answer[0] = allow;
				answer[1] = retain;
			});
			assertEquals(enabled, answer[0]);
			// retain stays false whatever the setting, so the web view never remembers the answer.
			assertEquals(false, answer[1]);
		}
	}
}
