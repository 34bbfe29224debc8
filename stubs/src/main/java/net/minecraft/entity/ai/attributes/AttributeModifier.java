/* Stand-in for Minecraft 1.7.10: only what the mod calls, doing plainly what its name says. */
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

/** Operation 0 adds the amount to the base; 1 adds base times amount; 2 multiplies by 1 + amount. */
public class AttributeModifier {
	public final UUID id;
	public final String name;
	public final double amount;
	public final int operation;
	public boolean saved;

	public AttributeModifier(UUID id, String name, double amount, int operation) {
		this.id = id;
		this.name = name;
		this.amount = amount;
		this.operation = operation;
	}

	/** Whether the modifier is saved with its entity. */
	public AttributeModifier func_111168_a(boolean saved) {
		this.saved = saved;
		return this;
	}
}
