/*
 * Snapshots a player's RINPlayer on the server into one NBT compound, writes it to the buffer as a
 * single tag and loads it into the client player when it arrives. SimpleNetworkWrapper uses the
 * empty constructor, and fromBytes then fills data.
 */
package de.garvador.korinrpg.Helper.Network;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import de.garvador.korinrpg.Helper.NBT.RINPlayer;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Carries a player's RINPlayer data, as saveNBTData writes it, to the client.
 */
public class SyncPlayerPropsMessage implements IMessage {

	private NBTTagCompound data;

	public SyncPlayerPropsMessage() {
	}

	/**
	 * The data is taken here, so later changes to the pools have to wait for the next message.
	 */
	public SyncPlayerPropsMessage(EntityPlayer player) {
		data = new NBTTagCompound();
		RINPlayer.get(player).saveNBTData(data);
	}

	@Override
	public void fromBytes(ByteBuf buffer) {
		data = ByteBufUtils.readTag(buffer);
	}

	@Override
	public void toBytes(ByteBuf buffer) {
		ByteBufUtils.writeTag(buffer, data);
	}

	/**
	 * On the client, loads the data into the client player's RINPlayer.
	 */
	public static class Handler implements IMessageHandler<SyncPlayerPropsMessage, IMessage> {
		@Override
		public IMessage onMessage(SyncPlayerPropsMessage message, MessageContext ctx) {
			// The tag carries no player id, so it always lands in the client's own player;
			// returning null sends no reply.
			RINPlayer.get(Minecraft.func_71410_x().field_71439_g).loadNBTData(message.data);
			return null;
		}
	}
}
