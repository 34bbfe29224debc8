/*
 * Builds a small dungeon from an analyzer, an addon and two DungeonCreator zones, marks the zone
 * corners through the addon's addZoneMaker and checks the Java sources that start produces. The
 * door class is written on the first tick after start and the core tile class on the second, then
 * nothing more until start is called again. deleteSources removes both files after every test, so
 * no test sees another's output.
 */
package de.garvador.korinrpg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;

/**
 * The analyzer writes into the working folder; each test names its dungeon after itself.
 */
public class DungeonAnalyzerTest extends GameTestBase {
	/**
	 * Set by dungeon and read by file and deleteSources; it stays null when dungeon is not called.
	 */
	private String name;

	/** Analyzer and addon at 0 64 0; zone 3 from 10 64 10 to 13 66 12, zone 5 from 20 64 20 to 22 66 22. */
	private void dungeon(String dungeonName) throws Exception {
		name = dungeonName;
		start();
		// Each zone has a DungeonCreator at two opposite corners, with marker wool above whose
		// meta, 3 or 5, becomes the zone's case label. The other wool is zone content: meta 2 ends
		// up as bDOOR lines and meta 7 as bLEVERs.
		run("place Analyzer 0 64 0 Name=" + name + " SourceName=\"package dungeons.\"", "place Anaaddon 0 65 0",
				"place DungeonCreator 10 64 10", "place wool 10 65 10 3", "place DungeonCreator 13 66 12", "place wool 13 67 12 3",
				"place DungeonCreator 20 64 20", "place wool 20 65 20 5", "place DungeonCreator 22 66 22", "place wool 22 67 22 5",
				"place wool 11 64 10 2", "place wool 12 65 11 7", "place wool 21 65 21 2");
	}

	private void markCorners() throws Exception {
		// Marks each zone by the wool above its corners, lower corners first.
		run("call 0 65 0 addZoneMaker 10 65 10", "call 0 65 0 addZoneMaker 20 65 20", "call 0 65 0 addZoneMaker 13 67 12",
				"call 0 65 0 addZoneMaker 22 67 22");
	}

	private String file(String suffix) throws Exception {
		File file = new File(name + suffix);
		// Returns null for a file that was not written, so tests can assert that it is absent.
		return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
	}

