package com.prilerel.quranforkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.Menu;
import android.view.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

/** The options menu, the About dialog and the first start, through the screens as the manifest joins them. */
@RunWith(RobolectricTestRunner.class)
public class MenuAndStartTest {

	@Test
	public void menuHoldsRefreshThenAboutAndAboutOpensDialog() {
		Website382147 activity = Robolectric.buildActivity(Website382147.class).setup().get();
		shadowOf(activity).getDialogById(0).dismiss();
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		// Two items: the screen's Refresh, then the About item that addMenuItems appends.
		assertEquals(2, menu.size());
		assertEquals("Refresh", menu.getItem(0).getTitle());
		assertEquals("About", menu.getItem(1).getTitle());

		// Selecting through the options panel feature reaches the screen's item handling, which
		// must return true for About.
		assertTrue(activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.getItem(1)));
		Dialog about = shadowOf(activity).getDialogById(0);
		assertTrue(about.isShowing());
		// The title comes from R.string.app_name, set by DialogFactory.
		assertEquals("Quran for Kids", shadowOf((AlertDialog) about).getTitle());
	}

	@Test
	public void onlyFirstStartShowsAboutDialog() {
		Website382147 first = Robolectric.buildActivity(Website382147.class).setup().get();
		// The id is boxed, so 0 is compared as an Integer.
		assertEquals(Integer.valueOf(0), shadowOf(first).getLastShownDialogId());
		assertTrue(shadowOf(first).getDialogById(0).isShowing());

		Website382148 second = Robolectric.buildActivity(Website382148.class).setup().get();
		// Both screens run in one test and share preferences, so the first screen has already set
		// the flag and this one shows nothing.
		assertNull(shadowOf(second).getLastShownDialogId());
	}

	@Test
	public void unknownItemIsNotHandled() {
		Website382147 activity = Robolectric.buildActivity(Website382147.class).setup().get();
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		// Id 12345 matches none of the menu's items, so the handlers must return false.
		assertFalse(activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.add(0, 12345, 0, "Other")));
	}
}
