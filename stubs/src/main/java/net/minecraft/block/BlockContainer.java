/* Stand-in for Minecraft 1.7.10: only what the mod calls, doing plainly what its name says. */
package net.minecraft.block;

import net.minecraft.block.material.Material;

/** A block that has a tile entity, made by func_149915_a when the block is placed. */
public abstract class BlockContainer extends Block implements ITileEntityProvider {
	protected BlockContainer(Material material) {
		super(material);
	}
}
