/*
 * Defines a block that carries a tile entity. The constructor sets it up and keeps the given name
 * for texture lookup. The client-side icon hook resolves that name under the ConTools domain. Each
 * new tile entity request returns a fresh AnalyzeraddonTitle.
 */
package Conception.Blocks;

import Conception.util.AnalyzeraddonTitle;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockAnaaddon extends BlockContainer {
	
	/**
	 * Kept so icon registration can build the texture path; the same string is also passed to
	 * func_149663_c.
	 */
	private String textureName;

	public BlockAnaaddon(String Texturename) {
        super(Material.field_151573_f);
        func_149672_a(Block.field_149769_e);
        func_149663_c(Texturename);
        
        func_149647_a(CreativeTabs.field_78030_b);
        
        textureName = Texturename;
	}
	
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconRegister)
	{
		// For example, a name of "anaaddon" resolves as "ConTools:anaaddon".
		this.field_149761_L = iconRegister.func_94245_a("ConTools:" + textureName);
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {

		try {
			return new AnalyzeraddonTitle();
		} catch (Exception e) {
			// The overridden method declares no checked exceptions, so any construction failure is
			// rethrown unchecked.
			throw new RuntimeException(e);
		}

	}

}
