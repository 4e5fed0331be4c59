/*
 * Robolectric tests that drive the start and game screens through clicks and then check the text,
 * visibility and background of their views, the intents they start and what the app stores in
 * AppPreferences. Each test builds its activities with Robolectric.buildActivity(...).setup(),
 * then clicks views and reads the result back through shadows. The last test writes progress from
 * one StartActivity and checks that a second, freshly built one shows it.
 */
package com.zenladex.namethatpic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zenladex.namethatpic.ui.GameActivity;
import com.zenladex.namethatpic.ui.StartActivity;
import com.zenladex.namethatpic.util.AppPreferences;
import com.zenladex.namethatpic.util.MediaUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

	/**
	 * Casts to TextView, so it also reads Button labels, as the check on btnSound in the restart
	 * test does.
	 */
	private static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * The shadow's getCreatedFromResId gives the drawable resource a background was loaded from,
	 * so tests compare backgrounds by resource id rather than by pixels.
	 */
	private static int backgroundResId(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void firstStartShowsTopBarAndPlayOpensGame() {
		StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();

		// Confirms that Robolectric built the application class named in the manifest, so whatever
		// setup that class does has already run.
		assertTrue(RuntimeEnvironment.getApplication() instanceof NameTheThatPicApp);
		assertEquals("QUESTION 0", text(activity, R.id.lblGameLevel));
		assertEquals("200", text(activity, R.id.lblCoins));
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.btnGoBack).getVisibility());
		// With no theme chosen yet, the start layout uses the first background.
		assertEquals(R.drawable.background_1, backgroundResId(activity.findViewById(R.id.layoutStart)));

		activity.findViewById(R.id.btnPlay).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void choosingAThemeStoresItAndChangesTheBackground() {
		StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
		ViewGroup themes = activity.findViewById(R.id.layoutThemes);
		assertEquals(3, themes.getChildCount());

		// Children are theme tiles in order: index 1 gives the background_2 set here, and index 2
		// gives background_3 below.
		themes.getChildAt(1).findViewById(R.id.imgTheme).performClick();

		// A separate AppPreferences instance reads what the click stored, rather than what the
		// activity holds.
		AppPreferences preferences = new AppPreferences(activity);
		assertEquals(R.drawable.background_2, preferences.getCurrentBackground());
		assertEquals(R.drawable.bg_letter_2, preferences.getCurrentLetterBackground());
		assertEquals(R.drawable.background_hint_2, preferences.getCurrentHintBackground());
		assertEquals(R.drawable.background_2, backgroundResId(activity.findViewById(R.id.layoutStart)));

		// A recreated activity must still wire its theme tiles to store the choice.
		StartActivity recreated = Robolectric.buildActivity(StartActivity.class).setup().recreate().get();
		((ViewGroup) recreated.findViewById(R.id.layoutThemes)).getChildAt(2)
				.findViewById(R.id.imgTheme).performClick();
		assertEquals(R.drawable.background_3, preferences.getCurrentBackground());
	}

	@Test
	public void soundControlSwitchesTheSoundsOnAndOff() {
		StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
		Button sound = activity.findViewById(R.id.btnSound);
		final List<ShadowMediaPlayer> played = new ArrayList<>();
		// Each source gets a 100 ms duration and no preparation delay, which ShadowMediaPlayer
		// needs before it will play. The create listener records every player that is built.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> played.add(shadow));
		MediaUtils media = new MediaUtils(activity);

		assertEquals("SOUND: OFF", sound.getText().toString());
		media.playTickMedia();
		// Runs the work posted to the main looper, so any playback has started before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		// With sound off, playTickMedia creates no player at all.
		assertTrue(played.isEmpty());

		sound.performClick();
		assertEquals("SOUND: ON", sound.getText().toString());
		assertTrue(new AppPreferences(activity).canPlaySound());
		media.playTickMedia();
		shadowOf(Looper.getMainLooper()).idle();
		// The first player created after sound is switched on must be the tick sound, already
		// started.
		assertEquals(R.raw.tick, played.get(0).getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, played.get(0).getState());
	}

	@Test
	public void gameBackButtonReturnsToTheStartScreen() {
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		View back = game.findViewById(R.id.btnGoBack);
		assertEquals(View.VISIBLE, back.getVisibility());

		back.performClick();
		Intent next = shadowOf(game).getNextStartedActivity();
		assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
		// assertEquals on getFlags means CLEAR_TOP must be the only flag set.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
	}

	@Test
	public void progressIsReadBackAfterARestart() {
		// The theme and sound are set through clicks, and the rest of the progress through direct
		// AppPreferences setters.
		StartActivity first = Robolectric.buildActivity(StartActivity.class).setup().get();
		ViewGroup themes = first.findViewById(R.id.layoutThemes);
		themes.getChildAt(2).findViewById(R.id.imgTheme).performClick();
		first.findViewById(R.id.btnSound).performClick();
		AppPreferences preferences = new AppPreferences(first);
		preferences.setLevel(4);
		preferences.setCoins(35);
		preferences.setTiles(4);
		preferences.setHintRemoveButtonWasUsed(true);
		preferences.setHintRevealButtonWasUsed(true);
		preferences.setImageURISelectedForChallenge("content://pictures/7");
		preferences.setAnswerChallenge("RED STAR");
		preferences.setDificultyChallenge(5);

		// A new StartActivity stands in for a restart, so every value has to come back from
		// storage.
		StartActivity restarted = Robolectric.buildActivity(StartActivity.class).setup().get();
		AppPreferences read = new AppPreferences(restarted);
		assertEquals("QUESTION 4", text(restarted, R.id.lblGameLevel));
		assertEquals("35", text(restarted, R.id.lblCoins));
		assertEquals("SOUND: ON", text(restarted, R.id.btnSound));
		assertEquals(R.drawable.background_3, backgroundResId(restarted.findViewById(R.id.layoutStart)));
		assertEquals(4, read.getTiles());
		assertTrue(read.getHintRemoveButtonWasUsed() && read.getHintRevealButtonWasUsed());
		assertEquals("content://pictures/7", read.getImageURISelectedForChallenge());
		assertEquals("RED STAR", read.getAnswerChallenge());
		assertEquals(5, read.getDifficultyChallenge());
	}
}
