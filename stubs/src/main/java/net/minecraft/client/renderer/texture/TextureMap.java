/* Stand-in for Minecraft 1.7.10: only what the mod calls, doing plainly what its name says. */
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

/**
 * Loads icons as the client does: "domain:name" is the file
 * assets/domain/textures/(blocks|items)/name.png; a file that is not shipped gets the missing
 * texture and a warning in the log.
 */
public class TextureMap implements IIconRegister {
	public final String basePath;

	public TextureMap(int textureType) {
		basePath = textureType == 0 ? "textures/blocks" : "textures/items";
	}

	public IIcon func_94245_a(final String name) {
		ResourceLocation icon = new ResourceLocation(name);
		ResourceLocation file = new ResourceLocation(icon.domain + ":" + basePath + "/" + icon.path + ".png");
		if (!file.exists()) {
			System.out.println("[WARN] Using missing texture, unable to load " + file);
		}
		return new IIcon() {
			public String func_94215_i() {
				return name;
			}
		};
	}
}