	private static int count(String text, String part) {
		// quote makes the part literal, since parts hold ( and +. Limit -1 keeps trailing empty
		// pieces, so counting ( in a(b( gives 3 pieces minus 1 = 2.
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	@After
	public void deleteSources() {
		new File(name + "EventDoor.java").delete();
		new File(name + "CoreTitle.java").delete();
	}

	@Test
	public void writesDoorsThenCoreFromTwoZones() throws Exception {
		dungeon("TwoZones");
		markCorners();
		run("call 0 65 0 start", "tick");
		String doors = file("EventDoor.java");
		assertEquals(null, file("CoreTitle.java"));
		assertTrue(doors, doors.startsWith("package dungeons.TwoZones;") && doors.contains("public class TwoZonesEventDoor {"));
		assertTrue(doors, doors.contains("for(int i=0;i<15;++i) {"));
		// Each offset is the zone corner's distance from the addon at 0 65 0 plus the block's
		// place in the zone. Wool at 11 64 10 in the zone from 10 64 10 gives x+10+(1), y+-1+(0),
		// z+10+(0).
		assertTrue(doors, doors.contains("case 3:{\nworldObj.setBlock(x+10+(1), y+-1+(0), z+10+(0), bair);\nbreak;}"));
		assertTrue(doors, doors.contains("case 5:{\nworldObj.setBlock(x+20+(1), y+-1+(1), z+20+(1), bDOOR);\nbreak;}"));
		assertTrue(doors, doors.contains("worldObj.setBlock(x+10+(1), y+-1+(0), z+10+(0), bDOOR);\nworldObj.setBlock(x+10+(2), y+-1+(1), z+10+(1), bLEVERs);"));
		assertTrue(doors, doors.contains("e = (DungeonLeverTitle) worldObj.getTileEntity(x+10+(2), y+-1+(1), z+10+(1));if(e!= null) {e.Reset();}"));
		assertEquals(7, count(doors, "setBlock("));

		run("tick");
		String core = file("CoreTitle.java");
		assertTrue(core, core.contains("public class TwoZonesCoreTitle  extends TileEntity {"));
		// The lever at 12 65 11 is listed under zone 3 with the same offsets as in the door class,
		// (2), (1), (1) from the corner at 10 64 10.
		assertTrue(core, core.contains("case 3:{\ntemplist = new ArrayList<Integer>(); templist.add(3);templist.add(DungeonPosX+10+(2));"
				+ "templist.add(DungeonPosY+-1+(1));templist.add(DungeonPosZ+10+(1));LeverList.add(templist);\nbreak;}"));
		assertEquals(1, count(core, "LeverList.add(templist);"));
		assertTrue(core, core.contains("if(buildpart > TwoZones.getMaxParts()) {") && core.contains("TwoZones.generateStructure("));
	}

	@Test
	public void aZoneMarkedFromItsUpperCornerIsScannedTheSame() throws Exception {
		dungeon("Upper");
		// Corners are given upper first here and the output still matches, so marking order does
		// not change the scan.
		run("call 0 65 0 addZoneMaker 13 67 12", "call 0 65 0 addZoneMaker 22 67 22", "call 0 65 0 addZoneMaker 10 65 10",
				"call 0 65 0 addZoneMaker 20 65 20", "call 0 65 0 start", "tick 2");
		String doors = file("EventDoor.java");
		assertTrue(doors, doors.contains("worldObj.setBlock(x+10+(1), y+-1+(0), z+10+(0), bDOOR);\nworldObj.setBlock(x+10+(2), y+-1+(1), z+10+(1), bLEVERs);"));
		assertEquals(7, count(doors, "setBlock("));
		assertEquals(1, count(file("CoreTitle.java"), "LeverList.add(templist);"));
	}

	@Test
	public void writesNothingMoreUntilStartedAgain() throws Exception {
		dungeon("Steps");
		markCorners();
		run("call 0 65 0 start", "tick 2");
		deleteSources();
		// Once the files are deleted, further ticks write nothing; the next start writes the door
		// class first again.
		run("tick 5");
		assertEquals(null, file("EventDoor.java"));
		run("call 0 65 0 start", "tick");
		assertTrue(file("EventDoor.java") != null && file("CoreTitle.java") == null);
	}

	@Test
	public void aLoneLastCornerIsReportedAndAMarkerOffDungeonCreatorIgnored() throws Exception {
		dungeon("Lone");
		run("place wool 30 65 30 5", "call 0 65 0 addZoneMaker 30 65 30");
		markCorners();
		// 30 65 30 has wool but no DungeonCreator below it and is ignored. 24 65 24 is a third
		// zone 5 corner, marked last with no partner, and it prints the error, while the two full
		// zones still give 7 setBlock calls.
		run("place DungeonCreator 24 64 24", "place wool 24 65 24 5", "call 0 65 0 addZoneMaker 24 65 24");
		String printed = run("call 0 65 0 start", "tick");
		assertTrue(printed, printed.contains("[ERROR] CAN NOT FIND ZONE BLOCK IN LIST!"));
		assertEquals(7, count(file("EventDoor.java"), "setBlock("));
	}

	@Test
	public void resetClearsTheZones() throws Exception {
		dungeon("Cleared");
		markCorners();
		// After reset, start still writes both files, but they hold no zone content.
		run("call 0 65 0 reset", "call 0 65 0 start", "tick 2");
		assertEquals(0, count(file("EventDoor.java"), "setBlock("));
		assertEquals(0, count(file("CoreTitle.java"), "templist.add("));
	}

	@Test
	public void withoutAnAnalyzerBelowNothingIsWritten() throws Exception {
		dungeon("Nowhere");
		String[] before = new File(".").list();
		// The addon at 5 65 5 has no analyzer under it, so no file appears and the folder listing
		// is unchanged.
		run("place Anaaddon 5 65 5", "call 5 65 5 addZoneMaker 10 65 10", "call 5 65 5 addZoneMaker 13 67 12", "call 5 65 5 start", "tick 2");
		assertArrayEquals(before, new File(".").list());
		assertFalse(new File("nullEventDoor.java").exists());
	}
}
