package com.appsgeyser.sdk;

import android.app.Application;

/**
 * Stand-in for the app's ad SDK, which no package registry serves and which is not rebuilt here.
 * It keeps only the one call the app makes, and shows no ads and reaches no server.
 */
public class AppsgeyserSDK {

	public static void setApplicationInstance(Application application) {
		// Nothing to set up: the stand-in has no ads to load.
	}
}
