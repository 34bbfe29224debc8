/*
 * Opens one channel, named by RINMAIN.MODID, when the class is loaded and sends
 * SyncPlayerPropsMessage over it from server to client. registerPackets has to run before the
 * first sendTo, since only registered message types get a discriminator, here 0 for the client
 * side.
 */
package de.garvador.korinrpg.Helper.Network;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import de.garvador.korinrpg.RINMAIN;

import net.minecraft.entity.player.EntityPlayerMP;

/**
 * The mod's network channel; sends a player's heart data to that player's client.
 */
public class PacketDispatcher {

	private static final SimpleNetworkWrapper dispatcher = NetworkRegistry.INSTANCE.newSimpleChannel(RINMAIN.MODID);

	public static final void registerPackets() {
		dispatcher.registerMessage(SyncPlayerPropsMessage.Handler.class, SyncPlayerPropsMessage.class, 0, Side.CLIENT);
	}

	public static final void sendTo(IMessage message, EntityPlayerMP player) {
		dispatcher.sendTo(message, player);
	}
}
