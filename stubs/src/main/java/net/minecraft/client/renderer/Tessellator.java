/* Stand-in for Minecraft 1.7.10: only what the mod calls, doing plainly what its name says. */
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

/** The renderer's stand-in: it records each textured rectangle as "texture x y u v width height". */
public class Tessellator {
	public static final Tessellator field_78398_a = new Tessellator();

	public final List<String> drawn = new ArrayList<String>();
}
