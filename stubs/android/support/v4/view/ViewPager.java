// Stand-in for the support library's ViewPager, on the framework's FrameLayout: it shows the current
// page's fragment, a horizontal swipe moves one page, and each change of page is told to bm.a.
package android.support.v4.view;

import android.content.Context;
import android.support.v4.app.t;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {

	private final int touchSlop;
	private t adapter;
	private bm listener;
	private int current = -1;
	private float downX;
	private float downY;

	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setAdapter(t adapter) {
		this.adapter = adapter;
		current = 0;
		adapter.show(getId(), 0);
	}

	public void setOnPageChangeListener(bm listener) {
		this.listener = listener;
	}

	public void setCurrentItem(int item) {
		if (item == current || item < 0 || item >= adapter.b()) {
			return;
		}
		current = item;
		// Here only the shown page's fragment stays attached, replacing the last one. The support
		// ViewPager also keeps neighbouring pages and reports scroll progress and state, which
		// this stub never does.
		adapter.show(getId(), item);
		if (listener != null) {
			listener.a(item);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
		}
		float dx = Math.abs(ev.getX() - downX);
		return ev.getActionMasked() == MotionEvent.ACTION_MOVE && dx > touchSlop && dx > Math.abs(ev.getY() - downY);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
		} else if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(ev.getX() - downX) > touchSlop) {
			setCurrentItem(current + (ev.getX() < downX ? 1 : -1));
		}
		return true;
	}
}
