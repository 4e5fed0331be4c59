/*
 * A letter tile that moves itself to a stored position when its current animation ends, by
 * rewriting its RelativeLayout margins. It can apply a stored scale first and a short wobble
 * after. Callers set the target position, scale values and flags before starting an animation.
 * Each flag is cleared once used, so it acts on a single animation end.
 */
package com.zenladex.namethatpic.ui.controls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

@SuppressLint("NewApi")
public class LetterTextView extends TextView {

	/**
	 * Scale targets start at 0, so flagging a scale without setting them shrinks the letter to
	 * nothing.
	 */
	private float mCurrentScaleX = 0f;
	private float mCurrentScaleY = 0f;
	private int mCurrentX = 0;
	private int mCurrentY = 0;

	/**
	 * These are only stored and returned; nothing in this class reads them.
	 */
	private int mInitX = 0;
	private int mInitY = 0;

	private boolean mShouldScale = false;
	private boolean mShouldShake = false;

	public LetterTextView(Context context) {
		super(context);
	}

	public LetterTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LetterTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onAnimationEnd() {
		super.onAnimationEnd();
		if (mShouldScale) {
			scaleLetter();
			mShouldScale = false;
		}
		// The parent must supply RelativeLayout.LayoutParams, or this cast fails. A view animation
		// only moves where the view is drawn, so writing the margins makes the final position real
		// in layout.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
		params.leftMargin = mCurrentX;
		params.topMargin = mCurrentY;
		setLayoutParams(params);
		if (mShouldShake) {
			// The shake's own end calls this method again. By then both flags are cleared, so that
			// call only rewrites the same margins.
			shakeLetter();
			mShouldShake = false;
		}
	}

	/**
	 * Scales around the top-left corner; the pivot stays there, as it is used when the letter is
	 * drawn.
	 */
	private void scaleLetter() {
		setPivotX(0f);
		setPivotY(0f);
		setScaleX(mCurrentScaleX);
		setScaleY(mCurrentScaleY);
	}

	private void shakeLetter() {
		// Swings between -5 and 5 degrees around the centre. One 50 ms run plus 4 reversed repeats
		// gives 250 ms.
		RotateAnimation rotateAnimation = new RotateAnimation(-5, 5, Animation.RELATIVE_TO_SELF,
				0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setRepeatCount(4);
		rotateAnimation.setRepeatMode(Animation.REVERSE);
		rotateAnimation.setDuration(50);
		startAnimation(rotateAnimation);
	}

	public int getmCurrentX() {
		return mCurrentX;
	}

	public void setCurrentX(int currentX) {
		mCurrentX = currentX;
	}

	public int getmCurrentY() {
		return mCurrentY;
	}

	public void setCurrentY(int currentY) {
		mCurrentY = currentY;
	}

	public void setShouldShake(boolean shouldShake) {
		mShouldShake = shouldShake;
	}

	public void setCurrentScaleX(float scale) {
		mCurrentScaleX = scale;
	}

	public void setCurrentScaleY(float scale) {
		mCurrentScaleY = scale;
	}

	public void setShouldScale(boolean shouldScale) {
		this.mShouldScale = shouldScale;
	}

	public int getmInitX() {
		return mInitX;
	}

	public void setmInitX(int mInitX) {
		this.mInitX = mInitX;
	}

	public int getmInitY() {
		return mInitY;
	}

	public void setmInitY(int mInitY) {
		this.mInitY = mInitY;
	}
}
