/*
 * Replaces the vanilla heart and armour display with a layered one read from RINPlayer, through
 * two Forge overlay handlers that act only while ConfigurationMoD.renderhealthbar is false. The
 * Pre handler cancels the vanilla ARMOR element. The Chat handler binds mana_bar2.png and draws
 * heart icons row by row from the red, blue, black and white pools plus cyellow, then an armour
 * bar above the top row.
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

public class InterfaceGUI  extends GuiScreen
{
		private Minecraft mc;
		private static final ResourceLocation texturepathBars = new ResourceLocation(
		"boihm:textures/gui/mana_bar2.png");
        
		@SuppressWarnings("unused")
		public InterfaceGUI(Minecraft mc){
			this.mc=mc;
		}
		
		
        @SubscribeEvent(priority = EventPriority.HIGH)
        public void onRenderOverlay(RenderGameOverlayEvent.Pre event) {
        	  if (!ConfigurationMoD.renderhealthbar){
        		  if(event.type == RenderGameOverlayEvent.ElementType.ARMOR){        	
        			  event.setCanceled(true);
        		  }
        	  }
        	  
          
        }
      @SubscribeEvent(priority = EventPriority.HIGHEST)
        public void onRenderOverlay(RenderGameOverlayEvent.Chat event) {
    	  if (!ConfigurationMoD.renderhealthbar){
    		  RINPlayer rins =  RINPlayer.get(this.mc.field_71439_g);
    		 
    		  
    	
    	        ScaledResolution res = new ScaledResolution(this.mc, this.mc.field_71443_c, this.mc.field_71440_d);
    	        int sw = res.func_78326_a();
    	        int sh = res.func_78328_b();
    	        int xPos = sw / 2;
    	        int yPos = sh ;
    	        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    	        this.mc.func_110434_K().func_110577_a(texturepathBars);
    	        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    		     
    		    // The +20 is a fixed base added to the stored red bonus, so a bonus of 4 gives
    		    // maxred 24, which is 12 icons.
    		    int maxred=(int) rins.getRedmaxhealth()+20;
    		    int cred=(int) rins.getRedhealth();
    		    
    		    if(ConfigurationMoD.modthinkersContruct){
    		    	maxred=20;
    		    	cred=20;
    		    }
    		    
    		    int maxblue= (int) rins.getBluemaxhealth();
    		    int cblue=(int) rins.getBluehealth();
    		    int maxblack= (int)rins.getBlackmaxhealth();
    		    int cblack= (int)rins.getBlackhealth();
    		    int maxwhite= (int)rins.getWhitemaxhealth();
    		    int cwhite= (int)rins.getWhitehealth();
    		    
    		    // Pool values count halves, so the icon count is the summed maximums halved with
    		    // integer division; red 24 and blue 3 give 27/2 = 13 icons.
    		    int maxhearts = (maxred+maxblue+maxblack+maxwhite)/2;
    		    int renderhight = 10;
    		    int renderwidte = 0;
    		    int rendindex =0;
    		    
    		    float cyellow =mc.field_71439_g.func_110139_bj();
    		    
    		    
    		    // cyellow is added both to cred, where it is spent as red, and to the icon count.
    		    cred+=(int)cyellow;
    		    maxhearts+=(int)cyellow;
    		    
    		    if(!this.mc.field_71439_g.field_71075_bZ.field_75098_d){
    		    	    		    
    		    	// Icons run ten per row, since renderwidte is 10 times the row index and
    		    	// renderhight 10 times the row number. So i = 12 lands at x =
    		    	// xPos-99+(12+1-10)*8 = xPos-75 and y = sh-29-20, one row above the first.
    		    	for(int i = 0;i< maxhearts;i=i+1) {
    		    		
    		    		if (i>renderhight-1) 
    		    		{renderhight += 10; }
    		    		if (i >= 10+renderwidte) 
    		    		{renderwidte +=10;}
    		    		
    		    		int renderpos = xPos - 99 + (i +1 -renderwidte)*8 ;
    		    		
    		    		 // Each icon takes from the first non-zero pool in the order red, blue,
    		    		 // black, white. The pre-decrement plus the second decrement take 2 for a
    		    		 // full icon, and a last single unit takes 1 and picks the half icon;
    		    		 // cblue = 3 gives full (3 to 1), then half (1 to 0).
    		    		 if (cred!=0){
    		    			 if (--cred>=1){
    		    				 rendindex =1;
    		    				 cred--; 
    		    			 }else {
    		    				 //half
    		    				 rendindex =2;
    		    			 }
    		
    		    		} else if(cblue!=0){
    		    		 if (--cblue>=1){
    		    			 rendindex =3;
	    				 	 cblue--; 
    		    		 }else {
	    				 //half
	    				 rendindex =4;
    		    		 }
    		    		 // The cell at offset 0 is drawn first as a backdrop, and the rendindex*9
    		    		 // cell is then laid over the same spot.
    		    		 func_73729_b(renderpos,yPos-29-renderhight,0,0,9,9);
    		    		 func_73729_b(renderpos,yPos-29-renderhight,0+rendindex*9,0,9,9);
    		    			
    		    		} else if(cblack!=0){
    		    		 if (--cblack>=1){
    		    			 rendindex =5;
      				 	 cblack--; 
    		    		 }else {
      				 //half
    		    			 rendindex =6;
    		    		 }
    		    		 func_73729_b(renderpos,yPos-29-renderhight,0,0,9,9);
       		    		func_73729_b(renderpos,yPos-29-renderhight,0+rendindex*9,0,9,9);
    		    		} else if(cwhite!=0){
    		    		 if (--cwhite>=1){
    		    			 rendindex =7;
      				 	 	cwhite--; 
    		    		 }else {
      				 //half
    		    			 rendindex =8;
    		    		 }
    		    		 func_73729_b(renderpos,yPos-29-renderhight,0,0,9,9);
       		    		func_73729_b(renderpos,yPos-29-renderhight,0+rendindex*9,0,9,9);
    		    		}
    		    		 
    		    												
    		    	}	
    
    				// ar scales out of 20 to 80 pixels, so ar = 10 gives 40. The bar uses
    				// renderhight as the loop left it, so it sits 11 pixels above the highest
    				// heart row.
    				double ar = this.mc.field_71439_g.func_70658_aO();
    					if(ar!=0)
    					{
    						double armour =ar/20*80;
    						
    						if(ConfigurationMoD.renderArmourbarBackground) {
    	    					func_73729_b(xPos - 91,yPos-40-renderhight,0,20,81,10);	
    	    				}
    						func_73729_b( xPos - 91,yPos-40-renderhight,0,10,(int)armour,10);
    					}
    		    		
    	    }		    		 
			}	
        }	
	}
