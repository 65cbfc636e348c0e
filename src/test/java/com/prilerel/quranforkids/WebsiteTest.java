/*
 * Tests the screen's page choice, state restore, refresh and back handling through Website382147
 * started as the manifest starts it. Page loads are read from the web view's shadow, whose history
 * the visit helper fills in by hand. The last test repeats the page and client checks for all four
 * numbered screens.
 */
package com.prilerel.quranforkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.Window;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowWebView;

/** The screens' own jobs, through Website382147 as the manifest starts it. */
@RunWith(RobolectricTestRunner.class)
public class WebsiteTest {
	/**
	 * The page a screen loads when no usable navigation page is given.
	 */
	private static final String DEFAULT_PAGE = "file:///android_asset/Website382147/index.html";

	private static ActivityController<Website382147> start(String page) {
		Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("com.prilerel.quranforkids.NAVIGATION_PAGE", page);
		// setup runs the full start, so the first page load has already happened when the
		// controller returns.
		return Robolectric.buildActivity(Website382147.class, intent).setup();
	}

	private static ShadowWebView web(Activity activity) {
		return shadowOf((WebView) activity.findViewById(R.id.webView1));
	}

	/** ShadowWebView keeps no history of its own: each page the web view shows is pushed onto it here. */
	private static void visit(Activity activity, String page) {
		// Pushing the default page first gives the history two entries, so one back step has a
		// page to return to.
		web(activity).pushEntryToHistory(DEFAULT_PAGE);
		web(activity).pushEntryToHistory(page);
	}

	@Test
	public void loadsDefaultPage() {
		// A null extra is left out of the intent, so the screen falls back to its default page.
		assertEquals(DEFAULT_PAGE, web(start(null).get()).getLastLoadedUrl());
	}

	@Test
	public void navigationPageLoadsFromAssetFolder() {
		assertEquals("file:///android_asset/Website382147/songs/a.html", web(start("/songs/a.html").get()).getLastLoadedUrl());
	}

	@Test
	public void emptyOrEscapingPageLoadsDefaultPage() {
		for (String page : new String[] { "", "/../secret.html", "/a/%2E%2E/%2e%2e/x.html", "/a\\..\\x.html" })
			assertEquals(page, DEFAULT_PAGE, web(start(page).get()).getLastLoadedUrl());
	}

	@Test
	public void recreatedScreenRestoresWebViewState() {
		ActivityController<Website382147> controller = start(null);
		visit(controller.get(), "file:///android_asset/Website382147/second.html");
		// recreate saves instance state and builds a new screen, which must restore the second
		// page instead of loading the default.
		controller.recreate();
		assertEquals("file:///android_asset/Website382147/second.html", web(controller.get()).getLastLoadedUrl());
	}

	@Test
	public void refreshReloadsPage() {
		Website382147 activity = start(null).get();
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		// The refresh item must report itself handled and reload the web view exactly once.
		assertTrue(activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(R.id.refresh)));
		assertEquals(1, web(activity).getReloadInvocations());
	}

	@Test
	public void backWalksHistoryBeforeLeaving() {
		Website382147 activity = start(null).get();
		visit(activity, "file:///android_asset/Website382147/second.html");
		// The first back press goes back in the web view's history while it has an earlier page.
		pressBack(activity);
		assertEquals(1, web(activity).getGoBackInvocations());
		assertEquals(DEFAULT_PAGE, activity.webView.getUrl());
		assertFalse(activity.isFinishing());
		// With no history left, back falls through to the activity, which finishes.
		pressBack(activity);
		assertTrue(activity.isFinishing());
	}

	private static void pressBack(Activity activity) {
		// Both key down and key up are sent, because Activity handles the back key on key up.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void eachScreenLoadsItsOwnPageWithItsOwnClients() throws Exception {
		// Each numbered screen has its own asset folder and its own numbered clients.
		for (String n : new String[] { "382147", "382148", "382149", "382150" }) {
			Class<? extends Activity> screen = Class.forName("com.prilerel.quranforkids.Website" + n).asSubclass(Activity.class);
			ShadowWebView web = web(Robolectric.buildActivity(screen).setup().get());
			assertEquals("file:///android_asset/Website" + n + "/index.html", web.getLastLoadedUrl());
			// assertSame on the classes checks that each screen installs its own numbered client,
			// so one screen's client is never shared with another.
			assertSame(Class.forName("com.prilerel.quranforkids.WebViewClient" + n), web.getWebViewClient().getClass());
			assertSame(Class.forName("com.prilerel.quranforkids.WebChromeClient" + n), web.getWebChromeClient().getClass());
			assertSame(Class.forName("com.prilerel.quranforkids.DownloadListener" + n), web.getDownloadListener().getClass());
		}
	}
}
