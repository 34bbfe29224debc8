/* Stand-in for Minecraft 1.7.10: only what the mod calls, doing plainly what its name says. */
package net.minecraft.client.renderer.texture;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
	private final Set<ResourceLocation> loaded = new HashSet<ResourceLocation>();
	public ResourceLocation bound;

	/** Binds a texture; one that is not shipped is warned about once, as the game's log does. */
	public void func_110577_a(ResourceLocation texture) {
		if (loaded.add(texture) && !texture.exists()) {
			System.out.println("[WARN] Failed to load texture: " + texture);
		}
		bound = texture;
	}
}
