/* Stand-in for Minecraft 1.7.10: only what the mod calls, doing plainly what its name says. */
package net.minecraft.enchantment;

/** An enchantment, registered under its id when made; an id that is taken is refused. */
public class Enchantment {
	public static final Enchantment[] field_77331_b = new Enchantment[256];

	public final int field_77352_x;
	public final int weight;
	public final EnumEnchantmentType type;
	protected String name;

	protected Enchantment(int id, int weight, EnumEnchantmentType type) {
		if (field_77331_b[id] != null) {
			throw new IllegalArgumentException("Duplicate enchantment id! " + getClass() + " and " + field_77331_b[id].getClass() + " Enchantment ID:" + id);
		}
		field_77352_x = id;
		this.weight = weight;
		this.type = type;
		field_77331_b[id] = this;
	}

	public Enchantment func_77322_b(String name) {
		this.name = name;
		return this;
	}

	public String func_77320_a() {
		return "enchantment." + name;
	}

	public int func_77319_d() {
		return 1;
	}

	public int func_77325_b() {
		return 1;
	}

	/** The least enchantability that gives this level. */
	public int func_77321_a(int level) {
		return 1 + level * 10;
	}

	/** The greatest enchantability that gives this level. */
	public int func_77317_b(int level) {
		return func_77321_a(level) + 5;
	}
}
