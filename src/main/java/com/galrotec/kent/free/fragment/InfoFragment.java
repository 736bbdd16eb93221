/*
 * Inflates the info layout, then, once the activity exists, styles the info string and puts it in
 * the text view with clickable links. The base Fragment calls a from onCreateView and d from
 * onActivityCreated, so the view that d looks up already exists.
 */
package com.galrotec.kent.free.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrotec.kent.free.R;

/**
 * The pack's info text; its store link can be followed and is drawn without underline.
 */
public class InfoFragment extends Fragment {

	@Override
	public View a(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_info, container, false);
	}

	@Override
	public void d(Bundle savedInstanceState) {
		super.d(savedInstanceState);
		// getText keeps the string's markup spans, so the URL spans read below are present.
		SpannableString text = new SpannableString(c().getText(R.string.info));
		for (URLSpan link : text.getSpans(0, text.length(), URLSpan.class)) {
			// Covers exactly each link's range, so only link text loses its underline.
			text.setSpan(new NoUnderlineSpan(this), text.getSpanStart(link), text.getSpanEnd(link), 0);
		}
		TextView info = (TextView) g().findViewById(R.id.info);
		info.setText(text);
		// Without this movement method, taps on the links are not followed.
		info.setMovementMethod(LinkMovementMethod.getInstance());
	}

	static class NoUnderlineSpan extends UnderlineSpan {
		
		final InfoFragment fragment;
		
		NoUnderlineSpan(InfoFragment infoFragment) {
			fragment = infoFragment;
		}

		@Override
		public void updateDrawState(TextPaint tp) {
		    // No super call, so this span never underlines its range.
		    tp.setUnderlineText(false);
		}
	}
}
