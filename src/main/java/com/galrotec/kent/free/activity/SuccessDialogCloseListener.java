/*
 * CLOSE handler for the first-run welcome dialog. It only dismisses that dialog and leaves the
 * activity running.
 */
package com.galrotec.kent.free.activity;

import android.app.Dialog;
import android.view.View;

class SuccessDialogCloseListener implements View.OnClickListener {


	final MainActivity activity;
	private final Dialog dialog;

	SuccessDialogCloseListener(MainActivity mainActivity, Dialog dialog) {
		activity = mainActivity;
		this.dialog = dialog;
	}


	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
