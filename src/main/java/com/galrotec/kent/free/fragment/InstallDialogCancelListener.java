/*
 * CANCEL handler for the dialog shown when a chosen launcher can't be opened. It only dismisses
 * that dialog and leaves the fragment as it is.
 */
package com.galrotec.kent.free.fragment;

import android.app.Dialog;
import android.view.View;

class InstallDialogCancelListener implements View.OnClickListener {
	
	final ApplyIconFragment owner;
	private final Dialog dialog;

	InstallDialogCancelListener(ApplyIconFragment applyIconFragment, Dialog dialog) {
		owner = applyIconFragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();		
	}
}
