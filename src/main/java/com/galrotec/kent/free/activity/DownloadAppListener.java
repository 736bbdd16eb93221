package com.galrotec.kent.free.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Download button of the failure dialog: opens this app's store page.
 */
class DownloadAppListener implements View.OnClickListener {


	final MainActivity activity;

	DownloadAppListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + activity.getPackageName())));
	}
}
