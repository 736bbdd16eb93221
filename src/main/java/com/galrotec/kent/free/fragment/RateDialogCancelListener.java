/*
 * CANCEL handler for the rate dialog. It just dismisses the dialog it was given and leaves the
 * launcher list on screen.
 */
package com.galrotec.kent.free.fragment;

import android.app.Dialog;
import android.view.View;

class RateDialogCancelListener implements View.OnClickListener {
	
		final ApplyIconFragment owner;
		private final Dialog dialog;

		RateDialogCancelListener(ApplyIconFragment applyIconFragment, Dialog dialog) {
			owner = applyIconFragment;
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			dialog.dismiss();
		}
	}
