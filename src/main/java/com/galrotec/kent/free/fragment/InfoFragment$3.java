package com.galrotec.kent.free.fragment;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

/**
 * An UnderlineSpan that switches underlining off, so text carrying this span is drawn without an
 * underline.
 */
class InfoFragment$3 extends UnderlineSpan {
	
	final InfoFragment fragment;
	
	InfoFragment$3(InfoFragment infoFragment) {
		fragment = infoFragment;
	}

	@Override
	public void updateDrawState(TextPaint tp) {
	    tp.setUnderlineText(false);
	}
};
