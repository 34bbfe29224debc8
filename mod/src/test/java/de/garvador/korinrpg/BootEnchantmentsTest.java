/*
 * Asks the launcher which of the mod's three boot enchantments the table offers for an item type
 * and a value, and at what level. Only armor_feet gets them, and all three share one level.
 */
package de.garvador.korinrpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import net.minecraft.enchantment.EnumEnchantmentType;

import org.junit.Test;

public class BootEnchantmentsTest extends GameTestBase {

	@Test
	public void theTableOffersEachAtLevelThreeForBootsAt30() throws Exception {
		start();
		String printed = run("enchant armor_feet 30", "enchant armor_feet 4", "enchant weapon 30");
		assertTrue(printed, printed.contains("armor_feet at 30: {enchantment.MaxStamina=3, enchantment.StaminaRegen=3, enchantment.Overloadreduction=3}"));
		assertTrue(printed, printed.contains("armor_feet at 4: nothing"));
		assertTrue(printed, printed.contains("weapon at 30: nothing"));
	}

	@Test
	public void levelRangesAtTheirEdges() throws Exception {
		start();
		// Pairs of value and expected level: 5 to 14 gives 1, 15 to 24 gives 2, 25 to 45 gives 3,
		// and 46 gives none, written as 0.
		int[][] levelAt = {{5, 1}, {14, 1}, {15, 2}, {24, 2}, {25, 3}, {45, 3}, {46, 0}};
		for (int[] edge : levelAt) {
			Map<String, Integer> offers = game.offers(EnumEnchantmentType.armor_feet, edge[0]);
			for (String name : new String[] {"enchantment.MaxStamina", "enchantment.StaminaRegen", "enchantment.Overloadreduction"}) {
				// 0 becomes null because an enchantment that is not offered has no map entry.
				assertEquals(name + " at " + edge[0], edge[1] == 0 ? null : (Integer) edge[1], offers.get(name));
			}
		}
	}
}
