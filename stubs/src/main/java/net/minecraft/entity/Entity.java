/* Stand-in for Minecraft 1.7.10: only what the mod calls, doing plainly what its name says. */
package net.minecraft.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityEvent;

public class Entity {
	public World field_70170_p;
	public double field_70165_t;
	public double field_70163_u;
	public double field_70161_v;
	private final Map<String, IExtendedEntityProperties> extendedProperties = new LinkedHashMap<String, IExtendedEntityProperties>();

	/** Posts EntityConstructing, where mods register their extended properties. */
	public Entity(World world) {
		field_70170_p = world;
		MinecraftForge.EVENT_BUS.post(new EntityEvent.EntityConstructing(this));
	}

	/** Keeps the properties under the name and calls their init. */
	public String registerExtendedProperties(String identifier, IExtendedEntityProperties properties) {
		// A taken identifier is overwritten here, whereas Forge appends a number to make it unique
		// and returns that new name.
		extendedProperties.put(identifier, properties);
		properties.init(this, field_70170_p);
		return identifier;
	}

	public IExtendedEntityProperties getExtendedProperties(String identifier) {
		return extendedProperties.get(identifier);
	}

	public Map<String, IExtendedEntityProperties> getAllExtendedProperties() {
		return extendedProperties;
	}

	public double distanceTo(double x, double y, double z) {
		double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
		return Math.sqrt(dx * dx + dy * dy + dz * dz);
	}

	public void writeToNBT(NBTTagCompound compound) {
		// Position is saved as three floats here; the game writes a Pos list of doubles.
		compound.func_74776_a("PosX", (float) field_70165_t);
		compound.func_74776_a("PosY", (float) field_70163_u);
		compound.func_74776_a("PosZ", (float) field_70161_v);
		for (IExtendedEntityProperties properties : extendedProperties.values()) {
			properties.saveNBTData(compound);
		}
	}

	public void readFromNBT(NBTTagCompound compound) {
		field_70165_t = compound.func_74760_g("PosX");
		field_70163_u = compound.func_74760_g("PosY");
		field_70161_v = compound.func_74760_g("PosZ");
		for (IExtendedEntityProperties properties : extendedProperties.values()) {
			properties.loadNBTData(compound);
		}
	}

	public String toString() {
		return getClass().getSimpleName();
	}
}
