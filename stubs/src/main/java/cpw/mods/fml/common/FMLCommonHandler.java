/* Stand-in for FML (Minecraft 1.7.10 Forge): only what the mod calls, doing plainly what its name says. */
package cpw.mods.fml.common;

import cpw.mods.fml.relauncher.Side;

public class FMLCommonHandler {
	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
	/** The side the game runs on; the host launcher is a client with its integrated server. */
	public static Side side = Side.CLIENT;

	public static FMLCommonHandler instance() {
		return INSTANCE;
	}

	public Side getEffectiveSide() {
		return side;
	}
}
