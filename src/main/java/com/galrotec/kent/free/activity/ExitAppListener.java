/*
 * Click handler for the EXIT button of the license-failure dialog; it finishes the MainActivity it
 * was given.
 */
package com.galrotec.kent.free.activity;

import android.view.View;

class ExitAppListener implements View.OnClickListener {


	final MainActivity activity;

	ExitAppListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
