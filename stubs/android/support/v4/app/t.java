// Stand-in for the support library's fragment pager adapter (shrunk name t): b() is the page count,
// a(int) makes the page's fragment.
package android.support.v4.app;

public abstract class t {

	private final n fm;

	public t(n fm) {
		this.fm = fm;
	}

	public abstract int b();

	public abstract Fragment a(int position);

	/** Puts the fragment of the page into the container, in place of the page shown before. */
	public void show(int containerId, int position) {
		fm.manager.beginTransaction().replace(containerId, a(position)).commit();
		fm.manager.executePendingTransactions();
	}
}
