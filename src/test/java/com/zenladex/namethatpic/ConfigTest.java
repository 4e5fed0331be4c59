/*
 * Checks the values Config reads from the shipped settings: three levels with their picture paths
 * and answers, the alphabet used for the extra tiles, the primary colour, and which optional
 * drawables are present.
 */
package com.zenladex.namethatpic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.zenladex.namethatpic.models.Level;
import com.zenladex.namethatpic.util.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

	@Test
	public void readsTheShippedSettings() {
		Config config = ((NameTheThatPicApp) RuntimeEnvironment.getApplication()).getConfig();

		List<Level> levels = config.getLevelList();
		assertEquals(3, levels.size());
		assertEquals("levels/circle.png", levels.get(0).getFileName());
		assertEquals("CIRCLE", levels.get(0).getImageName());
		assertEquals("GREEN SQUARE", levels.get(1).getImageName());
		assertEquals("ABCDEFGHIJKLMNOPQRSTUVWXYZ", new String(config.getAlphabet()));
		assertEquals(0xFF4A90D9, config.getColorPrimary());
		// A play button drawable is set but no start background, so StartActivity falls back to
		// the saved theme.
		assertNotNull(config.getBtnPlay());
		assertNull(config.getBgFirst());
	}
}
