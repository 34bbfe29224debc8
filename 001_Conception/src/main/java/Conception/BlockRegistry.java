/*
 * Builds the dungeon tool's three blocks, keeps each in a static field and registers it with
 * GameRegistry, then registers the two tile classes that the addon and the analyzer use. All of it
 * runs in the constructor, so the static fields stay null until one instance has been built.
 */
package Conception;

import Conception.Blocks.BlockAnaaddon;
import Conception.util.AnalyzerTitle;
import Conception.util.AnalyzeraddonTitle;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * The dungeon tool's blocks: DungeonCreator, on which a zone marker stands; the addon, whose tile
 * writes the sources; and the analyzer below the addon, whose tile holds the dungeon's names.
 */
public class BlockRegistry
{
	public static Block DungeonCreator;
	public static Block Anaaddon;
	public static Block Analyzer;
	
	public BlockRegistry(){
		
		// A plain block, subclassed only to take its icon from the ConTools:DungeonCreator key.
		// The chained calls return the block itself, so the field receives it.
		DungeonCreator = new Block(Material.field_151573_f) {
			public void func_149651_a(IIconRegister iconRegister) {
				this.field_149761_L = iconRegister.func_94245_a("ConTools:DungeonCreator");
			}
		}.func_149663_c("DungeonCreator").func_149647_a(CreativeTabs.field_78030_b);
		GameRegistry.registerBlock(DungeonCreator, "DungeonCreator");
		
		Anaaddon = new BlockAnaaddon("Anaaddon");
		GameRegistry.registerBlock(Anaaddon, "Anaaddon");
		
		Analyzer = new BlockContainer(Material.field_151573_f) {
			public void func_149651_a(IIconRegister iconRegister) {
				this.field_149761_L = iconRegister.func_94245_a("ConTools:Analyzer");
			}
			
			// Each call yields a fresh AnalyzerTitle, so every analyzer block keeps its own Name
			// and SourceName.
			public TileEntity func_149915_a(World world, int meta) {
				return new AnalyzerTitle();
			}
		}.func_149663_c("Analyzer").func_149647_a(CreativeTabs.field_78030_b);
		GameRegistry.registerBlock(Analyzer, "Analyzer");
		
		// ModLoadingTest reads these ids back from TileEntity.getMappings().
		GameRegistry.registerTileEntity(AnalyzeraddonTitle.class, "AnalyzeraddonTitle");
		GameRegistry.registerTileEntity(AnalyzerTitle.class, "AnalyzerTitle");
	}

}
