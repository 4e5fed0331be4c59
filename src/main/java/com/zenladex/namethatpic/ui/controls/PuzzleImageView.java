/*
 * An image view that can swap to a prepared drawable when its animation ends. Set the drawable
 * with setPostAnimation and flag setShouldReplace before the animation starts.
 */
package com.zenladex.namethatpic.ui.controls;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class PuzzleImageView extends ImageView {

	private Drawable mPostAnimation;
	private boolean mShouldReplace = false;

	public PuzzleImageView(Context context) {
		super(context);
	}

	@Override
	protected void onAnimationEnd() {
		super.onAnimationEnd();
		if (mShouldReplace) {
			setImageDrawable(mPostAnimation);
		}
		// The flag is cleared after every animation end, so each flag produces at most one swap.
		mShouldReplace = false;
	}

	public void setPostAnimation(Drawable postAnimation) {
		this.mPostAnimation = postAnimation;
	}

	public void setShouldReplace(boolean shouldReplace) {
		this.mShouldReplace = shouldReplace;
	}
}
