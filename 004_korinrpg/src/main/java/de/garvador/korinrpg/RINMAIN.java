/*
 * Entry point of the mod, wiring its parts together through the Forge Mod Loader lifecycle.
 * Pre-init creates the configuration from the suggested file and then has ConfigurationMoD load
 * it. Init registers items, blocks, three enchantments, the gameplay event handler and the network
 * packets, and post-init adds the heart overlay on the client only. Server start adds a reset
 * command.
 */
package de.garvador.korinrpg;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;

import Conception.BlockRegistry;

import de.garvador.korinrpg.Helper.Gui.InterfaceGUI;
import de.garvador.korinrpg.Helper.Network.PacketDispatcher;
import de.garvador.korinrpg.Helper.RINEventHandler;
import de.garvador.korinrpg.enchantments.EnchantmentMaxStamina;
import de.garvador.korinrpg.enchantments.EnchantmentOverloadreduction;
import de.garvador.korinrpg.enchantments.EnchantmentStaminaRegen;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;

@Mod(modid = RINMAIN.MODID, version = RINMAIN.VERSION)
public class RINMAIN {

    /**
     * Also serves as the resource domain: InterfaceGUI loads its sprite sheet from the
     * "Conception:" domain.
     */
    public static final String MODID = "Conception";
    public static final String name = "Conception";
    public static final String VERSION = "0.0.3h";
    public static RINMAIN instance;
    public static Configuration config;

    /**
     * The loader fills this with the client or the server class named here, depending on the side
     * it runs on.
     */
    @SidedProxy(clientSide = "de.garvador.korinrpg.BasisClientProxy", serverSide = "de.garvador.korinrpg.BasisCommonProxy")
    public static BasisCommonProxy proxy;
    public static BasisClientProxy proxyclient;

    

    /**
     * Keeps the instance the loader constructs reachable through the static field.
     */
    public RINMAIN() {
        	instance = this;
    }

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent preEvent){
        // Assigned first so it is already set when ConfigurationMoD.loadConfig runs next.
        config = new Configuration(preEvent.getSuggestedConfigurationFile());
        ConfigurationMoD.loadConfig();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event){
        new ItemRegistry();
        new BlockRegistry();
        // Ids past the vanilla enchantments (0 to 62).
        new EnchantmentMaxStamina(100, 2);
        new EnchantmentStaminaRegen(101, 2);
        new EnchantmentOverloadreduction(102, 2);
        // Packets are registered here in init, before any player can join, since RINPlayer sends
        // sync messages through PacketDispatcher.
        MinecraftForge.EVENT_BUS.register(new RINEventHandler());
        PacketDispatcher.registerPackets();

    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent postEvent){
        // InterfaceGUI relies on client-only classes, so it is created and registered only when
        // the effective side is the client.
        if (FMLCommonHandler.instance().getEffectiveSide().isClient()) {
            MinecraftForge.EVENT_BUS.register(new InterfaceGUI(Minecraft.func_71410_x()));
        }
    }

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event){
        // Registered each time a server starts, so the command is available on every server.
        event.registerServerCommand(new CommandReset());
    }

}
