/* Stand-in for FML (Minecraft 1.7.10 Forge): only what the mod calls, doing plainly what its name says. */
package cpw.mods.fml.common.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;

import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils {
	public static void writeTag(ByteBuf to, NBTTagCompound tag) {
		try {
			to.writeBoolean(tag != null);
			if (tag != null) {
				tag.write(new ByteBufOutputStream(to));
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public static NBTTagCompound readTag(ByteBuf from) {
		try {
			return from.readBoolean() ? NBTTagCompound.read(new ByteBufInputStream(from)) : null;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
