/*
 * Defines an enchantment for foot armour with the same level formulas as its siblings: a lower
 * value rising by 10 per level and an upper value 20 above it.
 */
package de.garvador.korinrpg.enchantments;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;

public class EnchantmentStaminaRegen extends Enchantment
{

    public EnchantmentStaminaRegen(int id, int weight) {
        super(id, weight, EnumEnchantmentType.armor_feet);
        this.func_77322_b("StaminaRegen");
    }

    @Override
    public int func_77321_a(int lvl)
    {
        // Worked values are 5, 15 and 25 for levels 1 to 3.
        return 5 + (lvl - 1) * 10;
    }

    @Override
    public int func_77317_b(int lvl)
    {
        // Level 1 gives 5 + 20 = 25.
        return this.func_77321_a(lvl) + 20;
    }

    @Override
    public int func_77325_b()
    {
        // The highest level is 3.
        return 3;
    }

}
