/*
 * Builds the About dialog that screens return as their dialog 0.
 */
package com.prilerel.quranforkids;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public class DialogFactory {

	/**
	 * Builds the app's About dialog; its OK button closes it.
	 */
	public static Dialog createDialog(Activity activity){
		return new AlertDialog.Builder(activity)
			.setTitle(R.string.app_name)
			.setMessage(R.string.about_message)
			.setPositiveButton(android.R.string.ok, null)
			.create();
	}
}
