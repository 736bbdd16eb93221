// Stand-in for the support library's fragment activity (shrunk name h), on the framework's Activity.
package android.support.v4.app;

import android.app.Activity;

public class h extends Activity {

	/** The fragment manager. */
	public n e() {
		return new n(getFragmentManager());
	}
}
