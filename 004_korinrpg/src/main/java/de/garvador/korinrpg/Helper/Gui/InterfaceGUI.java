/*
 * Draws the player's health as rows of hearts split into red, blue, black and white pools, in
 * place of the vanilla health display. An instance sits on the Forge event bus with two handlers:
 * one cancels the vanilla health and mount-health elements, and the other, on the chat overlay
 * event, reads the pools from RINPlayer and paints hearts from one sprite sheet. Both handlers use
 * the Minecraft instance passed to the constructor.
 */
package de.garvador.korinrpg.Helper.Gui;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import de.garvador.korinrpg.Helper.NBT.RINPlayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

import org.lwjgl.opengl.GL11;

public class InterfaceGUI extends GuiScreen {

    /**
     * Sprite sheet of 9x9 heart cells laid out left to right; its resource domain matches
     * RINMAIN.MODID.
     */
    private static final ResourceLocation texturepathBars = new ResourceLocation("Conception:textures/gui/mana_bar2.png");
    private Minecraft mc;


    public InterfaceGUI(Minecraft mc){
        this.mc = mc;
    }

    /**
     * Cancelling here only hides the vanilla hearts; the replacement is drawn by the chat-event
     * handler below.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public void onRenderOverlay(RenderGameOverlayEvent.Pre event){
        if(event.type == RenderGameOverlayEvent.ElementType.HEALTH || event.type == RenderGameOverlayEvent.ElementType.HEALTHMOUNT){
        event.setCanceled(true);
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onRenderOverlay(RenderGameOverlayEvent.Chat event){
        RINPlayer rins = RINPlayer.get(mc.field_71439_g);

        ScaledResolution res = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
        int sw = res.func_78326_a();
        int sh = res.func_78328_b();

        int xPos = sw / 2;
        int yPos = sh;

        // Colour is set to opaque white so earlier tinting does not colour the sprites, and the
        // sheet must be bound before any draw call in the loop.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        mc.func_110434_K().func_110577_a(texturepathBars);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

/*
 * Texture index (x = index * 9):
 * 0 leer
 * 1 rot
 * 2 rot half
 * 3 blue
 * 4 blue half
 * 5 black
 * 6 black half
 * 7 white
 * 8 white half
 */

        int maxred = (int) rins.getRedmaxhealth();
        int cred = (int) rins.getRedhealth();
        int maxblue = (int) rins.getBluemaxhealth();
        int cblue = (int) rins.getBluehealth();
        int maxblack = (int) rins.getBlackmaxhealth();
        int cblack = (int) rins.getBlackhealth();
        int maxwhite = (int) rins.getWhitemaxhealth();
        int cwhite = (int) rins.getWhitehealth();


        // Two points make one heart, so integer division drops an odd last point: maxima of 20 red
        // plus 3 blue give 11 hearts.
        int maxhearts = (maxred + maxblue + maxblack + maxwhite) / 2;
        int renderhight = 10;
        int renderwidte = 0;
        int rendindex = 0;
        // Each heart slot first gets the empty cell, then at most one filled cell from the first
        // pool with points left, in the order red, blue, black, white.
        for (int i = 0; i < maxhearts; i++) {
            // Every tenth heart starts a new row 10 pixels higher and restarts the x offset: heart
            // 10 lands at xPos - 91, sh - 49, straight above heart 0 at xPos - 91, sh - 39.
            if(i > renderhight - 1){
                renderhight += 10;
            }
            if(i >= 10 + renderwidte){
                renderwidte += 10;
            }
            int renderpos = xPos - 99 + ((i + 1) - renderwidte) * 8;
            func_73729_b(renderpos, yPos - 29 - renderhight, 0, 0, 9, 9);
            if (cred != 0) {
                // Takes one point, then a second if one remains: cred 3 gives a full red heart
                // (cred 1), then a half heart (cred 0), after which blue starts filling.
                if (--cred >= 1) {
                    rendindex = 1;
                    cred--;
                } else rendindex = 2;
                func_73729_b(renderpos, yPos - 29 - renderhight, 0 + (rendindex * 9), 0, 9, 9);
            } else if (cblue != 0) {
                if (--cblue >= 1) {
                    rendindex = 3;
                    cblue--;
                } else rendindex = 4;
                func_73729_b(renderpos, yPos - 29 - renderhight, 0 + (rendindex * 9), 0, 9, 9);
            } else if (cblack != 0) {
                if (--cblack >= 1) {
                    rendindex = 5;
                    cblack--;
                } else rendindex = 6;
                func_73729_b(renderpos, yPos - 29 - renderhight, 0 + (rendindex * 9), 0, 9, 9);
            } else if (cwhite != 0) {
                if (--cwhite >= 1) {
                    rendindex = 7;
                    cwhite--;
                } else rendindex = 8;
                func_73729_b(renderpos, yPos - 29 - renderhight, 0 + (rendindex * 9), 0, 9, 9);
            }
        }
    }

}
