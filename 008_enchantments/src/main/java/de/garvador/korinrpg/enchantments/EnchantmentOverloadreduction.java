/*
 * Defines an enchantment for foot armour with three levels, whose two level-based values rise by
 * 10 per level, the upper one kept 20 above the lower.
 */
package de.garvador.korinrpg.enchantments;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;

public class EnchantmentOverloadreduction extends Enchantment
{

    public EnchantmentOverloadreduction(int id, int weight) {
        super(id, weight, EnumEnchantmentType.armor_feet);
        this.func_77322_b("Overloadreduction");
    }

    @Override
    public int func_77321_a(int lvl)
    {
        // Level 1 gives 5, level 2 gives 15, level 3 gives 25.
        return 5 + (lvl - 1) * 10;
    }

    @Override
    public int func_77317_b(int lvl)
    {
        // Level 3 gives 25 + 20 = 45.
        return this.func_77321_a(lvl) + 20;
    }

    @Override
    public int func_77325_b()
    {
        return 3;
    }

}
