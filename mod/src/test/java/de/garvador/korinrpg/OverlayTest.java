/*
 * Renders the HUD through the launcher and compares the exact rectangles drawn from the mod's
 * sheet, along with the list of canceled vanilla elements. Each heart draws a background rectangle
 * from 0 0 on the sheet and then its icon, and hearts step 8 pixels to the right.
 */
package de.garvador.korinrpg;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The overlay on a 854x480 window: the GUI is 427x240, hearts start at x 122 and y 182.
 */
public class OverlayTest extends GameTestBase {
	private static final String SHEET = "drawn boihm:textures/gui/mana_bar2.png ";

	@Test
	public void drawsTheSyncedHeartsAboveTheVanillaRows() throws Exception {
		start();
		run("join Steve", "give Steve Bluefull", "use Steve", "give Steve Blackfull", "use Steve", "give Steve Whitefull", "use Steve");
		String printed = run("render");
		assertTrue(printed, printed.contains("canceled elements: []\n"));
		// Blue, black and white hearts were added in that order, so their icons at 27, 45 and 63
		// sit at x 122, 130 and 138.
		assertTrue(printed, printed.contains(SHEET + "122 182 0 0 9 9\n" + SHEET + "122 182 27 0 9 9\n"
				+ SHEET + "130 182 0 0 9 9\n" + SHEET + "130 182 45 0 9 9\n"
				+ SHEET + "138 182 0 0 9 9\n" + SHEET + "138 182 63 0 9 9\n6 rectangles drawn"));
	}

	@Test
	public void halfHeartsAndAnEleventhIconInASecondRow() throws Exception {
		start("I:MAXHEARTSBLUE=20");
		run("join Steve", "give Steve Bluefull 10");
		for (int i = 0; i < 10; i++) {
			run("use Steve");
		}
		run("give Steve Blackhalf", "use Steve");
		String printed = run("render");
		// Ten blue hearts end at x 122 + 9 * 8 = 194. The eleventh icon, half black at 54, starts
		// a second row at y 172, and 11 hearts make 22 rectangles.
		assertTrue(printed, printed.contains(SHEET + "194 182 27 0 9 9\n" + SHEET + "122 172 0 0 9 9\n" + SHEET + "122 172 54 0 9 9\n22 rectangles"));
	}

	@Test
	public void modthinkersContructCancelsArmorAndDrawsTheSyncedArmourBar() throws Exception {
		start("B:modthinkersContruct=true");
		run("join Steve", "armour Steve 10", "tick 20");
		String printed = run("render");
		assertTrue(printed, printed.contains("canceled elements: [ARMOR]"));
		// Armour 10 draws a 40-wide fill over the 81-wide background at y 190.
		assertTrue(printed, printed.contains(SHEET + "122 190 0 20 81 10\n" + SHEET + "122 190 0 10 40 10\n2 rectangles"));

		ConfigurationMoD.renderArmourbarBackground = false;
		printed = run("render");
		assertTrue(printed, printed.contains(SHEET + "122 190 0 10 40 10\n1 rectangles"));
	}

	@Test
	public void renderhealthbarOrCreativeModeDrawsNoHearts() throws Exception {
		start("B:renderhealthbar=true", "B:modthinkersContruct=true");
		run("join Steve", "give Steve Bluefull", "use Steve");
		String printed = run("render");
		assertTrue(printed, printed.contains("canceled elements: []\n0 rectangles"));

		ConfigurationMoD.renderhealthbar = false;
		printed = run("creative Steve true", "render");
		// renderhealthbar suppresses the armour bar as well and cancels nothing. In creative mode
		// ARMOR is still canceled, but nothing is drawn.
		assertTrue(printed, printed.contains("canceled elements: [ARMOR]\n0 rectangles"));
	}
}
