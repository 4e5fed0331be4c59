package com.facebook.ads;

public final class R {

	public static final class styleable {

		public static final int[] AdsAttrs = {
			2130968610, 2130968611, 2130968612
		};
		public static final int[] LoadingImageView = {
			2130968668, 2130968769, 2130968770
		};
		public static final int[] RecyclerView = {
			android.R.attr.orientation, android.R.attr.descendantFocusability, 2130968737,
			2130968738, 2130968739, 2130968740, 2130968741,
			R.attr.layoutManager, R.attr.reverseLayout,
			R.attr.spanCount, R.attr.stackFromEnd
		};
		public static final int[] SignInButton = {
			R.attr.buttonSize, R.attr.colorScheme, R.attr.scopeUris
		};

 		public static final int RecyclerView_android_descendantFocusability = 1;
 		public static final int RecyclerView_android_orientation = 0;
 		public static final int RecyclerView_fastScrollEnabled = 2;
 		public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
 		public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
 		public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
 		public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
 		public static final int RecyclerView_layoutManager = 7;
 		public static final int RecyclerView_reverseLayout = 8;
 		public static final int RecyclerView_spanCount = 9;
 		public static final int RecyclerView_stackFromEnd = 10;
 		public static final int SignInButton_buttonSize = 0;
 		public static final int SignInButton_colorScheme = 1;
 		public static final int SignInButton_scopeUris = 2;

		public static final int AdsAttrs_adSize = 0;
		public static final int AdsAttrs_adSizes = 1;
		public static final int AdsAttrs_adUnitId = 2;
		public static final int LoadingImageView_circleCrop = 0;
		public static final int LoadingImageView_imageAspectRatio = 1;
		public static final int LoadingImageView_imageAspectRatioAdjust = 2;
	}

	public static final class id {

		public static final int wrap_content = 2131296598;
		public static final int text2 = 2131296545;
		public static final int text = 2131296544;
		public static final int icon_only = 2131296398;
		public static final int standard = 2131296531;
		public static final int wide = 2131296595;
		public static final int adjust_width = 2131296289;
		public static final int adjust_height = 2131296288;
		public static final int button = 2131296317;
		public static final int center = 2131296332;
		public static final int dark = 2131296350;
		public static final int auto = 2131296304;
		public static final int light = 2131296438;
		public static final int normal = 2131296471;
		public static final int item_touch_helper_previous_elevation = 2131296423;
		public static final int radio = 2131296489;
		public static final int none = 2131296470;

	}

	public static final class drawable {

		public static final int common_google_signin_btn_text_dark_normal = 2131230892;
		public static final int common_google_signin_btn_text_dark = 2131230890;
		public static final int common_google_signin_btn_icon_light_normal = 2131230888;
		public static final int ic_plusone_tall_off_client = 2131230928;
		public static final int common_google_signin_btn_icon_dark = 2131230881;
		public static final int common_google_signin_btn_text_light_focused = 2131230896;
		public static final int common_google_signin_btn_text_light = 2131230895;
		public static final int common_google_signin_btn_icon_light = 2131230886;
		public static final int common_full_open_on_phone = 2131230880;
		public static final int common_google_signin_btn_text_light_normal = 2131230897;
		public static final int ic_plusone_standard_off_client = 2131230927;
		public static final int ic_plusone_small_off_client = 2131230926;
		public static final int common_google_signin_btn_icon_light_focused = 2131230887;
		public static final int common_google_signin_btn_text_dark_focused = 2131230891;
		public static final int common_google_signin_btn_icon_dark_focused = 2131230882;
		public static final int common_google_signin_btn_icon_dark_normal = 2131230883;
		public static final int ic_plusone_medium_off_client = 2131230925;
	}

	public static final class dimen {

		public static final int item_touch_helper_swipe_escape_max_velocity = 2131165327;
		public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165326;
		public static final int item_touch_helper_swipe_escape_velocity = 2131165328;
	}

	public static final class color {

		public static final int common_google_signin_btn_text_light_default = 2131099702;
		public static final int common_google_signin_btn_text_dark = 2131099696;
		public static final int common_google_signin_btn_text_dark_default = 2131099697;
		public static final int common_google_signin_btn_text_dark_pressed = 2131099700;
		public static final int common_google_signin_btn_text_light_disabled = 2131099703;
		public static final int common_google_signin_btn_text_dark_focused = 2131099699;
		public static final int common_google_signin_btn_text_dark_disabled = 2131099698;
		public static final int common_google_signin_btn_text_light = 2131099701;
		public static final int common_google_signin_btn_text_light_focused = 2131099704;
		public static final int common_google_signin_btn_text_light_pressed = 2131099705;
	}

	public static final class attr {

		public static final int layoutManager = 2130968783;
		public static final int imageAspectRatio = 2130968769;
		public static final int stackFromEnd = 2130968874;
		public static final int adSize = 2130968610;
		public static final int adUnitId = 2130968612;
		public static final int reverseLayout = 2130968846;
		public static final int imageAspectRatioAdjust = 2130968770;
		public static final int circleCrop = 2130968668;
		public static final int buttonSize = 2130968655;
		public static final int spanCount = 2130968868;
		public static final int colorScheme = 2130968685;
		public static final int scopeUris = 2130968849;
		public static final int adSizes = 2130968611;
	}

	public static final class style {

		public static final int Theme_IAPTheme = 2131689792;
	}

	public static final class string {

		public static final int common_google_play_services_updating_text = 2131624038;
		public static final int common_google_play_services_update_button = 2131624035;
		public static final int common_google_play_services_update_text = 2131624036;
		public static final int common_google_play_services_enable_title = 2131624027;
		public static final int common_open_on_phone = 2131624040;
		public static final int common_google_play_services_install_button = 2131624028;
		public static final int common_google_play_services_enable_button = 2131624025;
		public static final int common_google_play_services_install_title = 2131624030;
		public static final int common_signin_button_text_long = 2131624042;
		public static final int common_google_play_services_unsupported_text = 2131624034;
		public static final int common_signin_button_text = 2131624041;
		public static final int common_google_play_services_enable_text = 2131624026;
		public static final int common_google_play_services_update_title = 2131624037;
		public static final int common_google_play_services_unknown_issue = 2131624033;
		public static final int common_google_play_services_install_text = 2131624029;
		public static final int common_google_play_services_wear_update_text = 2131624039;
		public static final int common_google_play_services_notification_ticker = 2131624032;
	}

	public static final class integer {

		public static final int google_play_services_version = 2131361799;
	}

}
