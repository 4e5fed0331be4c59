/*
 * Wraps the app's default SharedPreferences with typed getters and setters for game progress,
 * settings and challenge data. Each getter supplies a default when nothing is stored. Every setter
 * writes through one shared editor and commits at once, so the value is on disk when it returns.
 * The stored background choice, 1 to 3, drives a family of getters that map it to matching
 * drawables for backgrounds, letters, titles, hints and loading screens. A static helper also
 * starts activities, clearing any activities above the target.
 */
package com.zenladex.namethatpic.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.zenladex.namethatpic.R;

public class AppPreferences {

	/**
	 * These are the keys each value is stored under. Renaming one leaves values already saved
	 * under the old key unread.
	 */
	private final String PREF_RESOURCES = "preferences_background";
	private final String PREF_LEVEL = "preferences_level";
	private final String PREF_COINS = "preferences_coins";
	private final String PREF_TILES = "preferences_tiles";
	private final String PREF_SOUND = "preferences_sound";
	private final String PREF_HINT_REMOVE = "preferences_hint_remove";
	private final String PREF_HINT_REVEAL = "preferences_hint_reveal";
	private final String PREF_IMAGE_URI_CHALLENGE = "preferences_img_uri_challenge";
	private static final String ANSWER_CHALLENGE = "pref_answer_challenge";
	private static final String DIFICULTY_CHALLENGE = "pref_dificulty_challenge";

	/**
	 * Defaults returned when a key has never been written: background 1, level 0, 200 coins, sound
	 * off.
	 */
	private final int DEFAULT_RESOURCE = 1;
	private final int DEFAULT_LEVEL = 0;
	private final int DEFAULT_COINS = 200;
	private final boolean DEFAULT_SOUND = false;

	private Context mContext;
	private SharedPreferences mPreferences;
	private SharedPreferences.Editor mEditor;
	private int mDefaultTiles;

	public final static int TOTAL_LETTERS = 14;
	public static final int SPACE_BETWEEN_LETTERS_DP = 10;
	public static final String LEVEL_PREFIX = "QUESTION ";
	public static final String FONT_TOP_INFO = "fonts/TitilliumWeb-Black.ttf";
	public static final int DEFAULT_TILES = 2;
	public final static int SELECT_IMAGE_CHALLENGE_RESULT = 1000;

	/**
	 * Path to the image for the challenge
	 */
	public static String IMG_FOR_CHALLENGE_PATH = "";
	public static String KEY_IS_CHALLENGE = "pref_is_challenge";
	public static String SHOW_PROGRESS_ONLY_CHALLENGE = "pref_show_only_the_progress";
	
	public AppPreferences(Context context) {
		mContext = context;
		// Every AppPreferences instance opens the same default preferences file, so a value
		// committed through one is seen by the others.
		mPreferences = PreferenceManager.getDefaultSharedPreferences(mContext
				.getApplicationContext());
		mEditor = mPreferences.edit();
		// The first integer of the puzzle_tiles array becomes the tile default. If that entry is
		// undefined, DEFAULT_TILES (2) is used instead. Recycling releases the TypedArray.
		TypedArray tiles = mContext.getResources().obtainTypedArray(R.array.puzzle_tiles);
		mDefaultTiles = tiles.getInt(0, DEFAULT_TILES);
		tiles.recycle();
	}

	public void setSelectedBackground(int background) {
		mEditor.putInt(PREF_RESOURCES, background);
		mEditor.commit();
	}

	public int getCurrentBackground() {
		// Maps the stored choice to a drawable, so 2 gives background_2. Any value outside 1 to 3
		// matches no case and returns 0, which is not a valid resource id. The getters below
		// repeat this same mapping.
		int selected = mPreferences.getInt(PREF_RESOURCES, DEFAULT_RESOURCE);
		int current = 0;
		switch (selected) {
		case 1:
			current = R.drawable.background_1;
			break;
		case 2:
			current = R.drawable.background_2;
			break;
		case 3:
			current = R.drawable.background_3;
			break;
		}
		return current;
	}
	
	public int getCurrentLetterBackground() {
		int selected = mPreferences.getInt(PREF_RESOURCES, DEFAULT_RESOURCE);
		int current = 0;
		switch (selected) {
		case 1:
			current = R.drawable.bg_letter_1;
			break;
		case 2:
			current = R.drawable.bg_letter_2;
			break;
		case 3:
			current = R.drawable.bg_letter_3;
			break;
		}
		return current;
	}
	
	public int getCurrentResultTitleBackground() {
		int selected = mPreferences.getInt(PREF_RESOURCES, DEFAULT_RESOURCE);
		int current = 0;
		switch (selected) {
		case 1:
			current = R.drawable.result_super_title_1;
			break;
		case 2:
			current = R.drawable.result_super_title_2;
			break;
		case 3:
			current = R.drawable.result_super_title_3;
			break;
		}
		return current;
	}
	
	public int getCurrentHintBackground() {
		int selected = mPreferences.getInt(PREF_RESOURCES, DEFAULT_RESOURCE);
		int current = 0;
		switch (selected) {
		case 1:
			current = R.drawable.background_hint_1;
			break;
		case 2:
			current = R.drawable.background_hint_2;
			break;
		case 3:
			current = R.drawable.background_hint_3;
			break;
		}
		return current;
	}
	
