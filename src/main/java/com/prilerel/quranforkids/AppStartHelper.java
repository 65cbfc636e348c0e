/*
 * Opens the About dialog on the first launch only, using a flag kept in the app's default shared
 * preferences.
 */
package com.prilerel.quranforkids;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppStartHelper {
	/**
	 * The key is app-wide, so whichever screen starts first consumes the first start.
	 */
	private static final String FIRST_START_DONE = "first_start_done";

	/**
	 * Shows the About dialog (the screen's dialog 0) the first time the app starts, and never again.
	 */
	@SuppressWarnings("deprecation")
	public static void start(Activity activity){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		if (prefs.getBoolean(FIRST_START_DONE, false))
			return;
		// commit writes synchronously, so the flag is stored before the dialog opens and a later
		// screen finds it set.
		prefs.edit().putBoolean(FIRST_START_DONE, true).commit();
		activity.showDialog(0);
	}
}
