/*
 * Runs each launcher screen under Robolectric and prints its title, loaded URL, menu titles and
 * the title of its last dialog. The output shows the app's start state without a device. Screens
 * run one after another in the same application, so they share its preferences.
 */
package com.prilerel.quranforkids;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.Menu;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

/**
 * Starts the app as Android does: each MAIN/LAUNCHER activity of the manifest (or the one named by
 * -Dscreen), with -Dpage as its NAVIGATION_PAGE extra, and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void launch() throws Exception {
		// setPackage limits the query to this app's own launcher activities.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
			.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// With the default empty string the filter below is skipped, and every launcher screen
		// runs.
		String screen = System.getProperty("screen", "");
		String page = System.getProperty("page");
		for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
			String name = info.activityInfo.name;
			// Matches on the simple class name: -Dscreen=Website382148 selects
			// com.prilerel.quranforkids.Website382148 only.
			if (!screen.isEmpty() && !name.endsWith("." + screen))
				continue;
			// Copying main keeps the MAIN action and LAUNCHER category, and setClassName makes the
			// intent explicit.
			Intent intent = new Intent(main).setClassName(info.activityInfo.packageName, name);
			if (page != null)
				intent.putExtra("com.prilerel.quranforkids.NAVIGATION_PAGE", page);
			// setup takes the screen through create, start and resume, so the first-start dialog
			// and the first page load have both happened.
			Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
			Menu menu = new RoboMenu(activity);
			activity.onCreateOptionsMenu(menu);
			StringBuilder items = new StringBuilder();
			for (int i = 0; i < menu.size(); i++)
				items.append(i == 0 ? "" : ", ").append(menu.getItem(i).getTitle());
			// Null when no dialog was shown; the first screen to run sets the first-start flag, so
			// every later screen prints none.
			Integer dialogId = shadowOf(activity).getLastShownDialogId();
			Dialog dialog = dialogId == null ? null : shadowOf(activity).getDialogById(dialogId);
			System.out.println(name + "\n  title: " + activity.getTitle()
				+ "\n  page:  " + shadowOf((WebView) activity.findViewById(R.id.webView1)).getLastLoadedUrl()
				+ "\n  menu:  " + items
				+ "\n  dialog: " + (dialog instanceof AlertDialog ? shadowOf((AlertDialog) dialog).getTitle() : "none"));
		}
	}
}
