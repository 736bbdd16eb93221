/*
 * Keeps the action-bar tab in step with the pager. Given a position, it selects the matching tab
 * on MainActivity; the other two callbacks do nothing.
 */
package com.galrotec.kent.free.activity;

import android.support.v4.view.bm;

class MainPageListener implements bm {


	final MainActivity mainActivity;

	MainPageListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void a(int position) {
		mainActivity.actionBar.setSelectedNavigationItem(position);
	}

	@Override
	public void a(int position, float offset, int offsetPixels) {
	}

	@Override
	public void b(int state) {		
	}

}
