/*
 * Shared action bar and menu code for the app's screens. getThemeStyle reads the theme the
 * manifest assigns, and restyleActionBar turns that theme into an action bar background.
 * addMenuItems appends the About item to a screen's menu, and handleMenuItem answers that item by
 * opening the screen's dialog 0.
 */
package com.prilerel.quranforkids;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

public class ActionBarHelper {

	/**
	 * Returns the theme the manifest gives the activity, or the application's if it gives none.
	 */
	public static int getThemeStyle(Activity activity){
		try {
			return activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).getThemeResource();
		} catch (PackageManager.NameNotFoundException e) {
			// Reached only when the package manager cannot find this activity's component, so the
			// application-wide theme is used instead.
			return activity.getApplicationInfo().theme;
		}
	}

	public static void setupActionBar(ActionBar ab, boolean homeAsUp, int icon){
		ab.setDisplayHomeAsUpEnabled(homeAsUp);
		ab.setIcon(icon);
	}

	/**
	 * The activity argument plays no part; the theme alone decides the background.
	 */
	public static void applyTheme(Activity activity, ActionBar ab, int themeStyle){
		restyleActionBar(ab, themeStyle);
	}

	/**
	 * Gives the action bar the background named by the theme's action bar style.
	 */
	public static void restyleActionBar(ActionBar ab, int themeStyle){
		if (ab == null)
			return;
		// The themed context resolves the style ids below against the action bar's own theme.
		Context context = ab.getThemedContext();
		// Two lookups are needed: the theme names an action bar style, and that style names the
		// background.
		TypedArray theme = context.obtainStyledAttributes(themeStyle, new int[] { android.R.attr.actionBarStyle });
		int barStyle = theme.getResourceId(0, 0);
		// The TypedArray must be recycled after its value is read and before the next lookup,
		// because reading it after recycle is not allowed.
		theme.recycle();
		TypedArray bar = context.obtainStyledAttributes(barStyle, new int[] { android.R.attr.background });
		Drawable background = bar.getDrawable(0);
		bar.recycle();
		// If the style names no background, the bar keeps the one it already has.
		if (background != null)
			ab.setBackgroundDrawable(background);
	}

	/**
	 * Adds the items every screen shows after its own.
	 */
	public static void addMenuItems(MenuInflater inflater, Menu menu){
		// The caller inflates its own items first, so About always comes last; the test's menu
		// reads Refresh, About.
		inflater.inflate(R.menu.about_menu, menu);
	}

	/**
	 * @return true if the item was one of the items added by addMenuItems and was handled
	 */
	@SuppressWarnings("deprecation")
	public static boolean handleMenuItem(Activity activity, MenuItem item){
		if (item.getItemId() == R.id.about) {
			// Dialog id 0 must be the About dialog in every screen that calls this, as
			// AppStartHelper relies on the same id.
			activity.showDialog(0);
			return true;
		}
		return false;
	}
}
