/* Stand-in for Minecraft 1.7.10: only what the mod calls, doing plainly what its name says. */
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class TileEntity {
	private static final Map<Class<?>, String> classToName = new HashMap<Class<?>, String>();

	public World field_145850_b;
	public int field_145851_c;
	public int field_145848_d;
	public int field_145849_e;

	public static void addMapping(Class<?> tileClass, String id) {
		// This stub refuses a class that is mapped twice, while the game refuses an id that is
		// already taken.
		if (classToName.containsKey(tileClass)) {
			throw new IllegalArgumentException("Duplicate tile entity id " + id);
		}
		classToName.put(tileClass, id);
	}

	public static Map<Class<?>, String> getMappings() {
		return classToName;
	}

	/** Whether the world ticks this tile with func_145845_h. */
	public boolean canUpdate() {
		return true;
	}

	public void func_145845_h() {
	}

	public void func_145839_a(NBTTagCompound nbt) {
		field_145851_c = nbt.func_74762_e("x");
		field_145848_d = nbt.func_74762_e("y");
		field_145849_e = nbt.func_74762_e("z");
	}

	public void func_145841_b(NBTTagCompound nbt) {
		String id = classToName.get(getClass());
		if (id == null) {
			throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
		}
		nbt.func_74778_a("id", id);
		nbt.func_74768_a("x", field_145851_c);
		nbt.func_74768_a("y", field_145848_d);
		nbt.func_74768_a("z", field_145849_e);
	}
}
