// Stand-in for the support library's Fragment (shrunk member names), on the framework's Fragment.
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {

	/** Makes the fragment's view. */
	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	/** Runs once the activity is created. */
	public void d(Bundle savedInstanceState) {
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return a(inflater, container, savedInstanceState);
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		d(savedInstanceState);
	}

	public final View g() {
		return getView();
	}

	public final Activity b() {
		return getActivity();
	}

	public final Resources c() {
		return getResources();
	}

	public final void a(Intent intent) {
		startActivity(intent);
	}
}
