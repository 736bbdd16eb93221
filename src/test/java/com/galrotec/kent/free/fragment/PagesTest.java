/*
 * Drives each page inside a MainActivity built in a field initialiser, so every test starts with a
 * fresh, resumed activity showing tab 0. Launchers and apps are faked by registering components
 * and intent filters on the shadow package manager. Results are read from the shadow application's
 * started intents and broadcasts, the latest toast, and ShadowDialog. checkActivities(true) makes
 * a start that no registered activity resolves fail, which is how a missing launcher is simulated.
 */
package com.galrotec.kent.free.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.XmlResourceParser;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.URLSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.galrotec.kent.free.R;
import com.galrotec.kent.free.activity.MainActivity;

/** The Apply, Request, Wallpaper and Info pages, in MainActivity as the app shows them. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

	/**
	 * Tab selection swaps the pager's fragment before returning, so the page's views can be found
	 * at once.
	 */
	private Activity page(int tab) {
		activity.getActionBar().getTabAt(tab).select();
		return activity;
	}

	/**
	 * Adds the component if absent, then gives it a filter of one action and one category, so
	 * intents of that shape resolve to it.
	 */
	private void install(String pkg, String name, String action, String category) throws Exception {
		ComponentName component = new ComponentName(pkg, name);
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
		IntentFilter filter = new IntentFilter(action);
		filter.addCategory(category);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
	}

	/**
	 * Each call takes the oldest started intent not yet read, or gives null when none is left.
	 */
	private Intent started() {
		return shadowOf(app).getNextStartedActivity();
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	private static void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
	}

	private static String title(Dialog dialog) {
		return ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString();
	}

	@Test
	public void installedLauncherGetsThisPackAndTheAppCloses() throws Exception {
		shadowOf(app).checkActivities(true);
		install("org.adw.launcher", "org.adw.launcher.Themes", "org.adw.launcher.SET_THEME", Intent.CATEGORY_DEFAULT);
		click(R.id.choose_adw);
		// The choose_adw launcher is themed through its SET_THEME intent, which carries this
		// package's name. The app then finishes itself.
		assertEquals(app.getPackageName(), started().getStringExtra("org.adw.launcher.theme.NAME"));
		assertTrue(activity.isFinishing());

		// The choose_solo launcher gets the pack through a broadcast naming this package, after
		// which its launcher activity is opened. get(0) is this test's first broadcast.
		install("home.solo.launcher.free", "home.solo.launcher.free.Main", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
		click(R.id.choose_solo);
		Intent broadcast = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals(app.getPackageName(), broadcast.getStringExtra("EXTRA_PACKAGENAME"));
		assertEquals("home.solo.launcher.free", started().getComponent().getPackageName());
	}

	@Test
	public void missingLauncherOffersItsStorePage() {
		shadowOf(app).checkActivities(true);
		// Nothing resolves the choose_adw intent here, so instead of starting anything the app
		// shows a dialog titled with that launcher's name.
		click(R.id.choose_adw);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(app.getString(R.string.adw), title(dialog));
		click(dialog, R.id.dialog_left);
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		click(R.id.choose_action);
		dialog = ShadowDialog.getLatestDialog();
		assertEquals(app.getString(R.string.action), title(dialog));
		// Turned off before the right button is pressed, so the store intent is recorded even
		// though no store activity is registered.
		shadowOf(app).checkActivities(false);
		click(dialog, R.id.dialog_right);
		assertEquals("market://details?id=com.actionlauncher.playstore", started().getDataString());
	}

	@Test
	public void manualLauncherOpensItsSettingsWithAToast() {
		// checkActivities stays off, so the start is recorded even though nothing is installed
		// under that package.
		click(R.id.choose_epic);
		assertEquals("com.epic.launcher", started().getComponent().getPackageName());
		assertEquals("Epic Launcher is open: choose Kent Icons in its icon theme settings.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rateDialogOpensThisAppsStorePage() {
		// rate_app sits on the default tab 0, so no page needs selecting first.
		click(R.id.rate_app);
		Dialog dialog = ShadowDialog.getLatestDialog();
		click(dialog, R.id.dialog_right);
		assertEquals("market://details?id=com.galrotec.kent.free", started().getDataString());
		click(dialog, R.id.dialog_left);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void appfilterIconsAreInThePack() throws Exception {
		XmlResourceParser parser = app.getResources().getXml(R.xml.appfilter);
		int icons = 0;
		while (parser.next() != XmlResourceParser.END_DOCUMENT) {
			// getName also matches an item's end tag, so the START_TAG check stops each item
			// counting twice. getIdentifier gives 0 for an unknown drawable name.
			if ("item".equals(parser.getName()) && parser.getEventType() == XmlResourceParser.START_TAG) {
				String drawable = parser.getAttributeValue(null, "drawable");
				assertTrue(drawable, app.getResources().getIdentifier(drawable, "drawable", app.getPackageName()) != 0);
				icons++;
			}
		}
		assertEquals(2, icons);
	}

	@Test
	public void requestEmailListsTheInstalledApps() throws Exception {
		install("com.example.mail", "com.example.mail.Inbox", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
		install("com.example.maps", "com.example.maps.Map", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
		page(1).findViewById(R.id.request).performClick();
		// The started intent is the chooser. The email itself travels in its EXTRA_INTENT.
		Intent email = started().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(app.getString(R.string.request_email), email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		String body = email.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(body, body.contains("com.example.mail/com.example.mail.Inbox"));
		assertTrue(body, body.contains("com.example.maps/com.example.maps.Map"));
	}

	@Test
	public void tappingAWallpaperSetsIt() {
		WallpaperManager wallpapers = WallpaperManager.getInstance(app);
		page(2).findViewById(R.id.wallpaper2).performClick();
		assertTrue(wallpapers.hasResourceWallpaper(R.drawable.wallpaper2));
		assertEquals(app.getString(R.string.wallpaper_set), ShadowToast.getTextOfLatestToast());
		// Tab 2 stays selected, so the activity-wide lookup still finds wallpaper1.
		click(R.id.wallpaper1);
		assertTrue(wallpapers.hasResourceWallpaper(R.drawable.wallpaper1));
	}

	@Test
	public void infoLinkIsFollowedAndNotUnderlined() {
		TextView info = (TextView) page(3).findViewById(R.id.info);
		Spanned text = (Spanned) info.getText();
		URLSpan link = text.getSpans(0, text.length(), URLSpan.class)[0];
		assertEquals("market://details?id=com.galrotec.kent.free", link.getURL());
		int start = text.getSpanStart(link);
		assertEquals(1, text.getSpans(start, start, InfoFragment.NoUnderlineSpan.class).length);
		TextPaint paint = new TextPaint();
		// Applies every character style at the link's start to a fresh paint, in the order
		// getSpans returns them. URLSpan turns underlining on, so the paint only ends up
		// un-underlined if the no-underline span comes after it.
		for (CharacterStyle style : text.getSpans(start, start, CharacterStyle.class)) {
			style.updateDrawState(paint);
		}
		assertFalse(paint.isUnderlineText());
		assertTrue(info.getMovementMethod() instanceof LinkMovementMethod);
	}
}
