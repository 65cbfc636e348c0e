/*
 * Looks up menu icons by name at run time instead of through fixed resource fields.
 */
package com.prilerel.quranforkids;

import android.content.Context;

public class MenuIconProvider {

	/**
	 * Returns the id of the app's drawable with the given name, or 0 if there is none.
	 *
	 * @param context Context whose package holds the drawable
	 * @param name Drawable name, such as "list"
	 */
	public int getIcon(Context context, String name){
		// The lookup searches only this package's drawables; for "list" it finds a drawable file
		// named list.
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}
}
