/*
 * Application that installs multidex and registers itself with the SDK at startup, and lazily
 * creates one Config shared by its callers.
 */
package com.zenladex.namethatpic;

import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.appsgeyser.sdk.AppsgeyserSDK;
import com.zenladex.namethatpic.util.Config;

public class NameTheThatPicApp extends MultiDexApplication {

	Config config;

	@Override
	public void onCreate() {
		super.onCreate();
		MultiDex.install(this);
		AppsgeyserSDK.setApplicationInstance(this);
	}

	/**
	 * The first call builds the Config with this application as context; later calls reuse it.
	 */
	public Config getConfig() {
		if (config == null)
			config = new Config(this);

		return config;
	}
}
