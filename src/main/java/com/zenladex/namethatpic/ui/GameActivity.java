/*
 * Runs one level at a time. loadLevel picks the level from the saved level number, cuts its
 * picture into shuffled tiles and lays out the answer slots and letter tiles on a RelativeLayout
 * board by their margins. Every tap lands in onClick, which sends a letter tile into the first
 * empty slot or back to its starting spot, and opens or closes the hint and coin panels through
 * BuyGoldFragment's overlay helpers. Once every slot holds a tile, checkAnswer compares their
 * letters with mAnswer; a win pays coins, advances the saved level and reloads the board, and a
 * miss shakes the tiles in place.
 */
package com.zenladex.namethatpic.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenladex.namethatpic.NameTheThatPicApp;
import com.zenladex.namethatpic.R;
import com.zenladex.namethatpic.adapter.PuzzleGridAdapter;
import com.zenladex.namethatpic.models.Level;
import com.zenladex.namethatpic.ui.controls.LetterTextView;
import com.zenladex.namethatpic.ui.controls.ResponseLetterTextView;
import com.zenladex.namethatpic.util.AppPreferences;
import com.zenladex.namethatpic.util.CharsUtils;
import com.zenladex.namethatpic.util.CoinsManager;
import com.zenladex.namethatpic.util.Config;
import com.zenladex.namethatpic.util.MediaUtils;
import com.zenladex.namethatpic.util.PuzzleBuilder;
import com.zenladex.namethatpic.util.TimePlay;
import com.zenladex.namethatpic.util.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Game screen: the top bar with its back button, the level's picture cut into shuffled tiles,
 * one answer slot per letter, the letter tiles the player taps into them and the hint panel.
 */
public class GameActivity extends FragmentActivity implements View.OnClickListener {

	private static final int LETTER_SIZE_DP = 36;
	private static final int SLOT_SIZE_DP = 30;
	/**
	 * Half of TOTAL_LETTERS: addLetters puts tile i in column i % this and row i / this.
	 */
	private static final int LETTERS_PER_ROW = AppPreferences.TOTAL_LETTERS / 2;
	private static final int MOVE_MILLIS = 200;
	/**
	 * Translucent white: an alpha of 160 out of 255 lets the background show through empty slots.
	 */
	private static final int SLOT_COLOR = Color.argb(160, 255, 255, 255);

