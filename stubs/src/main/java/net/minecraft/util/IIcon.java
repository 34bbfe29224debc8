/* Stand-in for Minecraft 1.7.10: only what the mod calls, doing plainly what its name says. */
package net.minecraft.util;

public interface IIcon {
	String func_94215_i();
}
