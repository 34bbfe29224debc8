/*
 * Drives players through heart items, hits, ticks, leaving, rejoining and respawning, then checks
 * the server's RINPlayer pools, the player's max health and that the client holds the same data.
 * Amounts are health points, two per heart: a full heart item adds 2 and a half one adds 1. Hits
 * drain white, then black, then blue, then red.
 */
package de.garvador.korinrpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import net.minecraft.init.Blocks;

import org.junit.Test;

public class HeartPoolsTest extends GameTestBase {

	@Test
	public void everyPlayerGetsItsDataOnServerAndClient() throws Exception {
		start();
		run("join Steve", "join Alex");
		assertNotNull(server("Steve"));
		assertNotNull(server("Alex"));
		assertNotNull(client());
		assertNotSame(server("Steve"), client());
	}

	@Test
	public void eachHeartItemAddsItsHeartAndIsUsedUpOnBothSides() throws Exception {
		start();
		run("join Steve");
		String[] items = {"Bluehalf", "Bluefull", "Blackhalf", "Blackfull", "Whitehalf", "Whitefull", "Redhalf", "Redfull"};
		for (String item : items) {
			String printed = run("give Steve " + item + " 2", "use Steve");
			assertTrue(printed, printed.contains("sound conception:heartpickup") && printed.contains("left on the server: 1, on the client: 1"));
		}
		// Each pool got one half and one full item, 1 + 2 = 3. The red 3 also raises max health
		// from 20 to 23.
		assertPools(server("Steve"), 3, 3, 3, 3, 3, 3, 3, 3);
		assertEquals(23, game.player("Steve").func_110138_aP(), 0);
		assertSynced("Steve");
	}

	@Test
	public void eachPoolStopsAtItsCap() throws Exception {
		start("I:MAXHEARTSBLUE=1", "I:MAXHEARTSWHITE=5", "I:MAXHEARTSREDWHITE=1", "I:MAXHEARTS=11");
		run("join Steve");
		// The cap is checked before adding: blue 1 of 2 plus a full heart ends at 3.
		run("give Steve Bluehalf", "use Steve", "give Steve Bluefull", "use Steve", "give Steve Bluehalf", "use Steve");
		assertEquals(3, server("Steve").getBluemaxhealth(), 0);
		// Half and full white hearts stop once the converted white points reach MAXHEARTSREDWHITE.
		server("Steve").setTakenWhite(2);
		// MAXHEARTSREDWHITE=1 is 2 points, which the setTakenWhite(2) above already reaches.
		run("give Steve Whitehalf", "use Steve", "give Steve Whitefull", "use Steve");
		assertEquals(0, server("Steve").getWhitemaxhealth(), 0);
		// Red is capped against the player's max health, 22 here.
		run("give Steve Redfull", "use Steve", "give Steve Redfull", "use Steve");
		// The first Redfull lifts max health from 20 to the cap of 22. The second would pass the
		// cap and is refused, so red max stays at 2.
		assertEquals(2, server("Steve").getRedmaxhealth(), 0);
		assertEquals(22, game.player("Steve").func_110138_aP(), 0);
	}

	@Test
	public void damageTakesWhiteThenBlackThenBlueThenRed() throws Exception {
		start();
		// The 20 ticks let red take the player's health of 20 before the hearts are added.
		run("join Steve", "tick 20");
		for (String item : new String[] {"Whitefull", "Blackfull", "Bluefull"}) {
			run("give Steve " + item, "use Steve");
		}
		// White 2 and black 2 empty, the last point of the 5 leaves blue at 1: the hit is canceled.
		String printed = run("hurt Steve 5");
		assertTrue(printed, printed.contains("absorbed (hurt canceled)"));
		assertPools(server("Steve"), 20, 0, 1, 1, 0, 0, 0, 0);
		assertEquals(20, game.player("Steve").func_110143_aJ(), 0);
		assertSynced("Steve");
		// Blue 1 empties; the other 2 reach red and the player's health.
		run("hurt Steve 3");
		assertPools(server("Steve"), 18, 0, 0, 0, 0, 0, 0, 0);
		// Health loses the whole 3, not only the 2 past blue, because the hit is not canceled and
		// keeps its amount.
		assertEquals(17, game.player("Steve").func_110143_aJ(), 0);
		assertSynced("Steve");
	}

	@Test
	public void aHitThatAPoolCoversIsCanceledEvenWhenItTakesTheLastPoint() throws Exception {
		start();
		run("join Steve", "give Steve Whitefull", "use Steve", "give Steve Bluefull", "use Steve");
		// White 2 covers 2 exactly, and blue 2 covers 1.5. Blue max follows blue down to 0.5, and
		// red is still 0 because no 20-tick cycle has run.
		String printed = run("hurt Steve 2");
		assertTrue(printed, printed.contains("absorbed (hurt canceled)"));
		printed = run("hurt Steve 1.5");
		assertTrue(printed, printed.contains("absorbed (hurt canceled)"));
		assertPools(server("Steve"), 0, 0, 0.5f, 0.5f, 0, 0, 0, 0);
		assertEquals(20, game.player("Steve").func_110143_aJ(), 0);
	}

