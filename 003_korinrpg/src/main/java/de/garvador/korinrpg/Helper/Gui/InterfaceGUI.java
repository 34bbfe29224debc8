/*
 * Draws extra heart icons for the blue, black and white pools in the local player's RINPlayer
 * data, at the bottom of the screen to the right of centre. All drawing happens in the chat
 * overlay handler at highest priority; the Pre handler is empty. Icons wrap at ten per row. The
 * whole block moves up 10 pixels for each step of red max health from 20 to 80.
 */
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

public class InterfaceGUI extends GuiScreen {
	/** The Minecraft instance */
	private Minecraft mc;

	private static final ResourceLocation texturepathBars = new ResourceLocation(
			"boihm:textures/gui/mana_bar2.png");

	public InterfaceGUI(Minecraft mc) {
		this.mc = mc;
	}

	@SubscribeEvent(priority = EventPriority.HIGH)
	public void onRenderOverlay(RenderGameOverlayEvent.Pre event) {

	}

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void onRenderOverlay(RenderGameOverlayEvent.Chat event) {
		if (ConfigurationMoD.renderhealthbar) return; 
		RINPlayer rins = RINPlayer.get(mc.field_71439_g);
		ScaledResolution res = new ScaledResolution(mc, mc.field_71443_c,
				mc.field_71440_d);
		int sw = res.func_78326_a();
		int sh = res.func_78328_b();
		int xPos = sw / 2;
		int yPos = sh;

		 // HEALTHBAR
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		mc.func_110434_K().func_110577_a(texturepathBars);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

		if (!mc.field_71439_g.field_71075_bZ.field_75098_d) {
			// Red max minus the other pools' max values, plus 20. Each threshold 20, 30, ... 80
			// that it meets raises the bar 10 pixels. For example, maxred 35 meets two thresholds
			// and gives armorbarhight -40.
			int maxred = (int) (rins.getRedmaxhealth() - rins.getBlackmaxhealth()
					- rins.getBluemaxhealth() - rins.getWhitemaxhealth()) + 20;
			int maxblue = (int) rins.getBluemaxhealth();
			int cblue = (int) rins.getBluehealth();
			int maxblack = (int) rins.getBlackmaxhealth();
			int cblack = (int) rins.getBlackhealth();
			int maxwhite = (int) rins.getWhitemaxhealth();
			int cwhite = (int) rins.getWhitehealth();
			// One icon per two points of the blue, black and white max values. The i <= maxhearts
			// test below visits one position more than this count.
			int maxhearts = (maxblue + maxblack + maxwhite) / 2;

			int renderhight = -30;
			int armorbarhight = -20;
			int renderwidte = 0;
			int rendindex = 0;
			float cyellow = mc.field_71439_g.func_110139_bj();
			maxhearts += cyellow;
			if (!ConfigurationMoD.modthinkersContruct) {
				if (maxred >= 20)
					armorbarhight -= 10;
				if (maxred >= 30)
					armorbarhight -= 10;
				if (maxred >= 40)
					armorbarhight -= 10;
				if (maxred >= 50)
					armorbarhight -= 10;
				if (maxred >= 60)
					armorbarhight -= 10;
				if (maxred >= 70)
					armorbarhight -= 10;
				if (maxred >= 80)
					armorbarhight -= 10;
			}

			// renderwidte steps by ten at i = 10, 20, ..., so the column restarts. i = 0 and i =
			// 10 both land at xPos + 108, and i = 9 lands at xPos + 180. renderhight also grows by
			// 10 at those points, so each new row sits 10 pixels higher.
			for (int i = 0; i <= (maxhearts); i++) {

				if (i > ((renderhight) - 1))
					renderhight += 10;
				if (i >= (10 + renderwidte))
					renderwidte += 10;

				int renderpos = xPos - -100 + (i + 1 - renderwidte) * 8;

				// Pools are used up in order blue, black, white. An icon spends two points and
				// takes the full sprite (index 3); when only one point is left it takes the half
				// sprite (index 4). For example, cblue 3 gives one full icon and then one half
				// icon.
				if (cblue != 0) {
					cblue--;
					if (cblue >= 1) {
						rendindex = 3;
						cblue--;
					} else
						rendindex = 4;
					// The cell at u 0 is drawn first. The cell at u = rendindex * 9 of the 9x9
					// grid is drawn over it.
					this.func_73729_b(renderpos, yPos - 28 - renderhight
							+ armorbarhight, 0, 0, 9, 9);
					this.func_73729_b(renderpos, yPos - 28 - renderhight
							+ armorbarhight, 0 + rendindex * 9, 0, 9, 9);
				} else if (cblack != 0) {
					cblack--;
					if (cblack >= 1) {
						rendindex = 5;
						cblack--;
					} else
						rendindex = 6;
					this.func_73729_b(renderpos, yPos - 28 - renderhight
							+ armorbarhight, 0, 0, 9, 9);
					this.func_73729_b(renderpos, yPos - 28 - renderhight
							+ armorbarhight, 0 + rendindex * 9, 0, 9, 9);
				} else if (cwhite != 0) {
					cwhite--;
					if (cwhite >= 1) {
						rendindex = 7;
						cwhite--;
					} else
						rendindex = 8;
					this.func_73729_b(renderpos, yPos - 28 - renderhight
							+ armorbarhight, 0, 0, 9, 9);
					this.func_73729_b(renderpos, yPos - 28 - renderhight
							+ armorbarhight, 0 + rendindex * 9, 0, 9, 9);
				}
			}
		}

	}
}
