/*
 * Turns marked zones in the world into two Java source files for a dungeon, named after the
 * AnalyzerTitle tile entity directly below this block. addZoneMaker collects corner entries
 * [group, x, y, z] into ZoneBlockList, and start() arms the step counter. The server tick then
 * calls analyze(), which writes <Name>EventDoor.java, and on the next tick createCore(), which
 * writes <Name>CoreTitle.java. Both writers sort the list by group with UpdateList, pair
 * consecutive entries into boxes and scan each box for cells of Blocks.field_150325_L. They emit
 * one statement per cell whose metadata is 7 (lever cells) or 2 (door cells), with coordinates
 * relative to this block. The emitted EventDoor class places, opens, closes and resets those cells
 * per group, and the emitted core tile entity builds the structure and then opens a group's door
 * once all its levers are on.
 */
package Conception.util;

import Conception.BlockRegistry;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public class AnalyzeraddonTitle extends TileEntity {

	/**
	 * The step counter: 0 is idle, start() sets 1, the tick writes EventDoor and sets 2,
	 * the next tick writes CoreTitle and sets 3. At 3 nothing runs until start() is called again.
	 */
	private int step = 0;

	/**
	 * Each entry is a raw list [group, x, y, z] added by addZoneMaker. After UpdateList the
	 * entries are ordered by group, and two consecutive entries of a group are read as opposite
	 * corners of one box.
	 */
	private ArrayList<ArrayList> ZoneBlockList = new ArrayList<>();

	/**
	 * Returning true keeps the tick method running; without it the step counter would never
	 * advance.
	 */
	@Override
	public boolean canUpdate() {
		return true;
	}

	@Override
	public void func_145845_h() {
		// Runs only when the world's field_72995_K flag is false, so the files are written on one
		// side only.
		if (!field_145850_b.field_72995_K) {
			// The step for 2 is checked before the step for 1. When analyze() sets step to 2,
			// the core file is therefore written on the following tick, not the same one.
			if (step == 2) {
				try {
					createCore();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// step advances even when the write threw, so a failed file is not retried
				// unless start() is called again.
				step = 3;
			}
			// The EventDoor file is written first, on the tick after start(). An IOException is
			// only printed, and step still moves on to 2.
			if (step == 1) {
				try {
					analyze();
				} catch (IOException e) {
					e.printStackTrace();
				}
				step = 2;
			}
		}
	}

	/* Create core */
	private void createCore() throws IOException {
		// Sorting again here gives the same order analyze() used, so the case bodies in the two
		// files come from the same pairs of corners.
		UpdateList(ZoneBlockList);
		// This is the same list object as ZoneBlockList, not a copy.
		ArrayList<ArrayList> tempZoneList = ZoneBlockList;
		// The tile entity one block below must be an AnalyzerTitle. Any other non-null tile entity
		// makes the cast throw ClassCastException. When it is null nothing is written, but the
		// caller still sets step to 3.
		AnalyzerTitle analyzer = (AnalyzerTitle) field_145850_b.func_147438_o(field_145851_c, field_145848_d - 1, field_145849_e);
		if (analyzer != null) {

			String Name = analyzer.getName();// getting name
			String sourceName = analyzer.getSourceName();// getting source name

			String line = null;
			// FileWriter with a bare file name resolves the path against the process working
			// directory and replaces any file of the same name.
			BufferedWriter writer = new BufferedWriter(new FileWriter(Name + "CoreTitle.java"));

			// The first emitted line is sourceName and Name joined, then a semicolon. With
			// sourceName "package dungeons." and Name "Tower" it reads "package dungeons.Tower;".
			line = sourceName + Name + ";";
			writer.write(line);
			writer.newLine();
			writer.newLine();

			line = "import java.util.ArrayList;";
			writer.write(line);
			writer.newLine();
			line = "import java.util.Arrays;";
			writer.write(line);
			writer.newLine();
			line = "import java.util.Iterator;";
			writer.write(line);
			writer.newLine();
			line = "import java.util.List;";
			writer.write(line);
			writer.newLine();
			line = "import Conception.Blocks.DungeonLeverTitle;";
			writer.write(line);
			writer.newLine();
			line = "import net.minecraft.nbt.NBTTagCompound;";
			writer.write(line);
			writer.newLine();
			line = "import net.minecraft.tileentity.TileEntity;";
			writer.write(line);
			writer.newLine();
			writer.newLine();

			line = "public class " + Name + "CoreTitle  extends TileEntity {";
			writer.write(line);
			writer.newLine();
			writer.newLine();

			// In the emitted class, logger holds the phase (0 building, 1 collecting levers, 2
			// watching levers), time counts ticks between actions, buildpart and buildstage track
			// building progress, and DungeonPos* hold the origin.
			line = "private int logger = 0,LeverList_size,buildpart,buildstage,time,DungeonPosX,DungeonPosY,DungeonPosZ;";
			writer.write(line);
			writer.newLine();

			line = "private ArrayList<ArrayList> LeverList = new ArrayList<ArrayList>();";
			writer.write(line);
			writer.newLine();
			writer.newLine();

			// The emitted CreateLeverList runs i from 0 to 15 through a switch that only has cases
			// 0 to 14, so i = 15 matches nothing.
			line = "private void CreateLeverList() {";
			writer.write(line);
			writer.newLine();
			line = "LeverList.clear();ArrayList<Integer> templist;";
			writer.write(line);
			writer.newLine();

			line = "for( int i = 0;15 >= i; ++i){";
			writer.write(line);
			writer.newLine();
			line = "switch(i) {";
			writer.write(line);
			writer.newLine();

			// Cases are written for groups 0 to 14 only. Entries with any other group were already
			// removed by UpdateList, so none of them is lost here.
			for (int group = 0; group < 15; ++group) {

				line = "case " + group + ":{";
				writer.write(line);
				writer.newLine();

				for (int i = 0; i < tempZoneList.size(); ++i) {
					ArrayList<Integer> tempBlockPos;
					ArrayList<Integer> tempBlockPos2;
					int zoneGroup = (Integer) tempZoneList.get(i).get(0);
					if (zoneGroup == group) {

						tempBlockPos = tempZoneList.get(i);
						// The partner is simply the next entry in the sorted list. When the
						// matching entry is last there is no partner, and the else branch prints
						// an error instead.
						tempBlockPos2 = i + 1 < tempZoneList.size() ? tempZoneList.get(i + 1) : null;

						if (tempBlockPos != null && tempBlockPos2 != null) {

							// Skipping the partner uses each pair once. Example: four group-0
							// entries A, B, C, D give the boxes AB and CD. A corner added twice in
							// a row pairs with itself and gives a box of size zero.
							++i;

							int b1X = tempBlockPos.get(1).intValue();
							int b1Y = tempBlockPos.get(2).intValue();
							int b1Z = tempBlockPos.get(3).intValue();

							int b2X = tempBlockPos2.get(1).intValue();
							int b2Y = tempBlockPos2.get(2).intValue();
							int b2Z = tempBlockPos2.get(3).intValue();

							int difY, startY, startZ;
							// Each axis takes the smaller coordinate as the start and the absolute
							// difference as the extent, so the two corners may be given in any
							// order.
							if (b1Y < b2Y) {
								difY = (b2Y - b1Y);
								startY = b1Y;
							} else {
								difY = (b1Y - b2Y);
								startY = b2Y;
							}

							int difX, startX;
							if (b1X < b2X) {
								difX = (b2X - b1X);
								startX = b1X;
							} else {
								difX = (b1X - b2X);
								startX = b2X;
							}

							int difZ;
							if (b1Z < b2Z) {
								difZ = (b2Z - b1Z);
								startZ = b1Z;
							} else {
								difZ = (b1Z - b2Z);
								startZ = b2Z;
							}

							// Offsets start at the lower corner and run 0 to dif-1 on each axis,
							// so the plane of the upper corner is not scanned. Example: corners
							// (10,64,10) and (13,66,12) give 3*2*2 = 12 cells. A box flat on any
							// axis gives none.
							for (int x = 0; x < difX; ++x) {
								for (int y = 0; y < difY; ++y) {
									for (int z = 0; z < difZ; ++z) {
										// A cell counts only when its block is
										// Blocks.field_150325_L. Its metadata then decides the
										// role: 7 marks a lever cell in every writer, and 2 marks
										// a door cell in the EventDoor writers.
										if (field_145850_b.func_147439_a(startX + x, startY + y, startZ + z) == Blocks.field_150325_L) {
											if (field_145850_b.func_72805_g(startX + x, startY + y, startZ + z) == 7) {
												// Positions are emitted relative to this block plus
												// the loop offset. Example: startX = 105,
												// field_145851_c = 100, x = 2 gives
												// "DungeonPosX+5+(2)".
												line = "templist = new ArrayList<Integer>(); templist.add(" + group + ");templist.add(DungeonPosX+" + (startX - field_145851_c) + "+(" + x + "));templist.add(DungeonPosY+" + (startY - field_145848_d) + "+(" + y + "));templist.add(DungeonPosZ+" + (startZ - field_145849_e) + "+(" + z + "));LeverList.add(templist);";
												writer.write(line);
												writer.newLine();
											}
										}
									}
								}
							}
						} else {
							// Only the message is printed; the case still gets its closing break
							// with no lines for this entry.
							System.out.println("[ERROR] CAN NOT FIND ZONE BLOCK IN LIST!");
						}
					}
				}
				// Every case, empty or not, ends with a break, so emitted cases never fall
				// through.
				line = "break;}";
				writer.write(line);
				writer.newLine();

			}

			// These three braces close the emitted switch, for loop and CreateLeverList method, in
			// that order.
			line = "}";
			writer.write(line);
			writer.newLine();

			line = "}";
			writer.write(line);
			writer.newLine();

			line = "}";
			writer.write(line);
			writer.newLine();

			writer.newLine();

			line = "public boolean canUpdate()";
			writer.write(line);
			writer.newLine();

			line = "{";
			writer.write(line);
			writer.newLine();

			line = "return true;";
			writer.write(line);
			writer.newLine();

			line = "}";
			writer.write(line);
			writer.newLine();

			writer.newLine();

			line = "@Override";
			writer.write(line);
			writer.newLine();
			line = "public void updateEntity()";
			writer.write(line);
			writer.newLine();

			line = "{";
			writer.write(line);
			writer.newLine();

			// The emitted tick does nothing on the remote side, just as this tile entity's own
			// tick does.
			line = "if(!this.worldObj.isRemote) {";
			writer.write(line);
			writer.newLine();

			// In phase 0 time counts up and resets once it passes 5, so one build step runs every
			// sixth tick. buildstage runs from 0 to 50, which is 51 stages per part. Phase 1
			// starts once buildpart exceeds getMaxParts(), so parts 0 through getMaxParts() are
			// all built.
			line = "if(logger == 0) {";
			writer.write(line);
			writer.newLine();

			line = "++time;";
			writer.write(line);
			writer.newLine();

			line = "if(time >5) {";
			writer.write(line);
			writer.newLine();

			line = "time = 0;";
			writer.write(line);
			writer.newLine();

			line = "DungeonPosX = xCoord;";
			writer.write(line);
			writer.newLine();

			// The origin is one block above the emitted core. generateStructure receives
			// DungeonPosY-1, the core's own height, while EventDoor receives the raised origin.
			line = "DungeonPosY = yCoord+1;";
			writer.write(line);
			writer.newLine();

			line = "DungeonPosZ = zCoord;";
			writer.write(line);
			writer.newLine();

			line = Name + ".generateStructure(buildpart,buildstage,this.worldObj,DungeonPosX,DungeonPosY-1,DungeonPosZ); ";
			writer.write(line);
			writer.newLine();

			// buildstage is passed as the door ID, so a group's doors and levers are placed at
			// stages 0 to 14 of each part. Stages 15 to 50 match no case and place nothing.
			line = Name + "EventDoor.build(this.worldObj,DungeonPosX,DungeonPosY,DungeonPosZ,buildstage); ";
			writer.write(line);
			writer.newLine();

			line = "++buildstage;";
			writer.write(line);
			writer.newLine();

			writer.newLine();

			line = "if(buildstage >50) {";
			writer.write(line);
			writer.newLine();

			line = "buildstage= 0;";
			writer.write(line);
			writer.newLine();

			line = "++buildpart;";
			writer.write(line);
			writer.newLine();

			writer.newLine();

			line = "if(buildpart > " + Name + ".getMaxParts()) {";
			writer.write(line);
			writer.newLine();

			line = "logger=1;";
			writer.write(line);
			writer.newLine();

			line = "}";
			writer.write(line);
			writer.newLine();

			line = "}";
			writer.write(line);
			writer.newLine();

			line = "}";
			writer.write(line);
			writer.newLine();

			line = "}";
			writer.write(line);
			writer.newLine();

			// Phase 1 runs for a single tick: it fills LeverList from the emitted case lines and
			// then moves straight to phase 2.
			line = "else if(logger == 1) {";
			writer.write(line);
			writer.newLine();

			line = "CreateLeverList();";
			writer.write(line);
			writer.newLine();

			line = "UpdateList(LeverList);";
			writer.write(line);
			writer.newLine();

			line = "logger=2;";
			writer.write(line);
			writer.newLine();

			// In phase 2 the lever check runs every eleventh tick, since time resets once it
			// passes 10.
			line = "}else if(logger == 2) {";
			writer.write(line);
			writer.newLine();

			line = "++time;";
			writer.write(line);
			writer.newLine();

			line = "if(time >10) {";
			writer.write(line);
			writer.newLine();

			line = "time = 0;";
			writer.write(line);
			writer.newLine();

			line = "updateDoors();";
			writer.write(line);
			writer.newLine();

			line = "}";
			writer.write(line);
			writer.newLine();

			line = "}";
			writer.write(line);
			writer.newLine();

			line = "}";
			writer.write(line);
			writer.newLine();

			line = "}";
			writer.write(line);
			writer.newLine();

			writer.newLine();

			// For each group, the emitted updateDoors counts lever positions that have a tile
			// entity and how many of them are on. Equal counts open the door, anything else closes
			// it. A group with no lever tile entities gives 0 equals 0, so its door opens.
			line = "private void updateDoors() {";
			writer.write(line);
			writer.newLine();

			line = "DungeonLeverTitle e = null;";
			writer.write(line);
			writer.newLine();

			line = "int maxlever,powerd;";
			writer.write(line);
			writer.newLine();

			line = "for(int group = 0;group<15; ++group ) {";
			writer.write(line);
			writer.newLine();

			line = "maxlever = 0;powerd= 0;";
			writer.write(line);
			writer.newLine();

			line = "for(int i = 0;i<LeverList.size(); i++ ) {";
			writer.write(line);
			writer.newLine();

			line = "int h = (Integer) LeverList.get(i).get(0);";
			writer.write(line);
			writer.newLine();

			line = "if( h == group) {";
			writer.write(line);
			writer.newLine();

			line = "ArrayList<Integer> temp =   LeverList.get(i);";
			writer.write(line);
			writer.newLine();

			line = "e = (DungeonLeverTitle) worldObj.getTileEntity(temp.get(1), temp.get(2), temp.get(3));";
			writer.write(line);
			writer.newLine();

			line = "if(e!= null) {";
			writer.write(line);
			writer.newLine();

			line = "++maxlever;";
			writer.write(line);
			writer.newLine();

			line = "if(e.isOn()) {";
			writer.write(line);
			writer.newLine();

			line = "++powerd;";
			writer.write(line);
			writer.newLine();

			line = "}";
			writer.write(line);
			writer.newLine();

			line = "}";
			writer.write(line);
			writer.newLine();

			line = "}";
			writer.write(line);
			writer.newLine();

			line = "}";
			writer.write(line);
			writer.newLine();

			line = "if(powerd == maxlever) {";
			writer.write(line);
			writer.newLine();

			line = "openDoor(group);";
			writer.write(line);
			writer.newLine();

			line = "}else {";
			writer.write(line);
			writer.newLine();

			line = "closeDoor(group);";
			writer.write(line);
			writer.newLine();

			line = "}";
			writer.write(line);
			writer.newLine();

			line = "}";
			writer.write(line);
			writer.newLine();

			line = "}";
			writer.write(line);
			writer.newLine();

			writer.newLine();

			line = "private void resetDungeon() {";
			writer.write(line);
			writer.newLine();

			line = Name + "EventDoor.resetDungeon(worldObj,DungeonPosX,DungeonPosY,DungeonPosZ);";
			writer.write(line);
			writer.newLine();

			line = "}";
			writer.write(line);
			writer.newLine();

			writer.newLine();

			line = "private void openDoor(int ID) {";
			writer.write(line);
			writer.newLine();

			line = Name + "EventDoor.openDoor(worldObj,DungeonPosX,DungeonPosY,DungeonPosZ,ID);";
			writer.write(line);
			writer.newLine();

			line = "}";
			writer.write(line);
			writer.newLine();

			writer.newLine();

			line = "private void closeDoor(int ID) {";
			writer.write(line);
			writer.newLine();

			line = Name + "EventDoor.closeDoor(worldObj,DungeonPosX,DungeonPosY,DungeonPosZ,ID);";
			writer.write(line);
			writer.newLine();

			line = "}";
			writer.write(line);
			writer.newLine();

			writer.newLine();

			line = "@Override";
			writer.write(line);
			writer.newLine();
			// The emitted readFromNBT restores the origin, the phase and LeverList. Each LeverList
			// entry is read back from the int array stored under "LeverList_" plus its zero-based
			// index. time, buildpart and buildstage are not stored, so they start at 0 after a
			// load.
			line = "public void readFromNBT(NBTTagCompound nbt) {";
			writer.write(line);
			writer.newLine();

			line = "DungeonPosX = nbt.getInteger(\"DungeonPosX\");";
			writer.write(line);
			writer.newLine();

			line = "DungeonPosY = nbt.getInteger(\"DungeonPosY\");";
			writer.write(line);
			writer.newLine();

			line = "DungeonPosZ = nbt.getInteger(\"DungeonPosZ\");";
			writer.write(line);
			writer.newLine();

			line = "logger = nbt.getInteger(\"logger\");";
			writer.write(line);
			writer.newLine();

			line = "LeverList_size = nbt.getInteger(\"LeverList_size\");";
			writer.write(line);
			writer.newLine();

			line = "LeverList.clear();";
			writer.write(line);
			writer.newLine();

			line = "for( int i = 1;LeverList_size >= i; ++i){";
			writer.write(line);
			writer.newLine();

			line = "int[] array = nbt.getIntArray(\"LeverList_\"+(i-1));";
			writer.write(line);
			writer.newLine();
			line = "List<Integer> temp = new ArrayList<Integer>(array.length);";
			writer.write(line);
			writer.newLine();

			line = "for (int das = 0; das < array.length; das++) {";
			writer.write(line);
			writer.newLine();

			line = "temp.add(Integer.valueOf(array[das]));";
			writer.write(line);
			writer.newLine();

			line = "}";
			writer.write(line);
			writer.newLine();

			line = "LeverList.add(i-1,(ArrayList) temp);";
			writer.write(line);
			writer.newLine();

			line = "}";
			writer.write(line);
			writer.newLine();

			line = "super.readFromNBT(nbt);";
			writer.write(line);
			writer.newLine();
			line = "}";
			writer.write(line);
			writer.newLine();

			writer.newLine();

			line = "@Override";
			writer.write(line);
			writer.newLine();
			// Writes the same keys that readFromNBT reads. Each LeverList entry becomes one int
			// array, so the list size saved under LeverList_size tells the reader how many keys to
			// load.
			line = "public void writeToNBT(NBTTagCompound nbt) {";
			writer.write(line);
			writer.newLine();

			line = "nbt.setInteger(\"DungeonPosX\", DungeonPosX);";
			writer.write(line);
			writer.newLine();

			line = "nbt.setInteger(\"DungeonPosY\", DungeonPosY);";
			writer.write(line);
			writer.newLine();

			line = "nbt.setInteger(\"DungeonPosZ\", DungeonPosZ);";
			writer.write(line);
			writer.newLine();

			line = "nbt.setInteger(\"logger\", logger);";
			writer.write(line);
			writer.newLine();

			line = "nbt.setInteger(\"LeverList_size\", LeverList.size());";
			writer.write(line);
			writer.newLine();
			line = "for( int i = 1;LeverList.size() >= i; ++i){";
			writer.write(line);
			writer.newLine();
			line = "ArrayList<Integer> temp =   LeverList.get(i-1);";
			writer.write(line);
			writer.newLine();

			line = "nbt.setIntArray(\"LeverList_\"+(i-1), convertIntegers(temp));";
			writer.write(line);
			writer.newLine();

			line = "}";
			writer.write(line);
			writer.newLine();

			line = "super.writeToNBT(nbt);";
			writer.write(line);
			writer.newLine();
			line = "}";
			writer.write(line);
			writer.newLine();

			writer.newLine();

			// The emitted helper unboxes a list of Integer into an int array, because the NBT
			// writer takes arrays.
			line = "public static int[] convertIntegers(List<Integer> integers) {";
			writer.write(line);
			writer.newLine();
			line = "int[] ret = new int[integers.size()];";
			writer.write(line);
			writer.newLine();
			line = "Iterator<Integer> iterator = integers.iterator();";
			writer.write(line);
			writer.newLine();
			line = "for (int i = 0; i < ret.length; i++)";
			writer.write(line);
			writer.newLine();
			line = "{";
			writer.write(line);
			writer.newLine();
			line = "ret[i] = iterator.next().intValue();";
			writer.write(line);
			writer.newLine();
			line = "}";
			writer.write(line);
			writer.newLine();
			line = "return ret;";
			writer.write(line);
			writer.newLine();
			line = "}";
			writer.write(line);
			writer.newLine();

			writer.newLine();

			line = "private void UpdateList(ArrayList<ArrayList> lists) {";
			writer.write(line);
			writer.newLine();

			line = "ArrayList<ArrayList> tempZoneList = new ArrayList<ArrayList>();";
			writer.write(line);
			writer.newLine();

			line = "for(int group = 0;group<15; ++group ) {";
			writer.write(line);
			writer.newLine();

			line = "for(int i = 0;i<lists.size(); ++i ) {";
			writer.write(line);
			writer.newLine();

			line = "int h = (Integer) lists.get(i).get(0);";
			writer.write(line);
			writer.newLine();

			line = "if( h == group) {";
			writer.write(line);
			writer.newLine();

			line = "tempZoneList.add(lists.get(i));";
			writer.write(line);
			writer.newLine();

			line = "}";
			writer.write(line);
			writer.newLine();

			line = "}";
			writer.write(line);
			writer.newLine();

			line = "}";
			writer.write(line);
			writer.newLine();

			line = "lists = tempZoneList;";
			writer.write(line);
			writer.newLine();

			line = "}";
			writer.write(line);
			writer.newLine();

			line = "}";
			writer.write(line);
			writer.newLine();

			// Closing flushes the buffered text to disk. The file is only complete when every
			// write before this succeeds.
			writer.close();

		}

	}

	/* Create Mechanic */
	private void analyze() throws IOException {

		// The same preamble as createCore: sort, alias the list, find the AnalyzerTitle below, and
		// write nothing when it is missing.
		UpdateList(ZoneBlockList);
		ArrayList<ArrayList> tempZoneList = ZoneBlockList;
		AnalyzerTitle analyzer = (AnalyzerTitle) field_145850_b.func_147438_o(field_145851_c, field_145848_d - 1, field_145849_e);

		if (analyzer != null) {

			String Name = analyzer.getName(); // getting name
			String sourceName = analyzer.getSourceName(); // getting source name

			String line = null;
			// The EventDoor file holds only static methods, which take the world and an origin as
			// arguments.
			BufferedWriter writer = new BufferedWriter(new FileWriter(Name + "EventDoor.java"));

			line = sourceName + Name + ";";
			writer.write(line);
			writer.newLine();
			writer.newLine();

			line = "import net.minecraft.block.Block;";
			writer.write(line);
			writer.newLine();
			line = "import net.minecraft.init.Blocks;";
			writer.write(line);
			writer.newLine();
			line = "import Conception.BlockRegistry;";
			writer.write(line);
			writer.newLine();
			line = "import net.minecraft.world.World;";
			writer.write(line);
			writer.newLine();
			line = "import Conception.Blocks.DungeonLeverTitle;";
			writer.write(line);
			writer.newLine();

			writer.newLine();

			line = "public class " + Name + "EventDoor {";
			writer.write(line);
			writer.newLine();
			writer.newLine();

			// All four lever fields hold the same block. Among them, the emitted build method uses
			// only bLEVERs.
			line = "private static Block bDOOR = Blocks.iron_block,bLEVERs = BlockRegistry.DungeonLever,bLEVERn = BlockRegistry.DungeonLever,bLEVERe = BlockRegistry.DungeonLever,bLEVERw = BlockRegistry.DungeonLever;";
			writer.write(line);
			writer.newLine();

			line = "private static Block bair = Blocks.air;";
			writer.write(line);
			writer.newLine();

			writer.newLine();

			// The emitted resetDungeon closes the door and resets the levers of each group from 0
			// to 14.
			line = "public static void resetDungeon(World worldObj,int x,int y,int z) {";
			writer.write(line);
			writer.newLine();

			line = "for(int i=0;i<15;++i) {";
			writer.write(line);
			writer.newLine();

			line = "closeDoor(worldObj,x,y,z,i);";
			writer.write(line);
			writer.newLine();

			line = "resetMechanics(worldObj,x,y,z,i);";
			writer.write(line);
			writer.newLine();

			line = "}";
			writer.write(line);
			writer.newLine();

			line = "}";
			writer.write(line);
			writer.newLine();

			writer.newLine();

			// For each lever cell (metadata 7) in the group's boxes, the emitted resetMechanics
			// fetches the tile entity and calls Reset when one is there.
			line = "private static void resetMechanics(World worldObj, int x, int y, int z,int doorID) {";
			writer.write(line);
			writer.newLine();

			writer.newLine();

			line = "switch(doorID) {";
			writer.write(line);
			writer.newLine();

			for (int group = 0; group < 15; ++group) {

				line = "case " + group + ":{DungeonLeverTitle e = null;";
				writer.write(line);
				writer.newLine();

				for (int i = 0; i < tempZoneList.size(); ++i) {
					ArrayList<Integer> tempBlockPos;
					ArrayList<Integer> tempBlockPos2;
					int zoneGroup = (Integer) tempZoneList.get(i).get(0);
					if (zoneGroup == group) {

						tempBlockPos = tempZoneList.get(i);
						tempBlockPos2 = i + 1 < tempZoneList.size() ? tempZoneList.get(i + 1) : null;

						if (tempBlockPos != null && tempBlockPos2 != null) {

							++i;

							int b1X = tempBlockPos.get(1).intValue();
							int b1Y = tempBlockPos.get(2).intValue();
							int b1Z = tempBlockPos.get(3).intValue();

							int b2X = tempBlockPos2.get(1).intValue();
							int b2Y = tempBlockPos2.get(2).intValue();
							int b2Z = tempBlockPos2.get(3).intValue();

							int difY, startY, startZ;
							if (b1Y < b2Y) {
								difY = (b2Y - b1Y);
								startY = b1Y;
							} else {
								difY = (b1Y - b2Y);
								startY = b2Y;
							}

							int difX, startX;
							if (b1X < b2X) {
								difX = (b2X - b1X);
								startX = b1X;
							} else {
								difX = (b1X - b2X);
								startX = b2X;
							}

							int difZ;
							if (b1Z < b2Z) {
								difZ = (b2Z - b1Z);
								startZ = b1Z;
							} else {
								difZ = (b1Z - b2Z);
								startZ = b2Z;
							}

							for (int x = 0; x < difX; ++x) {
								for (int y = 0; y < difY; ++y) {
									for (int z = 0; z < difZ; ++z) {
										if (field_145850_b.func_147439_a(startX + x, startY + y, startZ + z) == Blocks.field_150325_L) {
											if (field_145850_b.func_72805_g(startX + x, startY + y, startZ + z) == 7) {
												// Unlike the core file, positions here are relative
												// to the x, y, z parameters. Callers therefore
												// choose the origin.
												line = "e = (DungeonLeverTitle) worldObj.getTileEntity(x+" + (startX - field_145851_c) + "+(" + x + "), y+" + (startY - field_145848_d) + "+(" + y + "), z+" + (startZ - field_145849_e) + "+(" + z + "));if(e!= null) {e.Reset();}";
												writer.write(line);
												writer.newLine();
											}
										}
									}
								}
							}
						} else {
							System.out.println("[ERROR] CAN NOT FIND ZONE BLOCK IN LIST!");
						}
					}
				}
				line = "break;}";
				writer.write(line);
				writer.newLine();

			}

			line = "}";
			writer.write(line);
			writer.newLine();

			writer.newLine();

			line = "}";
			writer.write(line);
			writer.newLine();

			// The emitted openDoor replaces every door cell (metadata 2) of the group with air.
			line = "public static void openDoor(World worldObj,int x, int y, int z,int doorID) {";

			writer.write(line);
			writer.newLine();

			writer.newLine();

			line = "switch(doorID) {";
			writer.write(line);
			writer.newLine();

			for (int group = 0; group < 15; ++group) {

				line = "case " + group + ":{";
				writer.write(line);
				writer.newLine();

				for (int i = 0; i < tempZoneList.size(); ++i) {
					ArrayList<Integer> tempBlockPos;
					ArrayList<Integer> tempBlockPos2;
					int zoneGroup = (Integer) tempZoneList.get(i).get(0);
					if (zoneGroup == group) {

						tempBlockPos = tempZoneList.get(i);
						tempBlockPos2 = i + 1 < tempZoneList.size() ? tempZoneList.get(i + 1) : null;

						if (tempBlockPos != null && tempBlockPos2 != null) {

							++i;

							int b1X = tempBlockPos.get(1).intValue();
							int b1Y = tempBlockPos.get(2).intValue();
							int b1Z = tempBlockPos.get(3).intValue();

							int b2X = tempBlockPos2.get(1).intValue();
							int b2Y = tempBlockPos2.get(2).intValue();
							int b2Z = tempBlockPos2.get(3).intValue();

							int difY, startY, startZ;
							if (b1Y < b2Y) {
								difY = (b2Y - b1Y);
								startY = b1Y;
							} else {
								difY = (b1Y - b2Y);
								startY = b2Y;
							}

							int difX, startX;
							if (b1X < b2X) {
								difX = (b2X - b1X);
								startX = b1X;
							} else {
								difX = (b1X - b2X);
								startX = b2X;
							}

							int difZ;
							if (b1Z < b2Z) {
								difZ = (b2Z - b1Z);
								startZ = b1Z;
							} else {
								difZ = (b1Z - b2Z);
								startZ = b2Z;
							}

							for (int x = 0; x < difX; ++x) {
								for (int y = 0; y < difY; ++y) {
									for (int z = 0; z < difZ; ++z) {
										if (field_145850_b.func_147439_a(startX + x, startY + y, startZ + z) == Blocks.field_150325_L) {
											if (field_145850_b.func_72805_g(startX + x, startY + y, startZ + z) == 2) {

												line = "worldObj.setBlock(x+" + (startX - field_145851_c) + "+(" + x + "), y+" + (startY - field_145848_d) + "+(" + y + "), z+" + (startZ - field_145849_e) + "+(" + z + "), bair);";
												writer.write(line);
												writer.newLine();

											}
										}
									}
								}
							}
						} else {
							System.out.println("[ERROR] CAN NOT FIND ZONE BLOCK IN LIST!");
						}
					}
				}
				line = "break;}";
				writer.write(line);
				writer.newLine();
			}

			line = "}";
			writer.write(line);
			writer.newLine();

			writer.newLine();

			line = "}";
			writer.write(line);
			writer.newLine();

			// The emitted closeDoor refills the same door cells with bDOOR, which undoes openDoor.
			line = "public static void closeDoor(World worldObj,int x, int y, int z,int doorID) {";
			writer.write(line);
			writer.newLine();

			writer.newLine();

			line = "switch(doorID) {";
			writer.write(line);
			writer.newLine();

			for (int group = 0; group < 15; ++group) {

				line = "case " + group + ":{";
				writer.write(line);
				writer.newLine();

				for (int i = 0; i < tempZoneList.size(); ++i) {
					ArrayList<Integer> tempBlockPos;
					ArrayList<Integer> tempBlockPos2;
					int zoneGroup = (Integer) tempZoneList.get(i).get(0);
					if (zoneGroup == group) {

						tempBlockPos = tempZoneList.get(i);
						tempBlockPos2 = i + 1 < tempZoneList.size() ? tempZoneList.get(i + 1) : null;

						if (tempBlockPos != null && tempBlockPos2 != null) {

							++i;

							int b1X = tempBlockPos.get(1).intValue();
							int b1Y = tempBlockPos.get(2).intValue();
							int b1Z = tempBlockPos.get(3).intValue();

							int b2X = tempBlockPos2.get(1).intValue();
							int b2Y = tempBlockPos2.get(2).intValue();
							int b2Z = tempBlockPos2.get(3).intValue();

							int difY, startY, startZ;
							if (b1Y < b2Y) {
								difY = (b2Y - b1Y);
								startY = b1Y;
							} else {
								difY = (b1Y - b2Y);
								startY = b2Y;
							}

							int difX, startX;
							if (b1X < b2X) {
								difX = (b2X - b1X);
								startX = b1X;
							} else {
								difX = (b1X - b2X);
								startX = b2X;
							}

							int difZ;
							if (b1Z < b2Z) {
								difZ = (b2Z - b1Z);
								startZ = b1Z;
							} else {
								difZ = (b1Z - b2Z);
								startZ = b2Z;
							}

							for (int x = 0; x < difX; ++x) {
								for (int y = 0; y < difY; ++y) {
									for (int z = 0; z < difZ; ++z) {
										if (field_145850_b.func_147439_a(startX + x, startY + y, startZ + z) == Blocks.field_150325_L) {
											if (field_145850_b.func_72805_g(startX + x, startY + y, startZ + z) == 2) {

												line = "worldObj.setBlock(x+" + (startX - field_145851_c) + "+(" + x + "), y+" + (startY - field_145848_d) + "+(" + y + "), z+" + (startZ - field_145849_e) + "+(" + z + "), bDOOR);";
												writer.write(line);
												writer.newLine();

											}
										}
									}
								}
							}
						} else {
							System.out.println("[ERROR] CAN NOT FIND ZONE BLOCK IN LIST!");
						}
					}
				}
				line = "break;}";
				writer.write(line);
				writer.newLine();
			}

			line = "}";
			writer.write(line);
			writer.newLine();

			writer.newLine();

			line = "}";
			writer.write(line);
			writer.newLine();

			// The emitted build places both the doors and the levers of the group whose number
			// equals doorID.
			line = "public static void build(World worldObj,int x,int y,int z,int doorID) {";
			writer.write(line);
			writer.newLine();

			writer.newLine();

			line = "switch(doorID) {";
			writer.write(line);
			writer.newLine();

			for (int group = 0; group < 15; ++group) {

				line = "case " + group + ":{";
				writer.write(line);
				writer.newLine();

				for (int i = 0; i < tempZoneList.size(); ++i) {
					ArrayList<Integer> tempBlockPos;
					ArrayList<Integer> tempBlockPos2;
					int zoneGroup = (Integer) tempZoneList.get(i).get(0);
					if (zoneGroup == group) {

						tempBlockPos = tempZoneList.get(i);
						tempBlockPos2 = i + 1 < tempZoneList.size() ? tempZoneList.get(i + 1) : null;

						if (tempBlockPos != null && tempBlockPos2 != null) {

							++i;

							int b1X = tempBlockPos.get(1).intValue();
							int b1Y = tempBlockPos.get(2).intValue();
							int b1Z = tempBlockPos.get(3).intValue();

							int b2X = tempBlockPos2.get(1).intValue();
							int b2Y = tempBlockPos2.get(2).intValue();
							int b2Z = tempBlockPos2.get(3).intValue();

							int difY, startY, startZ;
							if (b1Y < b2Y) {
								difY = (b2Y - b1Y);
								startY = b1Y;
							} else {
								difY = (b1Y - b2Y);
								startY = b2Y;
							}

							int difX, startX;
							if (b1X < b2X) {
								difX = (b2X - b1X);
								startX = b1X;
							} else {
								difX = (b1X - b2X);
								startX = b2X;
							}

							int difZ;
							if (b1Z < b2Z) {
								difZ = (b2Z - b1Z);
								startZ = b1Z;
							} else {
								difZ = (b1Z - b2Z);
								startZ = b2Z;
							}

							for (int x = 0; x < difX; ++x) {

								for (int y = 0; y < difY; ++y) {
									for (int z = 0; z < difZ; ++z) {
										if (field_145850_b.func_147439_a(startX + x, startY + y, startZ + z) == Blocks.field_150325_L) {
											if (field_145850_b.func_72805_g(startX + x, startY + y, startZ + z) == 2) {

												line = "worldObj.setBlock(x+" + (startX - field_145851_c) + "+(" + x + "), y+" + (startY - field_145848_d) + "+(" + y + "), z+" + (startZ - field_145849_e) + "+(" + z + "), bDOOR);";
												writer.write(line);
												writer.newLine();

											}

											// This is a separate if, not an else. A cell has a
											// single metadata value, so at most one of the two
											// lines is written per cell.
											if (field_145850_b.func_72805_g(startX + x, startY + y, startZ + z) == 7) {

												line = "worldObj.setBlock(x+" + (startX - field_145851_c) + "+(" + x + "), y+" + (startY - field_145848_d) + "+(" + y + "), z+" + (startZ - field_145849_e) + "+(" + z + "), bLEVERs);";
												writer.write(line);
												writer.newLine();

											}

										}
									}
								}
							}
						} else {
							System.out.println("[ERROR] CAN NOT FIND ZONE BLOCK IN LIST!");
						}
					}
				}
				line = "break;}";
				writer.write(line);
				writer.newLine();
			}

			line = "}";
			writer.write(line);
			writer.newLine();

			writer.newLine();

			line = "}";
			writer.write(line);
			writer.newLine();
			writer.newLine();

			// Closes the emitted EventDoor class.
			line = "}";
			writer.write(line);
			writer.newLine();

			writer.close();
		}

	}

	/**
	 * Only the base data is saved and loaded. ZoneBlockList and step are not kept, so after a
	 * reload the list is empty and step is 0.
	 */
	@Override
	public void func_145839_a(NBTTagCompound nbt) {
		super.func_145839_a(nbt);
	}

	@Override
	public void func_145841_b(NBTTagCompound nbt) {
		super.func_145841_b(nbt);
	}

	/* Add new dungeon block to the List */
	public void addZoneMaker(int i, int j, int k) {
		// A zone corner is recorded only when a block of BlockRegistry.DungeonCreator sits
		// directly below (i, j, k). The group comes from the metadata of (i, j, k), while the
		// stored y is j - 1, the creator's own position. Without the creator, the call adds
		// nothing.
		if (field_145850_b.func_147439_a(i, j - 1, k) == BlockRegistry.DungeonCreator) {
			int group = field_145850_b.func_72805_g(i, j, k);
			ArrayList<Integer> tempList = new ArrayList<Integer>();
			tempList.add(group);
			tempList.add(i);
			tempList.add(j - 1);
			tempList.add(k);
			// Repeated calls for the same spot add duplicate entries, since the list is not
			// checked for them.
			ZoneBlockList.add(tempList);
		}
	}

	/**
	 * UpdateList groups the entries with one pass per group from 0 to 14, keeping their order
	 * within each group. Example: groups 3, 0, 3, 1 come out as 0, 1, 3, 3, with the two group-3
	 * entries in their old order. The result always replaces ZoneBlockList, and both callers pass
	 * that list itself.
	 */
	private void UpdateList(ArrayList <ArrayList> lists) {
		ArrayList<ArrayList> tempZoneList = new ArrayList<ArrayList>();
		for (int group = 0; group < 15; ++group) {
			for (int i = 0; i < lists.size(); ++i) {
				// Element 0 is the group that addZoneMaker stored. A group outside 0 to 14 never
				// matches, so that entry is dropped.
				int zoneGroup = (Integer) lists.get(i).get(0);
				if (zoneGroup == group) {
					tempZoneList.add(lists.get(i));
				}
			}
		}
		ZoneBlockList = tempZoneList;
	}

	/* STARTS SETUP for GIVING ONLY DATA */
	public void start() {
		// Setting 1 makes the next server tick write EventDoor and the one after write CoreTitle.
		// Calling this again after step 3 repeats both writes with the current list.
		step = 1;
	}

	/* Reset things */
	public void reset() {
		// Clears the zones but leaves step as it is. A later start() then writes files with
		// every case empty.
		ZoneBlockList.clear();
	}

}
