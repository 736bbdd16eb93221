/*
 * Sets one of two bundled wallpapers. Both image views share this fragment as their click
 * listener, and the tapped view's id picks the drawable. WallpaperManager applies that drawable,
 * then a toast reports success or failure.
 */
package com.galrotec.kent.free.fragment;

import java.io.IOException;

import android.app.WallpaperManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.galrotec.kent.free.R;

/**
 * The pack's wallpapers; tapping one sets it as the phone's wallpaper.
 */
public class WallpaperFragment extends Fragment implements View.OnClickListener {

	@Override
	public View a(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_wallpaper, container, false);
	}

	@Override
	public void d(Bundle savedInstanceState) {
		super.d(savedInstanceState);
		g().findViewById(R.id.wallpaper1).setOnClickListener(this);
		g().findViewById(R.id.wallpaper2).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Any id other than wallpaper1 maps to wallpaper2, so a third view wired to this listener
		// would also set wallpaper2.
		int wallpaper = v.getId() == R.id.wallpaper1 ? R.drawable.wallpaper1 : R.drawable.wallpaper2;
		try {
			WallpaperManager.getInstance(b()).setResource(wallpaper);
			Toast.makeText(b(), c().getString(R.string.wallpaper_set), Toast.LENGTH_SHORT).show();
		} catch (IOException e) {
			Toast.makeText(b(), c().getString(R.string.wallpaper_failed), Toast.LENGTH_SHORT).show();
		}
	}
}
