/*
 * Checks MainActivity's start-up behaviour under Robolectric. It covers the splash hand-off and
 * its delay, tab and swipe navigation in the pager, and the licence dialog, whose outcome depends
 * on the installer the package manager reports. Each case builds its activity with setup(), so the
 * lifecycle has run through resume before any assertion.
 */
package com.galrotec.kent.free.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.galrotec.kent.free.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private MainActivity launch() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void splashStartsMainActivityAfterItsDelay() throws Exception {
		long start = System.nanoTime();
		Robolectric.buildActivity(SplashScreen.class).setup();
		Intent next;
		// Measures real time, because the start comes from another thread. The 10-second cap ends
		// the loop even if nothing was started, in which case next stays null.
		while ((next = shadowOf(app).getNextStartedActivity()) == null && System.nanoTime() - start < 10_000_000_000L) {
			Thread.sleep(50);
		}
		// At least 2.4 s must pass between building the splash and the start of MainActivity.
		assertTrue(System.nanoTime() - start >= 2_400_000_000L);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void tabShowsItsPageAndSwipeSelectsItsTab() {
		MainActivity activity = launch();
		View pager = activity.findViewById(R.id.pager);
		assertNotNull(pager.findViewById(R.id.choose_nova));
		// Tab 2 is the wallpaper page. Selecting it replaces the pager's content, so wallpaper1
		// becomes findable.
		activity.actionBar.getTabAt(2).select();
		assertNotNull(pager.findViewById(R.id.wallpaper1));
		// Drags left 260 px, from x=300 to x=40, while moving only 10 px down. That passes the
		// touch slop and is mostly horizontal, so the pager advances one page, from 2 to 3, and
		// tab 3 (info) must become selected.
		pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 200, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 40, 210, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 40, 210, 0));
		assertEquals(3, activity.actionBar.getSelectedNavigationIndex());
		assertNotNull(pager.findViewById(R.id.info));
	}

	@Test
	public void withoutStoreInstallerTheFailureDialogHoldsEveryLaunch() {
		MainActivity activity = launch();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Back presses and outside touches can't dismiss this dialog, so its two buttons are the
		// only exits.
		assertFalse(shadowOf(dialog).isCancelable());
		assertEquals(app.getString(R.string.license_failed_title), text(dialog, R.id.dialog_title));
		dialog.findViewById(R.id.dialog_right).performClick();
		assertEquals("market://details?id=com.galrotec.kent.free",
				shadowOf(activity).getNextStartedActivity().getDataString());
		dialog.findViewById(R.id.dialog_left).performClick();
		assertTrue(activity.isFinishing());

		// Still no installer is recorded, so the second launch shows the failure dialog again,
		// giving two shown in total.
		launch();
		assertEquals(2, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void withPlayInstallerTheSuccessDialogShowsOnTheFirstLaunchOnly() {
		// Reporting the store's installer package sends start-up down the success path.
		app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
		launch();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(app.getString(R.string.license_success_title), text(dialog, R.id.dialog_title));
		dialog.findViewById(R.id.dialog_right).performClick();
		assertFalse(dialog.isShowing());

		// The second launch adds no dialog, so the first-launch state must outlive the first
		// activity instance.
		launch();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}
}
