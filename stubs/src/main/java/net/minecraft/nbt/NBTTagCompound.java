/* Stand-in for Minecraft 1.7.10: only what the mod calls, doing plainly what its name says. */
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named values: ints, floats, strings and nested compounds. Written in NBT's binary form: per
 * entry a type byte (3 int, 5 float, 8 string, 10 compound), the name and the value, then 0.
 */
public class NBTTagCompound extends NBTBase {
	private final Map<String, Object> tags = new LinkedHashMap<String, Object>();

	public void func_74768_a(String key, int value) {
		tags.put(key, value);
	}

	public void func_74776_a(String key, float value) {
		tags.put(key, value);
	}

	public void func_74778_a(String key, String value) {
		tags.put(key, value);
	}

	public void func_74782_a(String key, NBTBase value) {
		tags.put(key, value);
	}

	public int func_74762_e(String key) {
		Object value = tags.get(key);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public float func_74760_g(String key) {
		Object value = tags.get(key);
		return value instanceof Number ? ((Number) value).floatValue() : 0;
	}

	public String func_74779_i(String key) {
		Object value = tags.get(key);
		return value instanceof String ? (String) value : "";
	}

	/** The nested tag under key, or null when there is none. */
	public NBTBase func_74781_a(String key) {
		Object value = tags.get(key);
		return value instanceof NBTBase ? (NBTBase) value : null;
	}

	public Iterable<String> keys() {
		return tags.keySet();
	}

	public void write(DataOutput out) throws IOException {
		for (Map.Entry<String, Object> tag : tags.entrySet()) {
			Object value = tag.getValue();
			out.writeByte(value instanceof Integer ? 3 : value instanceof Float ? 5 : value instanceof String ? 8 : 10);
			out.writeUTF(tag.getKey());
			if (value instanceof Integer) {
				out.writeInt((Integer) value);
			} else if (value instanceof Float) {
				out.writeFloat((Float) value);
			} else if (value instanceof String) {
				out.writeUTF((String) value);
			} else {
				((NBTTagCompound) value).write(out);
			}
		}
		out.writeByte(0);
	}

	public static NBTTagCompound read(DataInput in) throws IOException {
		NBTTagCompound compound = new NBTTagCompound();
		for (byte type = in.readByte(); type != 0; type = in.readByte()) {
			String key = in.readUTF();
			switch (type) {
			case 3:
				compound.tags.put(key, in.readInt());
				break;
			case 5:
				compound.tags.put(key, in.readFloat());
				break;
			case 8:
				compound.tags.put(key, in.readUTF());
				break;
			case 10:
				compound.tags.put(key, read(in));
				break;
			default:
				throw new IOException("Unknown tag type " + type);
			}
		}
		return compound;
	}

	public String toString() {
		return tags.toString();
	}
}
