/*
 * Gives Steve red, converted white, armour and blue hearts, then runs /resethearts from the
 * console, without a name, for a player who is not online, and as a non-operator. Only the first
 * call clears Steve's pools, taken white and armour, bringing max health back to 20 with the
 * client synced; the other three leave his blue at 2.
 */
package de.garvador.korinrpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ResetCommandTest extends GameTestBase {

	private void steveWithHearts() throws Exception {
		start("I:WHITEHEART_TIME=1");
		// WHITEHEART_TIME=1 lets one 20-tick cycle convert the 2 white points and copy armour 5
		// before blue is added.
		run("join Steve", "join Alex", "give Steve Redfull", "use Steve", "give Steve Whitefull", "use Steve", "armour Steve 5", "tick 20",
				"give Steve Bluefull", "use Steve");
	}

	@Test
	public void theConsoleClearsAPlayersHearts() throws Exception {
		steveWithHearts();
		assertEquals(2, server("Steve").getTakenWhite());
		run("/resethearts Steve");
		assertPools(server("Steve"), 0, 0, 0, 0, 0, 0, 0, 0);
		assertEquals(0, server("Steve").getTakenWhite());
		assertEquals(0, server("Steve").getArmour());
		assertEquals(20, game.player("Steve").func_110138_aP(), 0);
		assertSynced("Steve");
	}

	@Test
	public void withoutANameTheSenderGetsTheFormat() throws Exception {
		steveWithHearts();
		String printed = run("/resethearts");
		assertTrue(printed, printed.contains("[Server] Format Error: /resethearts playername"));
		assertEquals(2, server("Steve").getBluehealth(), 0);
	}

	@Test
	public void aNameOfNobodyOnlineGetsTheFormat() throws Exception {
		steveWithHearts();
		// Alex is made an operator first, so the format message comes from the unknown name and
		// not from a missing permission.
		String printed = run("op Alex", "as Alex /resethearts Nobody");
		assertTrue(printed, printed.contains("[chat to Alex] Format Error: /resethearts playername"));
		assertEquals(2, server("Steve").getBluehealth(), 0);
	}

	@Test
	public void aPlayerThatIsNoOperatorIsRefused() throws Exception {
		steveWithHearts();
		String printed = run("as Alex /resethearts Steve");
		assertTrue(printed, printed.contains("[chat to Alex] You do not have permission to use this command."));
		assertEquals(2, server("Steve").getBluehealth(), 0);
	}
}
