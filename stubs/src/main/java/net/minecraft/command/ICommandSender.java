/* Stand-in for Minecraft 1.7.10: only what the mod calls, doing plainly what its name says. */
package net.minecraft.command;

import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public interface ICommandSender {
	World func_130014_f_();

	void func_145747_a(IChatComponent message);

	boolean func_70003_b(int permissionLevel, String command);
}
