package de.garvador.korinrpg.enchantments;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;

public class EnchantmentMaxStamina extends Enchantment
{

    public EnchantmentMaxStamina(int id, int weight) {
        // Only boots can receive this enchantment.
        super(id, weight, EnumEnchantmentType.armor_feet);
        this.func_77322_b("MaxStamina");
    }

    /**
     * Returns the minimal value of enchantability needed on the enchantment level passed.
     */
    public int func_77321_a(int lvl)
    {
        // Each level adds 10, so levels 1, 2 and 3 start at 5, 15 and 25.
        return 5 + (lvl - 1) * 10;
    }

    /**
     * Returns the maximum value of enchantability nedded on the enchantment level passed.
     */
    public int func_77317_b(int lvl)
    {
        return this.func_77321_a(lvl) + 20;
    }

    /**
     * Returns the maximum level that the enchantment can have.
     */
    public int func_77325_b()
    {
        return 3;
    }

}
