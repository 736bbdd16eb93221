/*
 * Background thread that waits 2400 ms and then opens MainActivity. The start call sits in
 * finally, so an interrupted sleep only prints its trace and the activity still opens.
 */
package com.galrotec.kent.free.activity;

import android.content.Intent;

class SplashDelayThread extends Thread {

	final SplashScreen sourceScreen;
	private final SplashScreen contextScreen;

	SplashDelayThread(SplashScreen sourceScreen, SplashScreen contextScreen) {
		this.sourceScreen = sourceScreen;
		this.contextScreen = contextScreen;
	}

	@Override
	public void run() {
		try {
			sleep(2400);
		} catch (InterruptedException e) {
			e.printStackTrace();
		} finally {
			Intent intent = new Intent(contextScreen, MainActivity.class);
			sourceScreen.startActivity(intent);
		}
	}
}
