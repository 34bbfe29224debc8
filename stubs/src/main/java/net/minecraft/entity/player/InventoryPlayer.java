/* Stand-in for Minecraft 1.7.10: only what the mod calls, doing plainly what its name says. */
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

/** The held stack and the armour points of the worn armour. */
public class InventoryPlayer {
	public ItemStack held;
	public int armourPoints;

	public int func_70430_l() {
		return armourPoints;
	}
}
