// Stand-in for the support library's fragment manager (shrunk name n), on the framework's FragmentManager.
package android.support.v4.app;

import android.app.FragmentManager;

public class n {

	final FragmentManager manager;

	n(FragmentManager manager) {
		this.manager = manager;
	}
}
