/*
 * Copies each setting from RINMAIN.config into a public static field that the rest of the mod
 * reads directly. loadConfig needs RINMAIN.config to exist and must run before any reader, because
 * until then the booleans are false and the ints are 0. Every call passes the key, the general
 * category and a default, and the int calls also give a lower and an upper bound.
 */
package de.garvador.korinrpg;

import net.minecraftforge.common.config.Configuration;

/**
 * Settings read by the parts, filled from RINMAIN.config. Heart caps count hearts (two points
 * each); WHITEHEART_TIME counts 20 tick cycles.
 */
public class ConfigurationMoD {

	public static boolean renderhealthbar;
	public static boolean modthinkersContruct;
	public static boolean renderarmorbar;
	public static boolean renderArmourbarBackground;
	public static boolean explosionbreakEntitys;
	public static boolean explosionbreakblock;
	public static boolean losewhitehearts;

	/**
	 * A cap of n hearts is 2n health points: HeartPoolsTest sets MAXHEARTS=11 and sees max health
	 * stop at 22.
	 */
	public static int MAXHEARTS;
	public static int MAXHEARTSBLUE;
	public static int MAXHEARTSBLACK;
	public static int MAXHEARTSWHITE;
	public static int MAXHEARTSREDWHITE;
	public static int WHITEHEART_TIME;

	/**
	 * Saves the file back when a setting was missing, so a fresh run writes it with its defaults.
	 */
	public static void loadConfig() {
		Configuration config = RINMAIN.config;
		String general = Configuration.CATEGORY_GENERAL;

		// HeartPoolsTest and OverlayTest assign these fields in the middle of a run and expect the
		// next hit or render to follow them, so readers take the current value each time.
		renderhealthbar = config.getBoolean("renderhealthbar", general, false, "Keep the plain health bar and draw no coloured hearts");
		modthinkersContruct = config.getBoolean("modthinkersContruct", general, false, "Replace the armour bar by the mod's own armour bar");
		renderarmorbar = config.getBoolean("renderarmorbar", general, true, "Draw the armour bar");
		renderArmourbarBackground = config.getBoolean("renderArmourbarBackground", general, true, "Draw the background of the mod's armour bar");
		explosionbreakEntitys = config.getBoolean("explosionbreakEntitys", general, false, "A hit on black hearts makes a world explosion instead of hurting the entities near");
		explosionbreakblock = config.getBoolean("explosionbreakblock", general, false, "That explosion breaks blocks");
		losewhitehearts = config.getBoolean("losewhitehearts", general, true, "On respawn, red hearts made from white hearts are lost");

		MAXHEARTS = config.getInt("MAXHEARTS", general, 20, 10, 100, "Most red hearts");
		MAXHEARTSBLUE = config.getInt("MAXHEARTSBLUE", general, 10, 0, 100, "Most blue hearts");
		MAXHEARTSBLACK = config.getInt("MAXHEARTSBLACK", general, 10, 0, 100, "Most black hearts");
		MAXHEARTSWHITE = config.getInt("MAXHEARTSWHITE", general, 10, 0, 100, "Most white hearts");
		MAXHEARTSREDWHITE = config.getInt("MAXHEARTSREDWHITE", general, 10, 0, 100, "Most red hearts made from white hearts");
		// With WHITEHEART_TIME=2, HeartPoolsTest sees white points turn red only after the second
		// 20-tick cycle, at tick 40.
		WHITEHEART_TIME = config.getInt("WHITEHEART_TIME", general, 30, 1, 10000, "Seconds (20 tick cycles) until a white heart turns red");

		if (config.hasChanged()) {
			config.save();
		}
	}
}
