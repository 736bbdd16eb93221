/*
 * Runs the real start-up path under Robolectric with native graphics, so views are actually drawn.
 * It resolves the package's launcher intent, builds that activity, and polls until the activity it
 * starts is known. It then builds that next activity too and reads its action bar and latest
 * dialog before rendering the window.
 */
package com.galrotec.kent.free;

import static org.robolectric.Shadows.shadowOf;

import java.io.FileOutputStream;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as the phone does: the launcher intent opens the splash, whose thread opens the
 * main screen. Saves target/screen.png and prints what shows. Not a test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The class comes from the resolved intent rather than being named, so the run follows
		// whichever activity the manifest marks as launcher.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
		Intent next;
		// The splash hands off from a separate thread after a delay, so this loop polls every 100
		// ms. It has no time limit and waits for as long as no start is recorded.
		while ((next = shadowOf(app).getNextStartedActivity()) == null) {
			SystemClock.sleep(100);
		}
		Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		ActionBar bar = main.getActionBar();
		for (int i = 0; i < bar.getTabCount(); i++) {
			System.out.println("tab: " + bar.getTabAt(i).getText());
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("dialog: " + ((TextView) dialog.findViewById(R.id.dialog_title)).getText());
			System.out.println("        " + ((TextView) dialog.findViewById(R.id.dialog_message)).getText());
		}
		View decor = main.getWindow().getDecorView();
		// By now setup() has laid out the decor view, so its size is the emulated screen's. PNG is
		// lossless, so the quality value 100 has no effect.
		Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(screen));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
