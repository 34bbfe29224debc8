/* Stand-in for Minecraft 1.7.10: only what the mod calls, doing plainly what its name says. */
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class Blocks {
	public static final Block field_150350_a = new Block(new Material("air")) {}.func_149663_c("air");
	/** Wool; its metadata is its colour, 0 to 15. */
	public static final Block field_150325_L = new Block(new Material("cloth")) {}.func_149663_c("cloth");
}
