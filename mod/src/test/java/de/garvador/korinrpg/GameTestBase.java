package de.garvador.korinrpg;

import static org.junit.Assert.assertEquals;

import de.garvador.korinrpg.Helper.NBT.RINPlayer;

import host.Launcher;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import net.minecraft.nbt.NBTTagCompound;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts RINMAIN through the host launcher in a fresh run folder and runs launcher actions,
 * catching what the game prints.
 */
public abstract class GameTestBase {
	@Rule
	public TemporaryFolder runFolder = new TemporaryFolder();

	protected Launcher game;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private final PrintStream console = System.out;

	/** Starts the game; the settings ("B:renderhealthbar=true") are written to the config file first. */
	protected String start(String... settings) throws Exception {
		if (settings.length > 0) {
			File config = new File(runFolder.getRoot(), "config/Conception.cfg");
			config.getParentFile().mkdirs();
			Files.write(config.toPath(), ("general {\n" + String.join("\n", settings) + "\n}\n").getBytes(StandardCharsets.UTF_8));
		}
		System.setOut(new PrintStream(printed, true));
		game = new Launcher(runFolder.getRoot());
		game.load("de.garvador.korinrpg.RINMAIN");
		return printed.toString();
	}

	/** Runs the actions and returns what they printed. */
	protected String run(String... actions) throws Exception {
		printed.reset();
		for (String action : actions) {
			game.action(action);
		}
		return printed.toString();
	}

	@After
	public void restoreConsole() {
		System.setOut(console);
	}

	protected RINPlayer server(String name) {
		return RINPlayer.get(game.player(name));
	}

	protected RINPlayer client() {
		return RINPlayer.get(game.mc.field_71439_g);
	}

	/** The pools as [red, red max, blue, blue max, black, black max, white, white max]. */
	protected static float[] pools(RINPlayer rins) {
		return new float[] {rins.getRedhealth(), rins.getRedmaxhealth(), rins.getBluehealth(), rins.getBluemaxhealth(), rins.getBlackhealth(),
				rins.getBlackmaxhealth(), rins.getWhitehealth(), rins.getWhitemaxhealth()};
	}

	protected static void assertPools(RINPlayer rins, float... expected) {
		assertEquals(Arrays.toString(expected), Arrays.toString(pools(rins)));
	}

	/** The client player's data equals the server's. */
	protected void assertSynced(String name) {
		NBTTagCompound onServer = new NBTTagCompound(), onClient = new NBTTagCompound();
		server(name).saveNBTData(onServer);
		client().saveNBTData(onClient);
		assertEquals(onServer.toString(), onClient.toString());
	}
}
