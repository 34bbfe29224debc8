/* Stand-in for FML (Minecraft 1.7.10 Forge): only what the mod calls, doing plainly what its name says. */
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;

/**
 * A loopback channel: a message sent to a player is encoded into a ByteBuf behind its
 * discriminator, and decoded and handled on the receiving side when that player's client runs on
 * this machine (the local player of the stand-in Minecraft). Other clients are not simulated.
 */
public class SimpleNetworkWrapper {
	public final String name;
	private final Map<Byte, Class<? extends IMessage>> types = new LinkedHashMap<Byte, Class<? extends IMessage>>();
	private final Map<Byte, IMessageHandler> handlers = new LinkedHashMap<Byte, IMessageHandler>();
	private final Map<Class<?>, Byte> discriminators = new LinkedHashMap<Class<?>, Byte>();

	public SimpleNetworkWrapper(String name) {
		this.name = name;
	}

	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler,
			Class<REQ> requestMessageType, int discriminator, Side side) {
		try {
			handlers.put((byte) discriminator, messageHandler.newInstance());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		types.put((byte) discriminator, requestMessageType);
		discriminators.put(requestMessageType, (byte) discriminator);
	}

	public Map<Byte, Class<? extends IMessage>> getMessageTypes() {
		return types;
	}

	public void sendTo(IMessage message, EntityPlayerMP player) {
		ByteBuf buf = Unpooled.buffer();
		buf.writeByte(discriminators.get(message.getClass()));
		message.toBytes(buf);
		Minecraft mc = Minecraft.func_71410_x();
		if (mc == null || mc.field_71439_g == null || !mc.field_71439_g.name.equals(player.name)) {
			return;
		}
		byte discriminator = buf.readByte();
		try {
			IMessage received = types.get(discriminator).newInstance();
			received.fromBytes(buf);
			handlers.get(discriminator).onMessage(received, new MessageContext(Side.CLIENT));
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
