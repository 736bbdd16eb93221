package com.galrotec.kent.free.activity;

import android.support.v4.view.bm;

/**
 * Forwards page changes to the action bar, so the selected tab follows swipes.
 */
class MainPageListener implements bm {


	final MainActivity mainActivity;

	MainPageListener(MainActivity monsterDetailActivity) {
		mainActivity = monsterDetailActivity;
	}

	@Override
	public void a(int position) {
		// Valid only while the pager and the action bar both have four entries.
		mainActivity.actionBar.setSelectedNavigationItem(position);
	}

	@Override
	public void a(int arg0, float arg1, int arg2) {
	}

	@Override
	public void b(int arg0) {		
	}

}
