/* Stand-in for Forge (Minecraft 1.7.10): only what the mod calls, doing plainly what its name says. */
package net.minecraftforge.event.entity.living;

import cpw.mods.fml.common.eventhandler.Cancelable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;

/** Posted on the server before damage reaches an entity's health; canceling it stops the damage. */
@Cancelable
public class LivingHurtEvent extends LivingEvent {
	public final DamageSource source;
	public float ammount;

	public LivingHurtEvent(EntityLivingBase entity, DamageSource source, float ammount) {
		super(entity);
		this.source = source;
		this.ammount = ammount;
	}
}
