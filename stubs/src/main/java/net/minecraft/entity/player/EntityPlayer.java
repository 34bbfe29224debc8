/* Stand-in for Minecraft 1.7.10: only what the mod calls, doing plainly what its name says. */
package net.minecraft.entity.player;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

/** A player; on the client this is the local player. */
public class EntityPlayer extends EntityLivingBase implements ICommandSender {
	public final String name;
	public final InventoryPlayer field_71071_by = new InventoryPlayer();
	public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();

	public EntityPlayer(World world, String name) {
		super(world);
		this.name = name;
	}

	public World func_130014_f_() {
		return field_70170_p;
	}

	public void func_145747_a(IChatComponent message) {
		System.out.println("[chat to " + name + "] " + message.func_150260_c());
	}

	/** Only operators may use commands that need a permission level. */
	public boolean func_70003_b(int permissionLevel, String command) {
		return MinecraftServer.func_71276_C() != null && MinecraftServer.func_71276_C().ops.contains(name);
	}

	public String toString() {
		return name;
	}
}
