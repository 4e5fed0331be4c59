/*
 * One answer slot that records which line it sits on and which LetterTextView currently fills it.
 * It only stores these two values.
 */
package com.zenladex.namethatpic.ui.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ResponseLetterTextView extends TextView {

	/**
	 * A slot counts as line one until setIsLineOne says otherwise.
	 */
	private boolean mIsLineOne = true;
	private LetterTextView mLetterTextView = null;

	public ResponseLetterTextView(Context context) {
		super(context);
	}

	public ResponseLetterTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ResponseLetterTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public boolean isLineOne() {
		return mIsLineOne;
	}

	public void setIsLineOne(boolean isLineOne) {
		this.mIsLineOne = isLineOne;
	}

	public LetterTextView getLetterTextView() {
		return mLetterTextView;
	}

	public void setLetterTextView(LetterTextView letterTextView) {
		// Both branches store the argument, so passing null empties the slot.
		if (letterTextView == null) {
			mLetterTextView = null;
		} else {
			this.mLetterTextView = letterTextView;
		}
	}
}
