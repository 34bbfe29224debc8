/*
 * Defines a consumable heart item: each use either adds a heart of the stored Rubrik value to the
 * player's RINPlayer data or plays a pickup sound, chosen by the world flag, and removes one item
 * from the stack.
 */
package de.garvador.korinrpg.Item;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import de.garvador.korinrpg.Helper.NBT.RINPlayer;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemHeart extends Item
{
	/**
	 * Value passed to addHeart on every use, fixed at construction.
	 */
	private int Rubrik;
	
    public ItemHeart(int rubrik) {
    	super();
    	this.func_77625_d(1);
        this.Rubrik = rubrik;
        this.func_77637_a(CreativeTabs.field_78035_l);
	}
    
    @SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister iconRegister) {
		// The icon path drops the first five characters of the item's name.
		field_77791_bV = iconRegister.func_94245_a("Conception:items/" + this.func_77658_a().substring(5));
	}
    
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player)
    {
    	// Heart data changes only when this flag is false; otherwise only the sound plays.
    	if(!world.field_72995_K){
    		RINPlayer.get(player).addHeart(Rubrik);
    	}
    	else{
    		world.func_72980_b(player.field_70165_t, player.field_70163_u, player.field_70161_v, "Conception:heartpickup", 1.0F, 0.6F, false);
    	}
    	// Runs on both branches, so each use consumes one item.
    	--itemStack.field_77994_a;
		return itemStack;
    }
}
