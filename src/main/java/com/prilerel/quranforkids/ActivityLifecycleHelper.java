/*
 * A single set of lifecycle hooks that every screen calls at matching stages; every body is empty,
 * so the calls change no state.
 */
package com.prilerel.quranforkids;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * The one place where a screen's lifecycle reaches app-wide services. This app places no ad (every
 * screen passes AdPosition.NONE) and has no analytics, so each hook has nothing to do.
 */
public class ActivityLifecycleHelper {

	public static void onCreate(Activity activity, LinearLayout layout, AdPosition position){
	}

	public static void onStart(Activity activity){
	}

	public static void onStop(Activity activity){
	}

	public static void onPause(Activity activity){
	}

	public static void onResume(Activity activity){
	}

	public static void onDestroy(Activity activity){
	}

	/**
	 * Returns nothing, so it cannot stop the back press; the screen still decides what back does.
	 */
	public static void onBackPressed(Activity activity){
	}
}
