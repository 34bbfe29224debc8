/* Stand-in for Minecraft 1.7.10: only what the mod calls, doing plainly what its name says. */
package net.minecraft.client;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.player.EntityPlayer;

/** The client: its window size, its player and the texture manager. */
public class Minecraft {
	private static Minecraft theMinecraft;

	public EntityPlayer field_71439_g;
	public int field_71443_c;
	public int field_71440_d;
	private final TextureManager textureManager = new TextureManager();

	public Minecraft(int displayWidth, int displayHeight) {
		field_71443_c = displayWidth;
		field_71440_d = displayHeight;
		theMinecraft = this;
	}

	public static Minecraft func_71410_x() {
		return theMinecraft;
	}

	public TextureManager func_110434_K() {
		return textureManager;
	}
}
