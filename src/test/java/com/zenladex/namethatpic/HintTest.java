/*
 * Checks the two hint buttons through the hint panel on level 0, CIRCLE: what each does to the
 * board, what it costs, and that a used hint stays disabled until the level is won. Every tap
 * idles the main looper, since opening and closing the panel are fragment transactions.
 */
package com.zenladex.namethatpic;

import static com.zenladex.namethatpic.GameTest.board;
import static com.zenladex.namethatpic.GameTest.letters;
import static com.zenladex.namethatpic.GameTest.spell;
import static com.zenladex.namethatpic.GameTest.text;
import static com.zenladex.namethatpic.GameTest.tilesInSlots;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.zenladex.namethatpic.ui.GameActivity;
import com.zenladex.namethatpic.ui.controls.LetterTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HintTest {

	private static View openHints(GameActivity game) {
		game.findViewById(R.id.btnHint).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return game.findViewById(R.id.layoutHintControls);
	}

	private static void tap(View view) {
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String sorted(String text) {
		char[] chars = text.toCharArray();
		Arrays.sort(chars);
		return new String(chars);
	}

	@Test
	public void removeLettersLeavesOnlyTheAnswersTilesAndIsUsedUp() {
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		tap(openHints(game).findViewById(R.id.buttonRemoveLetters));

		// Both sides are sorted, so only which letters appear and how often is compared, not their
		// order.
		assertEquals(sorted("CIRCLE"), sorted(letters(board(game, LetterTextView.class))));
		// One hint takes the 200 starting coins down to 10.
		assertEquals("10", text(game, R.id.lblCoins));
		assertNull(game.findViewById(R.id.layoutHintControls));

		View panel = openHints(game);
		// Only the hint just used is disabled.
		assertFalse(panel.findViewById(R.id.buttonRemoveLetters).isEnabled());
		assertTrue(panel.findViewById(R.id.buttonRevealLetters).isEnabled());
		// This close button id also closes the hint panel, since both panels sit in the same
		// overlay.
		tap(panel.findViewById(R.id.buttonHintCloseBuyGold));
		assertNull(game.findViewById(R.id.layoutHintControls));
	}

	@Test
	public void revealLettersPutsTheRightTilesInTheFirstHalf() {
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		// E lands in the first slot, so the reveal must send it home before placing C.
		spell(game, "E");
		tap(openHints(game).findViewById(R.id.buttonRevealLetters));

		// Half of the six slots, so the first three letters are revealed.
		assertEquals("CIR", letters(tilesInSlots(game)));
		assertEquals("10", text(game, R.id.lblCoins));
	}

	@Test
	public void winningTheLevelEnablesBothHintsAgain() {
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		tap(openHints(game).findViewById(R.id.buttonRemoveLetters));
		tap(openHints(game).findViewById(R.id.buttonRevealLetters));
		// Remove and then reveal leave exactly C, L and E free for the last three slots, so
		// spelling them wins.
		spell(game, "CLE");

		assertEquals("QUESTION 1", text(game, R.id.lblGameLevel));
		View panel = openHints(game);
		// The win reset both hint flags.
		assertTrue(panel.findViewById(R.id.buttonRemoveLetters).isEnabled());
		assertTrue(panel.findViewById(R.id.buttonRevealLetters).isEnabled());
	}
}
