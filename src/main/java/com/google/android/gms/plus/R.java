package com.google.android.gms.plus;

public final class R {

	/**
	 * Drawable resources
	 */
	public static final class drawable {
		public static final int ic_plusone_tall_off_client = 2131230928;
		public static final int ic_plusone_small_off_client = 2131230926;
		public static final int ic_plusone_standard_off_client = 2131230927;
		public static final int ic_plusone_medium_off_client = 2131230925;
	}
}
