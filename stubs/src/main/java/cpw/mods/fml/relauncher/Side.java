/* Stand-in for FML (Minecraft 1.7.10 Forge): only what the mod calls, doing plainly what its name says. */
package cpw.mods.fml.relauncher;

public enum Side {
	CLIENT, SERVER;

	public boolean isClient() {
		return this == CLIENT;
	}

	public boolean isServer() {
		return this == SERVER;
	}
}