	@Test
	public void aRemainderUnderOneEmptiesThePoolAndTheWholeHitReachesHealth() throws Exception {
		start();
		run("join Steve", "give Steve Whitehalf", "use Steve", "give Steve Bluefull", "use Steve", "hurt Steve 1.5");
		// White 1 takes 1 of the 1.5 and the 0.5 left is under one, so blue is not touched. The
		// hit goes through and health drops by the full 1.5, to 18.5.
		assertPools(server("Steve"), 0, 0, 2, 2, 0, 0, 0, 0);
		assertEquals(18.5, game.player("Steve").func_110143_aJ(), 0);
	}

	@Test
	public void aHitOnBlackHurtsTheLivingAroundOrExplodesByConfig() throws Exception {
		start();
		run("join Steve", "join Alex 2 64 0", "join Bob 9 64 0", "give Steve Blackfull 3", "use Steve");
		// The 2 black points from one Blackfull cover the hit. Alex, 2 blocks away, loses 10; Bob,
		// at 9 blocks, is out of reach; Steve keeps 20.
		run("hurt Steve 1");
		assertEquals(10, game.player("Alex").func_110143_aJ(), 0);
		assertEquals(20, game.player("Bob").func_110143_aJ(), 0);
		assertEquals(20, game.player("Steve").func_110143_aJ(), 0);

		ConfigurationMoD.explosionbreakEntitys = true;
		game.server.world.setBlock(1, 64, 0, Blocks.field_150325_L, 0);
		// With explosionbreakEntitys set, the hit makes an explosion at Steve instead. Alex is
		// left at 0, and the block at 1 64 0 stays until explosionbreakblock is set too.
		String printed = run("use Steve", "hurt Steve 1");
		assertTrue(printed, printed.contains("explosion at 0.0 64.0 0.0 strength 4.0, blocks broken: 0"));
		assertEquals(0, game.player("Alex").func_110143_aJ(), 0);
		assertEquals(20, game.player("Bob").func_110143_aJ(), 0);
		assertEquals(Blocks.field_150325_L, game.server.world.func_147439_a(1, 64, 0));

		ConfigurationMoD.explosionbreakblock = true;
		run("hurt Steve 1");
		assertEquals(Blocks.field_150350_a, game.server.world.func_147439_a(1, 64, 0));
	}

	@Test
	public void every20TicksArmourIsCopiedAndRedFollowsHealth() throws Exception {
		start();
		// Nothing is copied during the first 19 ticks. At the twentieth, armour 7 is copied and
		// red takes health 20 - 4 = 16.
		run("join Steve", "armour Steve 7", "hurt Steve 4", "tick 19");
		assertEquals(0, server("Steve").getArmour());
		assertEquals(0, server("Steve").getRedhealth(), 0);
		run("tick");
		assertEquals(7, server("Steve").getArmour());
		assertEquals(16, server("Steve").getRedhealth(), 0);
		assertSynced("Steve");
	}

	@Test
	public void whitePointsTurnRedAfterWhiteheartTimeCycles() throws Exception {
		start("I:WHITEHEART_TIME=2");
		run("join Steve", "give Steve Whitefull", "use Steve", "give Steve Whitehalf", "use Steve", "tick 20");
		assertEquals(3, server("Steve").getWhitehealth(), 0);
		// The second cycle reaches WHITEHEART_TIME=2 and turns two points red at once: white 3 to
		// 1, red max 0 to 2, taken white 2, max health 22.
		run("tick 20");
		assertEquals(1, server("Steve").getWhitehealth(), 0);
		assertEquals(2, server("Steve").getRedmaxhealth(), 0);
		assertEquals(2, server("Steve").getTakenWhite());
		assertEquals(22, game.player("Steve").func_110138_aP(), 0);
		assertSynced("Steve");
		// One white point left is never converted.
		run("tick 80");
		assertEquals(1, server("Steve").getWhitehealth(), 0);
	}

	@Test
	public void dataIsSavedOnLeavingAndLoadedOnJoining() throws Exception {
		start();
		run("join Steve", "give Steve Redfull", "use Steve", "give Steve Bluehalf", "use Steve", "leave Steve");
		String printed = run("join Steve");
		assertTrue(printed, printed.contains("with its saved data"));
		assertPools(server("Steve"), 2, 2, 1, 1, 0, 0, 0, 0);
		assertEquals(22, game.player("Steve").func_110138_aP(), 0);
		run("tick 20");
		assertSynced("Steve");
	}

	@Test
	public void respawnCopiesTheDataLessConvertedWhiteWithLosewhitehearts() throws Exception {
		start("I:WHITEHEART_TIME=1");
		run("join Steve", "give Steve Redfull", "use Steve", "give Steve Whitefull", "use Steve", "tick 20");
		assertEquals(4, server("Steve").getRedmaxhealth(), 0);
		run("give Steve Bluefull", "use Steve", "respawn Steve");
		// The Redfull and the converted Whitefull made red max 4. With losewhitehearts, the
		// respawned copy drops the 2 converted points, leaving red max 2, taken white 0 and max
		// health 22.
		assertPools(server("Steve"), 18, 2, 2, 2, 0, 0, 0, 0);
		assertEquals(0, server("Steve").getTakenWhite());
		assertEquals(22, game.player("Steve").func_110138_aP(), 0);
		assertSynced("Steve");

		ConfigurationMoD.losewhitehearts = false;
		// Without losewhitehearts, the 2 newly converted points survive respawn: red max 4, max
		// health 24.
		run("give Steve Whitefull", "use Steve", "tick 20", "respawn Steve");
		assertEquals(4, server("Steve").getRedmaxhealth(), 0);
		assertEquals(24, game.player("Steve").func_110138_aP(), 0);
	}
}
