/*
 * Runs the app's main screen: a four-page ViewPager filled by MainPagerAdapter, with four
 * action-bar tabs and a custom title view. Selecting a tab moves the pager here, and
 * MainPageListener moves the tab back when the page changes, so the two stay in step. On every
 * start it also checks which package installed the app and may show a one-off welcome dialog or a
 * blocking license dialog. It then records in shared preferences that the first run is over.
 */
package com.galrotec.kent.free.activity;

import android.app.ActionBar;
import android.app.ActionBar.Tab;
import android.app.Dialog;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.h;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.galrotec.kent.free.R;
import com.galrotec.kent.free.adapter.MainPagerAdapter;

public class MainActivity extends h implements
		ActionBar.TabListener {

	final Context context = this;
	private ViewPager pager;
	private MainPagerAdapter pagerAdapter;
	private boolean firstRun;
	/**
	 * Order and count must match MainPagerAdapter, whose positions 0 to 3 give the pages, so that
	 * tab i selects page i.
	 */
	private String[] tabTitles = {"Apply", "Request", "Wallpaper", "Info"};
	/**
	 * Package-visible so that MainPageListener can change the selected tab.
	 */
	ActionBar actionBar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
        
        // Initialization
		pager = (ViewPager) findViewById(R.id.pager);
		actionBar = getActionBar();
		pagerAdapter = new MainPagerAdapter(e());
		pager.setAdapter(pagerAdapter);
		
		// Action Bar set-up
		actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.kent_color)));
        actionBar.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.kent_color)));
		LayoutInflater inflater = LayoutInflater.from(this);
		ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
				ActionBar.LayoutParams.MATCH_PARENT);
		View customNav = inflater.inflate(R.layout.title_bar, null); 
		TextView tv = (TextView) customNav.findViewById(R.id.title);
		tv.setTypeface(Typeface.createFromAsset(getAssets(), "Harabara.ttf"));
	    // setDisplayOptions replaces the whole option set, so only the custom-view and home flags
	    // stay on after this call.
	    actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM
	            | ActionBar.DISPLAY_SHOW_HOME);
	    actionBar.setDisplayUseLogoEnabled(true);
	    actionBar.setDisplayShowCustomEnabled(true);
	    actionBar.setCustomView(customNav, layout);
	    // The home icon and its parent are hidden, which leaves the custom title view as the
	    // header content.
	    View homeIcon = findViewById(android.R.id.home);
        ((View) homeIcon.getParent()).setVisibility(View.GONE);
        homeIcon.setVisibility(View.GONE);
		
		for (String tabTitle : tabTitles) {
            actionBar.addTab(actionBar.newTab().setText(tabTitle)
                    .setTabListener(this));
        }
		// Registered after the tabs exist, because the listener selects tabs by page position.
		pager.setOnPageChangeListener(new MainPageListener(this));
		
		// Mode 0 opens the preferences privately; the same file and key are written at the end of
		// onCreate.
		SharedPreferences settings = getSharedPreferences("PREFERENCES", 0);
        firstRun = settings.getBoolean("firstrun", true);
		
        // 1 means the installer is not one of the listed ones. If no installer is recorded, the
        // name is null, equals throws inside the try, and the empty catch leaves the value at 1.
        int licenseCheck = 1;
        String installerPackageName = getPackageManager().getInstallerPackageName(getPackageName());
        try { 
           if(installerPackageName.equals("com.google.android.feedback")       // Google Play
        		   || installerPackageName.equals("com.android.vending")
        		   || installerPackageName.equals("com.amazon.venezia")) {      // Amazon store 
              licenseCheck = 0;
           } else {
             licenseCheck = 1;
           }
        } catch (Exception e) {}
        
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_custom);
		TextView dialogTitle = (TextView) dialog.findViewById(R.id.dialog_title);
		TextView dialogText = (TextView) dialog.findViewById(R.id.dialog_message);
		TextView dialogButtonLeft = (TextView) dialog.findViewById(R.id.dialog_left);
		TextView dialogButtonRight = (TextView) dialog.findViewById(R.id.dialog_right);
		
		// The welcome dialog appears only on the first run after a listed installer. A failed
		// check shows the other dialog on every start, whatever firstRun holds.
		if ((licenseCheck == 0) && firstRun == true) {
			dialogTitle.setText(getResources().getString(R.string.license_success_title));
			dialogText.setText(getResources().getString(R.string.license_success));
			dialogButtonLeft.setVisibility(View.GONE);
			dialogButtonRight.setText("CLOSE");
			dialogButtonRight.setOnClickListener(new SuccessDialogCloseListener(this, dialog));

	        dialog.show();
		} else if (licenseCheck != 0) {
			// Not cancelable, so the user can leave it only through the EXIT or DOWNLOAD button.
			dialog.setCancelable(false);
			dialogTitle.setText(getResources().getString(R.string.license_failed_title));
			dialogText.setText(getResources().getString(R.string.license_failed));
			dialogButtonLeft.setText("EXIT");
	        dialogButtonLeft.setOnClickListener(new ExitAppListener(this));
	        dialogButtonRight.setText("DOWNLOAD");
	        dialogButtonRight.setOnClickListener(new DownloadAppListener(this));
    		
	        dialog.show();
		} 

        // Runs whichever branch was taken, so later starts read firstrun as false unless the
        // preferences are cleared.
        SharedPreferences.Editor editor = getSharedPreferences("PREFERENCES", 0).edit();
        editor.putBoolean("firstrun", false).commit();
	}

	@Override
	public void onTabReselected(Tab tab, FragmentTransaction ft) {	
	}

	@Override
	public void onTabSelected(Tab tab, FragmentTransaction ft) {
		// Tab positions equal page positions because the tabs were added in tabTitles order.
		pager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(Tab tab, FragmentTransaction ft) {		
	}
}
