package com.galrotec.kent.free.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Rate button of the rate dialog: opens this app's store page.
 */
class RateAppListener implements View.OnClickListener {

	final ApplyIconFragment owner;

	RateAppListener(ApplyIconFragment applyIconFragment) {
		owner = applyIconFragment;
	}

	@Override
	public void onClick(View v) {
		owner.a(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + owner.b().getPackageName())));
	}
}
