/* Stand-in for Minecraft 1.7.10: only what the mod calls, doing plainly what its name says. */
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;

public class Gui {
	/** Draws a 256x256-sheet part (u, v, width, height) of the bound texture at x, y. */
	public void func_73729_b(int x, int y, int u, int v, int width, int height) {
		Tessellator.field_78398_a.drawn.add(Minecraft.func_71410_x().func_110434_K().bound + " " + x + " " + y + " " + u + " " + v + " " + width + " " + height);
	}
}
