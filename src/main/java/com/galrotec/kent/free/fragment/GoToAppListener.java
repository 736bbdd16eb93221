package com.galrotec.kent.free.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Go-to-app button of the dialog shown when a launcher is missing: opens that launcher's store page.
 */
class GoToAppListener implements View.OnClickListener {

	final ApplyIconFragment owner;

	GoToAppListener(ApplyIconFragment applyIconFragment) {
		owner = applyIconFragment;
	}

	@Override
	public void onClick(View v) {
		owner.a(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + owner.packageName)));
	}
}
