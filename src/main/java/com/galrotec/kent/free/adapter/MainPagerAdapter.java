/*
 * Supplies the pages of the main ViewPager by building a new fragment for each position it is
 * asked for.
 */
package com.galrotec.kent.free.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.n;
import android.support.v4.app.t;

import com.galrotec.kent.free.fragment.ApplyIconFragment;
import com.galrotec.kent.free.fragment.InfoFragment;
import com.galrotec.kent.free.fragment.RequestFragment;
import com.galrotec.kent.free.fragment.WallpaperFragment;

public class MainPagerAdapter extends t {
	
	public MainPagerAdapter(n fm) {
		super(fm);
	}

	@Override
	public int b() {
		return 4;
	}

	@Override
	public Fragment a(int position) {
		Fragment fragment = null;
        switch (position) {
	        case 0:
	            fragment = new ApplyIconFragment();
	            break;
	        case 1:
	        	fragment = new RequestFragment();
	            break;
	        case 2:
	        	fragment = new WallpaperFragment();
	            break;
	        case 3:
	        	fragment = new InfoFragment();
	            break;
        }
        return fragment;
	}
}
