// Stand-in for the support library's page change listener (shrunk name bm).
package android.support.v4.view;

public interface bm {

	/** A page is selected. */
	void a(int position);

	/** The pages scroll. */
	void a(int position, float offset, int offsetPixels);

	/** The scroll state changes. */
	void b(int state);
}
