/* Stand-in for Forge (Minecraft 1.7.10): only what the mod calls, doing plainly what its name says. */
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent {
	public final EntityPlayer entityPlayer;

	public PlayerEvent(EntityPlayer player) {
		super(player);
		entityPlayer = player;
	}

	/** Posted on the server when a respawned player replaces the original one. */
	public static class Clone extends PlayerEvent {
		public final EntityPlayer original;
		public final boolean wasDeath;

		public Clone(EntityPlayer newPlayer, EntityPlayer oldPlayer, boolean wasDeath) {
			super(newPlayer);
			original = oldPlayer;
			this.wasDeath = wasDeath;
		}
	}
}
