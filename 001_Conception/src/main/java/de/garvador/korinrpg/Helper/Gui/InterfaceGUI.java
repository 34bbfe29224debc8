/*
 * Listens for overlay render events and draws extra heart rows (blue, black, white) and an
 * optional armour bar from the player's RINPlayer data. When modthinkersContruct is on and
 * renderhealthbar is off, it also hides the vanilla armour element. The class extends GuiScreen
 * only to draw texture regions from one sprite sheet, which is bound before each pass.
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
	/**
	 * Supplies the player, the screen size and the texture manager for every draw.
	 */
	private Minecraft mc;
	private static final ResourceLocation texturepathBars = new ResourceLocation("boihm:textures/gui/mana_bar2.png");

	public InterfaceGUI(Minecraft mc) {
		this.mc = mc;
	}

	@SubscribeEvent(priority = EventPriority.HIGH)
	public void onRenderOverlay(RenderGameOverlayEvent.Pre event) {

		// At HIGH priority this runs before normal-priority listeners of the same event.
		if (ConfigurationMoD.modthinkersContruct && !ConfigurationMoD.renderhealthbar
				&& event.type == RenderGameOverlayEvent.ElementType.ARMOR) {
			event.setCanceled(true);
		}
	}

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void onRenderOverlay(RenderGameOverlayEvent.Chat event) {

		if (!ConfigurationMoD.renderhealthbar) {
			RINPlayer rins = RINPlayer.get(mc.field_71439_g);

			ScaledResolution res = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
			int sw = res.func_78326_a();
			int sh = res.func_78328_b();
			int xPos = sw / 2;
			int yPos = sh;

			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			mc.func_110434_K().func_110577_a(texturepathBars);

			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

			// Nothing is drawn while this player capability flag is set.
			if (mc.field_71439_g.field_71075_bZ.field_75098_d) {
			} else {
				// Red maximum minus the other three maxima, plus 20; for example, red 40, blue 4,
				// black 0 and white 2 gives 54.
				int maxred = (int) (rins.getRedmaxhealth() - rins.getBlackmaxhealth() - rins.getBluemaxhealth()
						- rins.getWhitemaxhealth()) + 20;

				int maxblue = (int) rins.getBluemaxhealth();
				int cblue = (int) rins.getBluehealth();
				int maxblack = (int) rins.getBlackmaxhealth();
				int cblack = (int) rins.getBlackhealth();
				int maxwhite = (int) rins.getWhitemaxhealth();
				int cwhite = (int) rins.getWhitehealth();
				// Each icon holds two points, so the slot count is half the coloured total, plus
				// half the yellow value.
				int maxhearts = (maxblue + maxblack + maxwhite) / 2;

				int renderhight = 10;
				int armorbarhight = -20;
				int renderwidte = 0;
				int rendindex = 0;
				float cyellow = mc.field_71439_g.func_110139_bj();
				// The cast comes before the division, so a yellow value of 5.5 adds 2.
				maxhearts += (int) cyellow / 2;

				if (!ConfigurationMoD.modthinkersContruct) {

					// Each threshold reached raises the bars by 10 pixels; with maxred 54, four
					// thresholds move armorbarhight from -20 to -60.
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

				// Runs maxhearts + 1 times, ten icons per row. At i=12, renderhight is 20 and
				// renderwidte is 10, so renderpos = xPos-99+3*8 = xPos-75.
				for (int i = 0; i <= maxhearts; i++) {
					if (i > (renderhight - 1)) {
						renderhight += 10;
					}

					if (i >= 10 + renderwidte) {

						renderwidte += 10;
					}

					int renderpos = (xPos - 99) + ((i + 1 - renderwidte) * 8);

					// Colours are consumed in order: blue, then black, then white. An icon takes
					// two points for a full sprite (3) or the last point for a half sprite (4).
					// The frame at u=0 is drawn under it.
					if (cblue != 0) {

						cblue--;
						if (cblue >= 1) {
							cblue--;
							rendindex = 3;
						} else {
							rendindex = 4;
						}

						this.func_73729_b(renderpos, (yPos - 28) - renderhight + armorbarhight, 0, 0, 9, 9);
						this.func_73729_b(renderpos, (yPos - 28) - renderhight + armorbarhight, 0 + rendindex * 9, 0, 9,
								9);

					} else if (cblack != 0) {

						cblack--;
						if (cblack >= 1) {
							cblack--;
							rendindex = 5;
						} else {
							rendindex = 6;
						}

						this.func_73729_b(renderpos, (yPos - 28) - renderhight + armorbarhight, 0, 0, 9, 9);
						this.func_73729_b(renderpos, (yPos - 28) - renderhight + armorbarhight, 0 + rendindex * 9, 0, 9,
								9);


					} else if (cwhite != 0) {

						cwhite--;
						if (cwhite >= 1) {
							cwhite--;
							rendindex = 7;
						} else {
							rendindex = 8;
						}

						this.func_73729_b(renderpos, (yPos - 28) - renderhight + armorbarhight, 0, 0, 9, 9);
						this.func_73729_b(renderpos, (yPos - 28) - renderhight + armorbarhight, 0 + rendindex * 9, 0, 9,
								9);

					}
				}
				
				System.out.println("mod "+ConfigurationMoD.renderarmorbar);
				
				if(ConfigurationMoD.modthinkersContruct)
				{
					double ar=rins.getArmour();
						
					if(ar!=0)
					{
						// A value of 20 fills 80 pixels, so 10 fills 40; the background strip is
						// 81 wide.
						double armour=(ar / 20) * 80;//armor
					
						if(ConfigurationMoD.renderArmourbarBackground)
						{
							this.func_73729_b(xPos - 91, (yPos - 40) - renderhight, 0, 20, 81,10);
						}
						this.func_73729_b(xPos - 91, (yPos - 40) - renderhight, 0, 10, (int) armour,10);
					}
				}
		}
	}

}

}
