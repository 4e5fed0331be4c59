/*
 * Drives GameActivity on the shipped levels through real taps. It finds tiles and slots among the
 * board's children, spells words by tapping free tiles, and checks the layout, sliding, winning,
 * level wrapping and the puzzle cutter. Each test starts with 200 coins at level 0, whose answer
 * is CIRCLE.
 */
package com.zenladex.namethatpic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenladex.namethatpic.ui.GameActivity;
import com.zenladex.namethatpic.ui.controls.LetterTextView;
import com.zenladex.namethatpic.ui.controls.ResponseLetterTextView;
import com.zenladex.namethatpic.util.AppPreferences;
import com.zenladex.namethatpic.util.PuzzleBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {

	@Before
	public void drawFramesSoTileAnimationsEnd() {
		// A tile's new margins and scale are set only when its slide ends, and that needs frames
		// to be drawn.
		ShadowView.setUseRealDrawTraversals(true);
	}

	static <T extends View> List<T> board(GameActivity game, Class<T> type) {
		ViewGroup board = game.findViewById(R.id.layoutBoard);
		List<T> views = new ArrayList<>();
		for (int i = 0; i < board.getChildCount(); i++) {
			// Children come back in the order they were added, so slots appear in answer order
			// with line one first.
			if (type.isInstance(board.getChildAt(i))) views.add(type.cast(board.getChildAt(i)));
		}
		return views;
	}

	/** Taps, for each letter of the word, a tile that shows it and is not in a slot. */
	static void spell(GameActivity game, String word) {
		for (char c : word.toCharArray()) {
			for (LetterTextView letter : board(game, LetterTextView.class)) {
				// Only free tiles count, so a repeated letter such as the second C takes another
				// tile.
				if (letter.getText().charAt(0) == c && slotOf(game, letter) == null) {
					letter.performClick();
					break;
				}
			}
		}
	}

	static ResponseLetterTextView slotOf(GameActivity game, LetterTextView letter) {
		for (ResponseLetterTextView slot : board(game, ResponseLetterTextView.class)) {
			if (slot.getLetterTextView() == letter) return slot;
		}
		return null;
	}

	static List<LetterTextView> tilesInSlots(GameActivity game) {
		List<LetterTextView> tiles = new ArrayList<>();
		for (ResponseLetterTextView slot : board(game, ResponseLetterTextView.class)) {
			if (slot.getLetterTextView() != null) tiles.add(slot.getLetterTextView());
		}
		return tiles;
	}

	static String letters(List<? extends TextView> views) {
		StringBuilder text = new StringBuilder();
		for (TextView view : views) text.append(view.getText());
		return text.toString();
	}

	static void idle() {
		// One second covers the 200 ms slide.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	static int left(View view) {
		return ((RelativeLayout.LayoutParams) view.getLayoutParams()).leftMargin;
	}

	static String text(GameActivity game, int id) {
		return ((TextView) game.findViewById(id)).getText().toString();
	}

	@Test
	public void aLevelShowsPictureTilesSlotsAndLetters() {
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();

		GridView grid = game.findViewById(R.id.gridPuzzle);
		// Nine tiles in three columns, since the stored tile count is 3 here.
		assertEquals(9, grid.getAdapter().getCount());
		assertEquals(3, grid.getNumColumns());
		assertEquals(6, board(game, ResponseLetterTextView.class).size());
		String tiles = letters(board(game, LetterTextView.class));
		assertEquals(AppPreferences.TOTAL_LETTERS, tiles.length());
		for (char c : "CIRCLE".toCharArray()) {
			// replaceFirst removes each letter once found, so both Cs of CIRCLE must be present as
			// separate tiles.
			assertTrue(tiles.indexOf(c) >= 0);
			tiles = tiles.replaceFirst(String.valueOf(c), "");
		}
	}

	@Test
	public void tilesMoveToSlotsAndARightAnswerWins() {
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		ResponseLetterTextView first = board(game, ResponseLetterTextView.class).get(0);
		spell(game, "C");
		LetterTextView tile = first.getLetterTextView();
		int home = left(tile);
		idle();
		assertEquals(left(first), left(tile));
		// The slot-to-tile size ratio, 30 dp over 36 dp.
		assertEquals(30f / 36f, tile.getScaleX(), 0.01f);
		int[] drawnAt = new int[2], slotAt = new int[2];
		tile.getLocationInWindow(drawnAt);
		first.getLocationInWindow(slotAt);
		// The set margins, and not just the animation, must place the tile exactly over the slot.
		assertEquals(slotAt[0], drawnAt[0]);
		assertEquals(slotAt[1], drawnAt[1]);

		first.performClick();
		idle();
		assertNull(first.getLetterTextView());
		assertEquals(home, left(tile));
		assertEquals(1f, tile.getScaleX(), 0.01f);

		spell(game, "CIRCEL");
		idle();
		AppPreferences preferences = new AppPreferences(game);
		// A wrong full answer keeps the coins, the level and the tiles in their slots.
		assertEquals(200, preferences.getCoins());
		assertEquals(0, preferences.getLevel());
		assertEquals("CIRCEL", letters(tilesInSlots(game)));

		// Tapping each filled slot sends its tile home before the right word is spelled.
		for (ResponseLetterTextView slot : board(game, ResponseLetterTextView.class)) slot.performClick();
		spell(game, "CIRCLE");
		// Checked without idling, because checkAnswer runs as the last tile is placed; the win
		// adds 15 coins.
		assertEquals(215, preferences.getCoins());
		assertEquals(1, preferences.getLevel());
		assertEquals("215", text(game, R.id.lblCoins));
		assertEquals("QUESTION 1", text(game, R.id.lblGameLevel));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Solved in 0:0"));
		// Level 1, GREEN SQUARE, is now loaded with 11 slots.
		assertEquals(11, board(game, ResponseLetterTextView.class).size());
	}

	@Test
	public void aSecondWordSitsOnLineTwoAndLevelsWrapAround() {
		AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
		preferences.setLevel(1);
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		List<ResponseLetterTextView> slots = board(game, ResponseLetterTextView.class);
		assertEquals(11, slots.size());
		// The first five slots, GREEN, are on line one.
		for (int i = 0; i < slots.size(); i++) assertEquals(i < 5, slots.get(i).isLineOne());

		// With three levels, level 3 wraps to level 0 and its six slots.
		preferences.setLevel(3);
		game = Robolectric.buildActivity(GameActivity.class).setup().get();
		assertEquals(6, board(game, ResponseLetterTextView.class).size());
	}

	@Test
	public void puzzleBuilderCutsRowsTimesColumnsEqualTiles() {
		Bitmap picture = Bitmap.createBitmap(250, 250, Bitmap.Config.ARGB_8888);
		List<Bitmap> tiles = new PuzzleBuilder(picture, 3, 3, 9, RuntimeEnvironment.getApplication())
				.randomPuzzle();
		assertEquals(9, tiles.size());
		for (Bitmap tile : tiles) {
			// 250 / 3 truncates to 83 pixels per side.
			assertEquals(83, tile.getWidth());
			assertEquals(83, tile.getHeight());
		}
	}
}