	public int getCurrentPicImageForChallengeBackground() {
		int selected = mPreferences.getInt(PREF_RESOURCES, DEFAULT_RESOURCE);
		int current = 0;
		switch (selected) {
		case 1:
			current = R.drawable.pic_image_btn_1;
			break;
		case 2:
			current = R.drawable.pic_image_btn_2;
			break;
		case 3:
			current = R.drawable.pic_image_btn_3;
			break;
		}
		return current;
	}
	
	public int getCurrentProgressChallengeBackground() {
		int selected = mPreferences.getInt(PREF_RESOURCES, DEFAULT_RESOURCE);
		int current = 0;
		switch (selected) {
		case 1:
			current = R.drawable.loading_1;
			break;
		case 2:
			current = R.drawable.loading_2;
			break;
		case 3:
			current = R.drawable.loading_3;
			break;
		}
		return current;
	}
	
	public int getCurrentLoadingLogoTextChallengeBackground() {
		int selected = mPreferences.getInt(PREF_RESOURCES, DEFAULT_RESOURCE);
		int current = 0;
		switch (selected) {
		case 1:
			current = R.drawable.loading_logo_1;
			break;
		case 2:
			current = R.drawable.loading_logo_2;
			break;
		case 3:
			current = R.drawable.loading_logo_3;
			break;
		}
		return current;
	}
	
	public void setTiles(int tiles) {
		mEditor.putInt(PREF_TILES, tiles);
		mEditor.commit();
	}

	public int getTiles() {
		// Falls back to the resource-derived default read in the constructor, not to
		// DEFAULT_TILES.
		return mPreferences.getInt(PREF_TILES, mDefaultTiles);
	}

	public void setSoundSettings(boolean on) {
		mEditor.putBoolean(PREF_SOUND, on);
		mEditor.commit();
	}

	public boolean canPlaySound() {
		return mPreferences.getBoolean(PREF_SOUND, DEFAULT_SOUND);
	}

	public void setLevel(int level) {
		mEditor.putInt(PREF_LEVEL, level);
		mEditor.commit();
	}

	public void advanceLevel() {
		// Reads and then writes, so level 4 becomes 5. With no stored level, the result is 1.
		mEditor.putInt(PREF_LEVEL, getLevel() + 1);
		mEditor.commit();
	}

	public int getLevel() {
		return mPreferences.getInt(PREF_LEVEL, DEFAULT_LEVEL);
	}

	public void setCoins(int coins) {
		mEditor.putInt(PREF_COINS, coins);
		mEditor.commit();
	}

	public int getCoins() {
		// New players start with 200 coins.
		return mPreferences.getInt(PREF_COINS, DEFAULT_COINS);
	}

	public void setHintRemoveButtonWasUsed(boolean isButtonUsed) {
		mEditor.putBoolean(PREF_HINT_REMOVE, isButtonUsed);
		mEditor.commit();
	}

	public boolean getHintRemoveButtonWasUsed() {
		return mPreferences.getBoolean(PREF_HINT_REMOVE, false);
	}

	public void setHintRevealButtonWasUsed(boolean isButtonUsed) {
		mEditor.putBoolean(PREF_HINT_REVEAL, isButtonUsed);
		mEditor.commit();
	}

	public boolean getHintRevealButtonWasUsed() {
		return mPreferences.getBoolean(PREF_HINT_REVEAL, false);
	}

	public void setImageURISelectedForChallenge(String imageURI) {
		mEditor.putString(PREF_IMAGE_URI_CHALLENGE, imageURI);
		mEditor.commit();
	}

	public String getImageURISelectedForChallenge() {
		// Returns an empty string until a URI is saved.
		return mPreferences.getString(PREF_IMAGE_URI_CHALLENGE, "");
	}
	
	// save the answer
	public void setAnswerChallenge(String playerAnswer) {
		mEditor.putString(ANSWER_CHALLENGE, playerAnswer);
		mEditor.commit();
	}

	// get answer
	public String getAnswerChallenge() {
		return mPreferences.getString(ANSWER_CHALLENGE, "");
	}
	
	// save difficulty
	public void setDificultyChallenge(int dificulty) {
		mEditor.putInt(DIFICULTY_CHALLENGE, dificulty);
		mEditor.commit();
	}

	// get difficulty
	public int getDifficultyChallenge() {
		// Unlike getTiles, this falls back to the fixed DEFAULT_TILES rather than the resource
		// value.
		return mPreferences.getInt(DIFICULTY_CHALLENGE, AppPreferences.DEFAULT_TILES);
	}
	
	/**
	 * With FLAG_ACTIVITY_CLEAR_TOP, if the target already runs in the task, the activities above
	 * it are finished. Null extras add nothing to the intent.
	 */
	public static void startActivity(Context context, Class<?> activity, Bundle extras) {
		Intent intent = new Intent(context, activity);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		if(extras != null) {
			intent.putExtras(extras);
		}
		context.startActivity(intent);
	}
}
