/* Stand-in for Minecraft 1.7.10: only what the mod calls, doing plainly what its name says. */
package net.minecraft.block.material;

public class Material {
	public static final Material field_151573_f = new Material("iron");

	public final String name;

	public Material(String name) {
		this.name = name;
	}
}
