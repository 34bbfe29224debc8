/* Stand-in for Minecraft 1.7.10: only what the mod calls, doing plainly what its name says. */
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/** An entity with health, clamped to its max-health attribute (base 20 plus its modifiers). */
public class EntityLivingBase extends Entity {
	private final IAttributeInstance maxHealth = new IAttributeInstance(SharedMonsterAttributes.field_111267_a, this);
	private float health;

	public EntityLivingBase(World world) {
		super(world);
		health = func_110138_aP();
	}

	public IAttributeInstance func_110148_a(IAttribute attribute) {
		// Only max health exists here; the game also has other attributes, such as movement speed.
		return attribute == SharedMonsterAttributes.field_111267_a ? maxHealth : null;
	}

	public float func_110143_aJ() {
		return health;
	}

	public void func_70606_j(float value) {
		health = Math.max(0, Math.min(value, func_110138_aP()));
	}

	public float func_110138_aP() {
		return (float) maxHealth.func_111126_e();
	}

	public float func_110139_bj() {
		// Always 0 here, where the game returns the entity's absorption amount.
		return 0;
	}

	/** Each tick; Forge posts LivingUpdateEvent from here. */
	public void onUpdate() {
		// The event's cancellation is ignored here; in the game it skips the rest of the update.
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this));
	}

	/**
	 * On the server, posts LivingHurtEvent; unless it is canceled, its amount comes off the
	 * health. The client takes no damage.
	 */
	public boolean func_70097_a(DamageSource source, float amount) {
		if (field_70170_p.field_72995_K || health <= 0) {
			return false;
		}
		LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
		if (MinecraftForge.EVENT_BUS.post(event)) {
			System.out.println(this + ": " + amount + " " + source.damageType + " damage absorbed (hurt canceled)");
			return false;
		}
		// No armour, absorption, hurt-resistance ticks or LivingAttackEvent apply here, unlike the
		// game.
		func_70606_j(health - event.ammount);
		System.out.println(this + ": " + event.ammount + " " + source.damageType + " damage, health " + health + "/" + func_110138_aP()
				+ (health <= 0 ? ", died" : ""));
		return true;
	}

	public void writeToNBT(NBTTagCompound compound) {
		super.writeToNBT(compound);
		compound.func_74776_a("Health", health);
		NBTTagCompound modifiers = new NBTTagCompound();
		for (AttributeModifier modifier : maxHealth.getModifiers()) {
			if (modifier.saved) {
				NBTTagCompound tag = new NBTTagCompound();
				tag.func_74778_a("Name", modifier.name);
				tag.func_74776_a("Amount", (float) modifier.amount);
				tag.func_74768_a("Operation", modifier.operation);
				modifiers.func_74782_a(modifier.id.toString(), tag);
			}
		}
		compound.func_74782_a("MaxHealthModifiers", modifiers);
	}

	public void readFromNBT(NBTTagCompound compound) {
		NBTTagCompound modifiers = (NBTTagCompound) compound.func_74781_a("MaxHealthModifiers");
		for (String id : modifiers.keys()) {
			NBTTagCompound tag = (NBTTagCompound) modifiers.func_74781_a(id);
			AttributeModifier modifier = new AttributeModifier(UUID.fromString(id), tag.func_74779_i("Name"),
					tag.func_74760_g("Amount"), tag.func_74762_e("Operation")).func_111168_a(true);
			maxHealth.func_111124_b(modifier);
			maxHealth.func_111121_a(modifier);
		}
		func_70606_j(compound.func_74760_g("Health"));
		super.readFromNBT(compound);
	}
}
