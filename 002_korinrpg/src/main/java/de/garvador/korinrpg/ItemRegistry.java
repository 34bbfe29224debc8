/*
 * Creates the eight heart items and registers them with GameRegistry in the constructor, storing
 * each one in a static field. The fields stay null until an ItemRegistry is constructed. The
 * numbers passed to ItemHeart run 1 to 8, the same values RINPlayer.addHeart handles, with odd for
 * half and even for full, paired as blue, black, white and red.
 */
package de.garvador.korinrpg;

import cpw.mods.fml.common.registry.GameRegistry;

import de.garvador.korinrpg.Item.ItemHeart;

import net.minecraft.item.Item;

public class ItemRegistry
{
	public static Item Bluehalf;
	public static Item Bluefull;
	
	public static Item Blackhalf;
	public static Item Blackfull;
	
	public static Item Whitehalf;
	public static Item Whitefull;
	
	public static Item Redhalf;
	public static Item Redfull;
	
	
	public ItemRegistry(){
			
		// Each item keeps the result of func_77655_b and is registered under the same string it is
		// given there.
		Bluehalf = new ItemHeart(1).func_77655_b("Bluehalf");
        GameRegistry.registerItem(Bluehalf, "Bluehalf");
        
        Bluefull = new ItemHeart(2).func_77655_b("Bluefull");
        GameRegistry.registerItem(Bluefull, "Bluefull");
        
        Blackhalf = new ItemHeart(3).func_77655_b("Blackhalf");
        GameRegistry.registerItem(Blackhalf, "Blackhalf");
        
        Blackfull = new ItemHeart(4).func_77655_b("Blackfull");
        GameRegistry.registerItem(Blackfull, "Blackfull");
        
        Whitehalf = new ItemHeart(5).func_77655_b("Whitehalf");
        GameRegistry.registerItem(Whitehalf, "Whitehalf");
        
        Whitefull = new ItemHeart(6).func_77655_b("Whitefull");
        GameRegistry.registerItem(Whitefull, "Whitefull");
        
        Redhalf = new ItemHeart(7).func_77655_b("Redhalf");
        GameRegistry.registerItem(Redhalf, "Redhalf");
        
        Redfull = new ItemHeart(8).func_77655_b("Redfull");
        GameRegistry.registerItem(Redfull, "Redfull");
		
	}

}
