package com.galrotec.kent.free.activity;

import android.app.Activity;
import android.os.Bundle;

import com.galrotec.kent.free.R;

/**
 * Launcher activity: shows the splash while SplashDelayThread waits, then that thread starts
 * MainActivity.
 */
public class SplashScreen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		new SplashDelayThread(this, this).start();
	}
}
