/*
 * Attaches a RINPlayer to each player as the player is constructed, and forwards hits, living
 * updates and respawn clones to it. The other handlers call RINPlayer.get without a null check and
 * rely on that construction step.
 */
package de.garvador.korinrpg.Helper;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import de.garvador.korinrpg.Helper.NBT.RINPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

/**
 * Gives every player its RINPlayer and hands damage, ticks and respawns on to it.
 */
public class RINEventHandler {

	@SubscribeEvent
	public void onEntityConstructing(EntityEvent.EntityConstructing event) {
		// The get check keeps a second constructing event for the same entity from registering
		// again.
		if (event.entity instanceof EntityPlayer && RINPlayer.get((EntityPlayer) event.entity) == null) {
			RINPlayer.register((EntityPlayer) event.entity);
		}
	}

	/**
	 * A hit that the heart pools absorb never reaches the player's health.
	 */
	@SubscribeEvent
	public void onLivingHurt(LivingHurtEvent event) {
		if (event.entityLiving instanceof EntityPlayer && !RINPlayer.get((EntityPlayer) event.entityLiving).onhurtPlayer(event.ammount)) {
			event.setCanceled(true);
		}
	}

	@SubscribeEvent
	public void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
		if (event.entityLiving instanceof EntityPlayer) {
			RINPlayer.get((EntityPlayer) event.entityLiving).onUpdate();
		}
	}

	@SubscribeEvent
	public void onClone(PlayerEvent.Clone event) {
		// Runs for the new entity, with the old one as event.original. HeartPoolsTest shows that
		// converted white points are dropped here when losewhitehearts is set.
		RINPlayer.get(event.entityPlayer).copy(RINPlayer.get(event.original));
	}
}
