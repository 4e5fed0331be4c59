package com.zenladex.namethatpic;

import android.app.Activity;
import android.widget.TextView;

import com.zenladex.namethatpic.ui.StartActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app on its host, Robolectric: the application from the manifest, then the launcher
 * activity, and prints what the start screen shows.
 */
public class RunApp {

	public static void main(String[] args) {
		// The screen runs through JUnit so the Robolectric runner can build the activity.
		boolean ok = JUnitCore.runClasses(Screen.class).wasSuccessful();
		// Robolectric leaves threads running, so the JVM is ended here.
		System.exit(ok ? 0 : 1);
	}

	/**
	 * The runner annotation sits on this nested class; main only starts it.
	 */
	@RunWith(RobolectricTestRunner.class)
	public static class Screen {
		@Test
		public void show() {
			Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
			// The application class name shows that the one from the manifest was used.
			System.out.println("Application: " + activity.getApplication().getClass().getSimpleName());
			System.out.println("Top bar: " + text(activity, R.id.lblGameLevel) + " | coins "
					+ text(activity, R.id.lblCoins));
			System.out.println("Buttons: " + text(activity, R.id.btnPlay) + " | "
					+ text(activity, R.id.btnSound));
		}

		private static String text(Activity activity, int id) {
			return ((TextView) activity.findViewById(id)).getText().toString();
		}
	}
}
