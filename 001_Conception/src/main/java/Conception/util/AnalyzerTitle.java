package Conception.util;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

/**
 * Tile of the analyzer block: the dungeon's name and its source name, which AnalyzeraddonTitle
 * reads from the analyzer below it. Both are kept in the tile's NBT.
 */
public class AnalyzerTitle extends TileEntity {

	private String name = "";
	private String sourceName = "";

	public String getName() {
		return name;
	}

	public String getSourceName() {
		return sourceName;
	}

	@Override
	public void func_145839_a(NBTTagCompound nbt) {
		super.func_145839_a(nbt);
		name = nbt.func_74779_i("Name");
		sourceName = nbt.func_74779_i("SourceName");
	}

	@Override
	public void func_145841_b(NBTTagCompound nbt) {
		super.func_145841_b(nbt);
		nbt.func_74778_a("Name", name);
		nbt.func_74778_a("SourceName", sourceName);
	}

}
