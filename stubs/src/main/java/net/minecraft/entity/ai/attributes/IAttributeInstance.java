/* Stand-in for Minecraft 1.7.10: only what the mod calls, doing plainly what its name says. */
package net.minecraft.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;

/**
 * An entity's value of one attribute: the base with its modifiers, at most one per UUID (an
 * interface in the game; a plain class here). A changed max health clamps the owner's health.
 */
public class IAttributeInstance {
	private final IAttribute attribute;
	private final EntityLivingBase owner;
	private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<UUID, AttributeModifier>();

	public IAttributeInstance(IAttribute attribute, EntityLivingBase owner) {
		this.attribute = attribute;
		this.owner = owner;
	}

	public void func_111121_a(AttributeModifier modifier) {
		if (modifiers.containsKey(modifier.id)) {
			throw new IllegalArgumentException("Modifier is already applied on this attribute!");
		}
		modifiers.put(modifier.id, modifier);
		owner.func_70606_j(owner.func_110143_aJ());
	}

	public void func_111124_b(AttributeModifier modifier) {
		modifiers.remove(modifier.id);
		owner.func_70606_j(owner.func_110143_aJ());
	}

	public Collection<AttributeModifier> getModifiers() {
		return modifiers.values();
	}

	public double func_111126_e() {
		double value = attribute.defaultValue;
		for (AttributeModifier modifier : modifiers.values()) {
			value += modifier.operation == 0 ? modifier.amount : 0;
		}
		double result = value;
		for (AttributeModifier modifier : modifiers.values()) {
			result += modifier.operation == 1 ? value * modifier.amount : 0;
		}
		for (AttributeModifier modifier : modifiers.values()) {
			result *= modifier.operation == 2 ? 1 + modifier.amount : 1;
		}
		return result;
	}
}
