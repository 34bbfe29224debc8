/*
 * Starts the game once with two settings written, then checks what RINMAIN sets up while loading.
 * That covers the config values and the saved file, the client proxy, items, blocks, tile ids,
 * three enchantment slots, two event handlers, the network channel, the resethearts command and
 * the version line.
 */
package de.garvador.korinrpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Conception.util.AnalyzerTitle;
import Conception.util.AnalyzeraddonTitle;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import de.garvador.korinrpg.Helper.Gui.InterfaceGUI;
import de.garvador.korinrpg.Helper.Network.SyncPlayerPropsMessage;
import de.garvador.korinrpg.Helper.RINEventHandler;
import de.garvador.korinrpg.enchantments.EnchantmentMaxStamina;
import de.garvador.korinrpg.enchantments.EnchantmentOverloadreduction;
import de.garvador.korinrpg.enchantments.EnchantmentStaminaRegen;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.MinecraftForge;

import org.junit.Test;

public class ModLoadingTest extends GameTestBase {

	@Test
	public void registersEverythingAndReadsTheEditedConfig() throws Exception {
		String printed = start("B:renderhealthbar=true", "I:MAXHEARTS=30");

		assertTrue(ConfigurationMoD.renderhealthbar);
		assertEquals(30, ConfigurationMoD.MAXHEARTS);
		// MAXHEARTSBLUE was not in the written file, so its default of 10 comes through.
		assertEquals(10, ConfigurationMoD.MAXHEARTSBLUE);
		String config = new String(Files.readAllBytes(new File(runFolder.getRoot(), "config/Conception.cfg").toPath()), StandardCharsets.UTF_8);
		// WHITEHEART_TIME was not written either, so finding it at 30 shows that the missing
		// defaults were saved back.
		assertTrue(config, config.contains("B:renderhealthbar=true") && config.contains("I:WHITEHEART_TIME=30"));

		assertTrue(RINMAIN.proxy instanceof BasisClientProxy);
		assertEquals("[Bluehalf, Bluefull, Blackhalf, Blackfull, Whitehalf, Whitefull, Redhalf, Redfull]", GameRegistry.items.keySet().toString());
		assertEquals("[DungeonCreator, Anaaddon, Analyzer]", GameRegistry.blocks.keySet().toString());
		assertEquals("AnalyzeraddonTitle", TileEntity.getMappings().get(AnalyzeraddonTitle.class));
		assertEquals("AnalyzerTitle", TileEntity.getMappings().get(AnalyzerTitle.class));
		assertTrue(Enchantment.field_77331_b[100] instanceof EnchantmentMaxStamina);
		assertTrue(Enchantment.field_77331_b[101] instanceof EnchantmentStaminaRegen);
		assertTrue(Enchantment.field_77331_b[102] instanceof EnchantmentOverloadreduction);
		// Exactly two handlers: RINEventHandler first and InterfaceGUI second.
		assertEquals(2, MinecraftForge.EVENT_BUS.getHandlers().size());
		assertTrue(MinecraftForge.EVENT_BUS.getHandlers().get(0) instanceof RINEventHandler);
		assertTrue(MinecraftForge.EVENT_BUS.getHandlers().get(1) instanceof InterfaceGUI);
		// PacketDispatcher names the channel by RINMAIN.MODID, which this lookup expects to be
		// Conception.
		assertEquals(SyncPlayerPropsMessage.class, NetworkRegistry.INSTANCE.channels.get("Conception").getMessageTypes().get((byte) 0));
		assertTrue(game.server.commands.get("resethearts") instanceof CommandReset);
		// Any [WARN] line in the startup output fails the test.
		assertFalse("every icon and texture is shipped: " + printed, printed.contains("[WARN]"));
		assertTrue(printed, printed.contains("mod Conception 0.0.3h"));
	}
}
