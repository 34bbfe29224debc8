package de.garvador.korinrpg.Helper.Gui;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import de.garvador.korinrpg.ConfigurationMoD;
import de.garvador.korinrpg.Helper.NBT.RINPlayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

import org.lwjgl.opengl.GL11;

/**
 * Overlay event handlers that draw the custom heart rows and armour bar; extends GuiScreen only to
 * use its textured-rectangle drawing.
 */
public class InterfaceGUI extends GuiScreen {

	private Minecraft mc;
	private static final ResourceLocation texturepathBars = new ResourceLocation("boihm:textures/gui/mana_bar2.png");

	public InterfaceGUI(Minecraft mc) {
		this.mc = mc;

	}

	/** Entfernen der Armorbar **/
	@SubscribeEvent(priority = EventPriority.HIGH)
	public void onRenderOverlay(RenderGameOverlayEvent.Pre event) {
		// With the custom bar in use (renderhealthbar false), only the vanilla armour element is
		// cancelled; vanilla hearts still render.
		if (!ConfigurationMoD.renderhealthbar) {
			if (event.type == RenderGameOverlayEvent.ElementType.ARMOR) {
				event.setCanceled(true);
				return;

			}
		}
	}

	/** Set custom Armour and HeartValue **/
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void onRenderOverlay(RenderGameOverlayEvent.Chat event) {
		// Everything below is drawn during the Chat overlay event, only while renderhealthbar is
		// false, using the texture bound a few lines further down.
		if (!ConfigurationMoD.renderhealthbar) {
			RINPlayer rins = RINPlayer.get(mc.field_71439_g);

			// Other variables
			ScaledResolution res = new ScaledResolution(this.mc, this.mc.field_71443_c, this.mc.field_71440_d);
			int sw = res.func_78326_a(); // Bildschirm x
			int sh = res.func_78328_b(); // Bildschirm y
			int xPos = sw / 2;
			int yPos = sh;

			GL11.glColor4f(1F, 1F, 1F, 1.0f);
			mc.func_110434_K().func_110577_a(texturepathBars);

			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F); // Hier werden die emntlichen Herzen gemalt

			// The stored red max holds only the extra over the base 20 points, so 20 is added back
			// here.
			int maxred = (int) rins.getRedmaxhealth() + 20;

			if (ConfigurationMoD.modthinkersContruct) {
				maxred = 20;
			}

			int maxblue = (int) rins.getBluemaxhealth();
			int cblue = (int) rins.getBluehealth();

			int maxblack = (int) rins.getBlackmaxhealth();
			int cblack = (int) rins.getBlackhealth();

			int maxwhite = (int) rins.getWhitemaxhealth();
			int cwhite = (int) rins.getWhitehealth();

			// All values are half-heart points and each icon holds two, e.g. 20 red + 4 blue + 2
			// black = 26 points, giving 13 icons.
			int maxhearts = (maxred + maxblue + maxblack + maxwhite) / 2;

			int renderhight = 10;
			int renderwidte = 0;
			int rendindex = 0;

			float absorption = mc.field_71439_g.func_110139_bj(); // Absorption
																	// amount
																	// of
																	// player,
																	// used for
																	// the
																	// "gold
																	// heart"
																	// effect.
																	// Think
																	// notch
																	// APPLES.
			maxred += (int) absorption;
			// Absorption counts as red and adds one icon for each two points.
			maxhearts += (int) absorption / 2;

			if (!mc.field_71439_g.field_71075_bZ.field_75098_d) { // Nicht malen im
																// Kreativ
																// modus
				for (int i = 0; i < maxhearts; i++) {
					// Rows of ten: icons 0-9 sit 10 px up, icons 10-19 sit 20 px up, and so on.
					if (i > renderhight - 1)
						renderhight += 10; // nach zehn wird einen reihe tiefer
											// gegangen
					if (i >= 10 + renderwidte)
						renderwidte += 10; // sorgt für die Mittigkeit

					// Column = i - renderwidte, so icon 0 lands at xPos - 91 and icon 9 at xPos -
					// 19, 8 px apart; this matches the armour bar's left edge.
					int renderpos = xPos - 99 + ((i + 1 - renderwidte) * 8); // errechnen
																				// der
																				// maximalen
																				// position
																				// in
																				// der
																				// Spalte

					if (maxred != 0) { // rote Herzen werden nur gezählt, nicht gemalt
						// Each icon spends two points of the red maximum: full when two remain,
						// half on a last odd point. Red icons only use up slots and draw nothing,
						// so coloured hearts start after the red row, empty frames included.
						if (--maxred >= 1) {
							rendindex = 1; // normales herz
							maxred--;
						} else {
							rendindex = 2; // Halbes
						}
					} else if (cblue != 0) {
						if (--cblue >= 1) {
							rendindex = 3; // normales herz
							cblue--;
						} else {
							rendindex = 4; // Halbes
						}

						// The empty frame at u=0 is drawn first, then the fill on top at u =
						// rendindex * 9, e.g. a full blue heart uses u=27.
						func_73729_b(renderpos, yPos - 27 - renderhight, 0, 0, 9, 9); // Position
																						// und
																						// Größe
																						// des
																						// (Hinter)herzens
						func_73729_b(renderpos, yPos - 27 - renderhight, 00 + (rendindex * 9), 0, 9, 9);
						// Position und Größe des Gefüllten herzens

					} else if (cblack != 0) {
						if (--cblack >= 1) {
							rendindex = 5;
							cblack--;
						} else {
							rendindex = 6;
						}
						func_73729_b(renderpos, yPos - 27 - renderhight, 0, 0, 9, 9); // Position
																						// und
																						// Größe
																						// des
																						// (Hinter)herzens
						func_73729_b(renderpos, yPos - 27 - renderhight, 00 + (rendindex * 9), 0, 9, 9);
						// Position und Größe des Gefüllten herzens

					} else if (cwhite != 0) {
						if (--cwhite >= 1) {
							rendindex = 7;
							cwhite--;
						} else {
							rendindex = 8;
						}
						func_73729_b(renderpos, yPos - 27 - renderhight, 0, 0, 9, 9); // Position
																						// und
																						// Größe
																						// des
																						// (Hinter)herzens
						func_73729_b(renderpos, yPos - 27 - renderhight, 00 + (rendindex * 9), 0, 9, 9);
						// Position und Größe des Gefüllten herzens

					}

				}

				// Armor
				double armourPoints = rins.getArmour();
				if (armourPoints != 0) {
					// For example, 10 points give 40 px. The bar sits 13 px above the top heart
					// row, so it moves up when extra rows appear.
					double armour = ((armourPoints / 20) * 80); // 0-20 Punkte auf 80 Pixel Breite
					if (ConfigurationMoD.renderArmourbarBackground) {
						func_73729_b(xPos - 91, yPos - 40 - renderhight, 0, 20, 81, 10);// Der
																						// Hintergrund
																						// der
																						// Armorbar

					}
					func_73729_b(xPos - 91, yPos - 40 - renderhight, 0, 10, (int) armour, 10);// die
																								// günfte
																								// stelle
																								// ist
																								// die
																								// breite
																								// der
																								// Armor
																								// bar.
				}

			}
		}

	}
}
