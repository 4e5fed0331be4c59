/*
 * Small conversions: dp to pixels for the current screen density, and seconds to an m:ss string.
 */
package com.zenladex.namethatpic.util;

import android.content.Context;
import android.util.TypedValue;

public class Utils {

	public static float dpToPx(int dp, Context context) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				context.getResources().getDisplayMetrics());
	}

	/**
	 * Minutes and seconds, e.g. 75 seconds gives "1:15".
	 */
	public static String timeToString(int seconds) {
		// Seconds are padded to two digits, so 5 gives "0:05".
		return String.format("%d:%02d", seconds / 60, seconds % 60);
	}
}