	private AppPreferences mPreferences;
	private Config mConfig;
	private MediaUtils mMediaUtils;
	private CoinsManager mCoinsManager;
	private TimePlay mTimePlay;
	private Level mLevel;
	/** The level's answer without spaces, in capitals: what the slots must spell. */
	private String mAnswer;
	private GridView mGridPuzzle;
	private RelativeLayout mLayoutBoard;
	/**
	 * Pixel sizes from the dp constants, worked out in onCreate before loadLevel needs them.
	 */
	private int mLetterSize, mSlotSize, mSpace;
	/**
	 * Slots in answer order, line one before line two, so slot i must hold letter i of mAnswer.
	 */
	private final List<ResponseLetterTextView> mSlots = new ArrayList<>();
	private final List<LetterTextView> mLetters = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game);
		mPreferences = new AppPreferences(this);
		mConfig = ((NameTheThatPicApp) getApplication()).getConfig();
		mMediaUtils = new MediaUtils(this);
		mCoinsManager = new CoinsManager(this);
		View root = findViewById(R.id.layoutGame);
		// A background from the config wins; otherwise the theme chosen on the start screen is
		// used.
		if (mConfig.getBgLevel() != null) {
			root.setBackground(mConfig.getBgLevel());
		} else {
			root.setBackgroundResource(mPreferences.getCurrentBackground());
		}
		mGridPuzzle = (GridView) findViewById(R.id.gridPuzzle);
		mLayoutBoard = (RelativeLayout) findViewById(R.id.layoutBoard);
		findViewById(R.id.btnHint).setOnClickListener(this);
		mLetterSize = (int) Utils.dpToPx(LETTER_SIZE_DP, this);
		mSlotSize = (int) Utils.dpToPx(SLOT_SIZE_DP, this);
		mSpace = (int) Utils.dpToPx(AppPreferences.SPACE_BETWEEN_LETTERS_DP, this);
		// Must come last, because loadLevel uses the grid, the board and the three pixel sizes set
		// above.
		loadLevel();
	}

	@Override
	protected void onDestroy() {
		mTimePlay.stopTimer();
		super.onDestroy();
	}

	private void loadLevel() {
		List<Level> levels = mConfig.getLevelList();
		// The modulo wraps past the last level: with 3 levels, saved level 3 shows level 0 again.
		mLevel = levels.get(mPreferences.getLevel() % levels.size());
		// "GREEN SQUARE" becomes "GREENSQUARE", eleven letters for eleven slots.
		mAnswer = mLevel.getImageName().replace(" ", "").toUpperCase();
		showPuzzle();
		// A reload after a win starts from an empty board and empty lists, so the old tiles and
		// slots are gone.
		mLayoutBoard.removeAllViews();
		mSlots.clear();
		mLetters.clear();
		// Only the first space splits: "GREEN SQUARE" puts GREEN on line one and SQUARE one slot
		// height plus a gap lower. Any further spaces stay in line two as gaps.
		String[] words = mLevel.getImageName().trim().split(" ", 2);
		addSlots(words[0], 0, true);
		if (words.length > 1) addSlots(words[1].trim(), mSlotSize + mSpace, false);
		addLetters(mLevel.getImageName());
		// A new TimePlay for each level; checkAnswer stops and reads the previous one before the
		// reload reaches this line.
		mTimePlay = new TimePlay();
	}

	private void showPuzzle() {
		int tiles = mPreferences.getTiles();
		Bitmap picture;
		try (InputStream in = getAssets().open(mLevel.getFileName())) {
			picture = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			// A level whose file is not in the assets throws out of onCreate rather than showing
			// an empty grid.
			throw new IllegalStateException("Missing level picture " + mLevel.getFileName(), e);
		}
		// The first builder only resizes the picture; the second is built on the resized bitmap,
		// so the tiles are cut from it.
		PuzzleBuilder builder = new PuzzleBuilder(picture, tiles, tiles, tiles * tiles, this);
		picture = builder.resizeImage(picture);
		builder = new PuzzleBuilder(picture, tiles, tiles, tiles * tiles, this);
		// Square cells of the resized width divided by the tile count, using integer division: 250
		// px in 3 tiles gives 83 px cells.
		int cell = picture.getWidth() / tiles;
		mGridPuzzle.setNumColumns(tiles);
		mGridPuzzle.setAdapter(new PuzzleGridAdapter(this, builder.randomPuzzle(), cell, cell));
	}

	/** One slot for each letter of the line, centred; a space leaves a gap. */
	private void addSlots(String line, int top, boolean isLineOne) {
		int step = mSlotSize + mSpace;
		// Centres the line as if each slot takes a full step including its gap: 6 letters with a
		// 40 px step on a 480 px screen start at 120 px. A line wider than the screen starts at 0.
		int left = Math.max(0, (getResources().getDisplayMetrics().widthPixels - line.length() * step) / 2);
		for (char c : line.toCharArray()) {
			if (c != ' ') {
				ResponseLetterTextView slot = new ResponseLetterTextView(this);
				slot.setIsLineOne(isLineOne);
				slot.setBackgroundColor(SLOT_COLOR);
				slot.setOnClickListener(this);
				mLayoutBoard.addView(slot, position(mSlotSize, left, top));
				mSlots.add(slot);
			}
			// The position advances for spaces too, so a space leaves one empty step.
			left += step;
		}
	}

	/** The answer's letters, made up to TOTAL_LETTERS from the alphabet, shuffled into two rows. */
	private void addLetters(String answer) {
		List<Character> letters = new ArrayList<>(Arrays.asList(CharsUtils.toCharactersArray(answer
				.replace(" ", "").toCharArray())));
		char[] alphabet = mConfig.getAlphabet();
		Random random = new Random();
		// Fills up with random alphabet letters, which may repeat the answer's letters. An answer
		// with TOTAL_LETTERS letters or more gets no extras.
		while (letters.size() < AppPreferences.TOTAL_LETTERS) {
			letters.add(alphabet[random.nextInt(alphabet.length)]);
		}
		Collections.shuffle(letters);
		int step = mLetterSize + mSpace;
		// n tiles span n steps minus one trailing gap, so mSpace is added back before halving to
		// centre the row.
		int left = Math.max(0, (getResources().getDisplayMetrics().widthPixels - LETTERS_PER_ROW * step + mSpace) / 2);
		// The tiles sit below the two slot lines, whether or not the answer has a second word.
		int top = 2 * (mSlotSize + mSpace) + mSpace;
		for (int i = 0; i < letters.size(); i++) {
			LetterTextView letter = new LetterTextView(this);
			letter.setText(String.valueOf(letters.get(i)));
			letter.setGravity(Gravity.CENTER);
			letter.setTextColor(Color.BLACK);
			letter.setTextSize(20);
			letter.setBackgroundResource(mPreferences.getCurrentLetterBackground());
			int x = left + (i % LETTERS_PER_ROW) * step;
			int y = top + (i / LETTERS_PER_ROW) * step;
			// The starting spot, where sendHome returns the tile; the current position is what
			// moveLetter updates.
			letter.setmInitX(x);
			letter.setmInitY(y);
			letter.setCurrentX(x);
			letter.setCurrentY(y);
			letter.setOnClickListener(this);
			mLayoutBoard.addView(letter, position(mLetterSize, x, y));
			mLetters.add(letter);
		}
	}

	private static RelativeLayout.LayoutParams position(int size, int x, int y) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
		params.leftMargin = x;
		params.topMargin = y;
		return params;
	}

	/**
	 * Linear search by identity; null means the tile is not in any slot.
	 */
	private ResponseLetterTextView slotOf(LetterTextView letter) {
		for (ResponseLetterTextView slot : mSlots) {
			if (slot.getLetterTextView() == letter) return slot;
		}
		return null;
	}

	/**
	 * A tile already in a slot goes home. Otherwise it fills the first empty slot in answer order,
	 * and with every slot full the tap does nothing.
	 */
	private void onLetterClick(LetterTextView letter) {
		ResponseLetterTextView holder = slotOf(letter);
		if (holder != null) {
			sendHome(holder);
			return;
		}
		for (ResponseLetterTextView slot : mSlots) {
			if (slot.getLetterTextView() == null) {
				putInSlot(letter, slot);
				mMediaUtils.playTickMedia();
				checkAnswer();
				return;
			}
		}
	}

	private void putInSlot(LetterTextView letter, ResponseLetterTextView slot) {
		slot.setLetterTextView(letter);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) slot.getLayoutParams();
		// A scale of 30/36, about 0.83, shrinks the 36 dp tile to the 30 dp slot; the slot's
		// margins give its top-left corner.
		moveLetter(letter, params.leftMargin, params.topMargin, (float) mSlotSize / mLetterSize);
	}

	private void sendHome(ResponseLetterTextView slot) {
		LetterTextView letter = slot.getLetterTextView();
		// The slot is cleared before the slide, so it can take another tile at once.
		slot.setLetterTextView(null);
		moveLetter(letter, letter.getmInitX(), letter.getmInitY(), 1f);
		mMediaUtils.playPop3Media();
	}

	/** The tile slides to (x, y); LetterTextView commits position and scale when the slide ends. */
	private void moveLetter(LetterTextView letter, int x, int y, float scale) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) letter.getLayoutParams();
		// The deltas are measured from the tile's current margins, since the animation draws
		// relative to where the layout places it.
		TranslateAnimation move = new TranslateAnimation(0, x - params.leftMargin, 0, y - params.topMargin);
		move.setDuration(MOVE_MILLIS);
		letter.setCurrentX(x);
		letter.setCurrentY(y);
		letter.setCurrentScaleX(scale);
		letter.setCurrentScaleY(scale);
		letter.setShouldScale(true);
		letter.startAnimation(move);
	}

	private void checkAnswer() {
		StringBuilder given = new StringBuilder();
		for (ResponseLetterTextView slot : mSlots) {
			// Any empty slot means the answer is incomplete, so nothing is judged yet.
			if (slot.getLetterTextView() == null) return;
			given.append(slot.getLetterTextView().getText());
		}
		// Only letters are compared, with no spaces and ignoring case.
		if (given.toString().equalsIgnoreCase(mAnswer)) {
			mTimePlay.stopTimer();
			mCoinsManager.setWinLevelCoins();
			// The level advances before updateTopInfo so the label shows the new number, and the
			// hint flags are reset so both hints work on the next level.
			mPreferences.advanceLevel();
			mPreferences.setHintRemoveButtonWasUsed(false);
			mPreferences.setHintRevealButtonWasUsed(false);
			mMediaUtils.playApplause();
			mMediaUtils.playCoin();
			updateTopInfo();
			// The time is read from the solved level's timer before loadLevel replaces it.
			Toast.makeText(this, getString(R.string.level_solved, mTimePlay.getFormatedTime()),
					Toast.LENGTH_LONG).show();
			loadLevel();
		} else {
			// A wrong answer leaves every tile in place: each one is flagged to shake and slid
			// again to the slot it already holds.
			for (ResponseLetterTextView slot : mSlots) {
				slot.getLetterTextView().setShouldShake(true);
				putInSlot(slot.getLetterTextView(), slot);
			}
			mMediaUtils.playBounce();
		}
	}

	/**
	 * Refreshes the coin count in the top bar fragment and the level label, which reads "QUESTION
	 * 1" after the first win.
	 */
	private void updateTopInfo() {
		((TopInfoFragment) getFragmentManager().findFragmentById(R.id.fragmentTopInfo)).updateCoins();
		((TextView) findViewById(R.id.lblGameLevel)).setText(AppPreferences.LEVEL_PREFIX
				+ mPreferences.getLevel());
	}

	@Override
	public void onClick(View v) {
		// Tiles and slots are told apart by their type; only other views are handled by id.
		if (v instanceof LetterTextView) {
			onLetterClick((LetterTextView) v);
		} else if (v instanceof ResponseLetterTextView) {
			// Tapping an empty slot does nothing.
			if (((ResponseLetterTextView) v).getLetterTextView() != null) {
				sendHome((ResponseLetterTextView) v);
			}
		} else {
			switch (v.getId()) {
			case R.id.btnGoBack:
				AppPreferences.startActivity(this, StartActivity.class, null);
				break;
			case R.id.btnHint:
				// The hint panel goes in the same overlay container as the coin list, so
				// closeOverlay removes it as well.
				BuyGoldFragment.showOverlay(this, new HintFragment());
				mMediaUtils.playWhoosh();
				break;
			case R.id.buttonRemoveLetters:
				removeLetters();
				// The coins are charged after the hint has acted; HintTest sees the label fall
				// from 200 to 10.
				mCoinsManager.quitCoinsHintWasUsed();
				mPreferences.setHintRemoveButtonWasUsed(true);
				mMediaUtils.playPuffMedia();
				BuyGoldFragment.closeOverlay(this);
				updateTopInfo();
				break;
			case R.id.buttonRevealLetters:
				revealLetters();
				mCoinsManager.quitCoinsHintWasUsed();
				mPreferences.setHintRevealButtonWasUsed(true);
				BuyGoldFragment.closeOverlay(this);
				updateTopInfo();
				// Revealing can fill every slot, for example the single slot of a one-letter
				// answer, so the answer is checked right away.
				checkAnswer();
				break;
			case R.id.imageViewOpenBuyGold:
				BuyGoldFragment.showOverlay(this, new BuyGoldFragment());
				break;
			case R.id.buttonHintCloseBuyGold:
				BuyGoldFragment.closeOverlay(this);
				break;
			}
		}
	}

	/** Takes off the board every tile the answer does not need, those in slots counted first. */
	private void removeLetters() {
		// A working copy of the answer: each kept tile strikes out one occurrence of its letter,
		// so repeated letters are kept as often as the answer has them.
		String needed = mAnswer;
		List<LetterTextView> tiles = new ArrayList<>();
		// Tiles in slots are counted first, so the tiles the player placed are the ones kept when
		// a letter is over-supplied.
		for (ResponseLetterTextView slot : mSlots) {
			if (slot.getLetterTextView() != null) tiles.add(slot.getLetterTextView());
		}
		for (LetterTextView letter : mLetters) {
			if (!tiles.contains(letter)) tiles.add(letter);
		}
		for (LetterTextView letter : tiles) {
			// With CIRCLE, a first C leaves IRCLE, a second C leaves IRLE, and a third C finds no
			// match and is removed.
			int at = needed.indexOf(letter.getText().toString().toUpperCase());
			if (at >= 0) {
				needed = needed.substring(0, at) + needed.substring(at + 1);
			} else {
				ResponseLetterTextView slot = slotOf(letter);
				// A removed tile that sat in a slot frees that slot.
				if (slot != null) slot.setLetterTextView(null);
				mLayoutBoard.removeView(letter);
				mLetters.remove(letter);
			}
		}
	}

	/** Puts the right tiles into the first half of the slots, at least one. */
	private void revealLetters() {
		for (int i = 0; i < Math.max(1, mSlots.size() / 2); i++) {
			ResponseLetterTextView slot = mSlots.get(i);
			// Slot i matches answer letter i because the slots skip spaces just as mAnswer drops
			// them.
			String c = mAnswer.substring(i, i + 1);
			LetterTextView current = slot.getLetterTextView();
			if (current != null && current.getText().toString().equalsIgnoreCase(c)) continue;
			// A wrong tile is sent home first, so the slot is free.
			if (current != null) sendHome(slot);
			for (LetterTextView letter : mLetters) {
				ResponseLetterTextView from = slotOf(letter);
				if (letter.getText().toString().equalsIgnoreCase(c)
						&& (from == null || mSlots.indexOf(from) > i)) {
					if (from != null) from.setLetterTextView(null);
					putInSlot(letter, slot);
					break;
				}
			}
		}
	}
}
