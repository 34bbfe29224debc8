/*
 * Keeps per-player pools of red, blue, black and white heart points plus an armour value as a
 * Forge extended property, saved to and loaded from an NBT sub-tag named RIN_PROP_NAME. On the
 * server, onhurtPlayer spends incoming damage from the white, black and blue pools in that order
 * before red, and any hit the black pool takes triggers explose. onUpdate does its work once every
 * 20 calls: it copies vanilla armour and health into the property and slowly turns white points
 * into red maximum health through an attribute modifier. Nearly every change is followed by a
 * SyncPlayerPropsMessage to the owning player, and the cast to EntityPlayerMP means these paths
 * need a server-side player.
 */
package de.garvador.korinrpg.Helper.NBT;

import de.garvador.korinrpg.ConfigurationMoD;
import de.garvador.korinrpg.Helper.Network.PacketDispatcher;
import de.garvador.korinrpg.Helper.Network.SyncPlayerPropsMessage;

import java.util.List;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;

public class RINPlayer extends RINPlayerBase implements IExtendedEntityProperties {
	
    /**
     * Serves as both the key used by register and get and the name of the NBT sub-tag. If it is
     * renamed, loadNBTData finds no tag in existing saves and keeps the current values.
     */
    public final static String RIN_PROP_NAME = "RINPlayer";

    /* Variables */
    private final EntityPlayer player;
	/**
	 * Counts onUpdate calls; updateTimer resets it at 20, so the periodic work runs on every
	 * twentieth call.
	 */
	private int timer;
	/**
	 * Counts the 20-call passes during which white points exist. It is reset when the player is
	 * hurt, when white points are added, and after each white-to-red conversion.
	 */
	private int whitestate;
			
	public RINPlayer(EntityPlayer player){
		this.player = player;
		
		
	}
	/**
	 * Must run for a player before get is used, since get only casts whatever is stored under
	 * RIN_PROP_NAME.
	 */
	public static final void register(EntityPlayer player) {
        player.registerExtendedProperties(RINPlayer.RIN_PROP_NAME, new RINPlayer(player));
        
        }
	public static final RINPlayer get(EntityPlayer player){
		
		return (RINPlayer) player.getExtendedProperties(RIN_PROP_NAME);
		
	}
	    public void copy(RINPlayer props) {
		   // Wenn Der Player Respawned
	      
	    }

	    /** Gets called when Minecraft saves the enitity this property is registered to. */
	    @Override
	    public void saveNBTData(NBTTagCompound compound) 
	    {
	        // Create a new tag, because every property has its own tag, and we don't want to override anything
	        // with our tag name or something.
	        NBTTagCompound properties = new NBTTagCompound();
	       
	        properties.func_74776_a("Redhealth", this.getRedhealth());
	        properties.func_74776_a("Redmaxhealth", this.getRedmaxhealth());
	        properties.func_74776_a("Bluehealth", this.getBluehealth());
	        properties.func_74776_a("Bluemaxhealth", this.getBluemaxhealth());
	        properties.func_74776_a("Blackhealth", this.getBlackhealth());
	        properties.func_74776_a("Blackmaxhealth", this.getBlackmaxhealth());
	        properties.func_74776_a("Whitehealth", this.getWhitehealth());
	        properties.func_74776_a("Whitemaxhealth", this.getWhitemaxhealth());
	        // Armour is written with the int setter and read back with the int getter in
	        // loadNBTData, while every heart value uses the float pair.
	        properties.func_74768_a("Armour", this.getArmour());
	        
	        // Lastly, we're adding our new payload tag (with our data) to the main tag (the one save by Minecraft). 
	        compound.func_74782_a(RIN_PROP_NAME, properties);
	    }

	    /** Gets called when Minecraft loads the enitity this property is registered to. */
	    @Override
	    public void loadNBTData(NBTTagCompound compound) 
	    {
	        // Again, here we store our own tag inside the main tag, so we're not directly loading from the main tag (compound).
	        NBTTagCompound properties = (NBTTagCompound) compound.func_74781_a(RIN_PROP_NAME);
	        // A compound without this sub-tag leaves all values as they are.
	        if (properties == null) return;
	        
	        // And here we load the key data.
	        this.setRedhealth(properties.func_74760_g("Redhealth"));
	        this.setRedmaxhealth(properties.func_74760_g("Redmaxhealth"));
	        this.setBluehealth(properties.func_74760_g("Bluehealth"));
	        this.setBluemaxhealth(properties.func_74760_g("Bluemaxhealth"));
	        this.setBlackhealth(properties.func_74760_g("Blackhealth"));
	        this.setBlackmaxhealth(properties.func_74760_g("Blackmaxhealth"));
	        this.setWhitehealth(properties.func_74760_g("Whitehealth"));
	        this.setWhitemaxhealth(properties.func_74760_g("Whitemaxhealth"));
	        this.setArmour(properties.func_74762_e("Armour"));
	        
	    }

	    /** Gets called on entity spawn */
	    @Override
	    public void init(Entity entity, World world) 
	    {
	    	
	        	// Red maximum counts only the extra on top of vanilla health (the overlay adds 20
	        	// to it), so spawning starts with no bonus.
	        	this.setRedmaxhealth(0);
	        	this.setRedhealth(0);
	    }
	    /**
	     * Returns false when a non-red pool absorbs the whole hit and true once control reaches
	     * the red step. Example: white 3, blue 4, damage 5 leaves white 0 with 2 damage carried;
	     * the empty black pool is skipped; blue drops to 2 and the method returns false. Each
	     * pool's maximum is set to what remains, so lost points leave no empty slots.
	     */
	    public boolean onhurtPlayer (float damage) {
	    	float remaining = 0;
	    	// Any hit restarts the white-to-red conversion count.
	    	whitestate = 0;
	    	if(getWhitehealth()!= 0){							// Weiß Herz = 0??
	    		remaining = getWhitehealth() - damage;
	    		// A pool that covers the hit keeps what is left; a carry below 1 is stopped by
	    		// the damage >= 1 checks.
	    		if (remaining >= 0){							// nein positive Zahl??
	    			this.setWhitehealth(remaining);
	    			this.setWhitemaxhealth(remaining);
	    			PacketDispatcher.sendTo(new SyncPlayerPropsMessage(this.player),(EntityPlayerMP)this.player);
	    			return false;
	    		} else {
	    			this.setWhitehealth(0);
	    			this.setWhitemaxhealth(0);
	    			PacketDispatcher.sendTo(new SyncPlayerPropsMessage(this.player),(EntityPlayerMP)this.player);
	    			damage = remaining*-1;
	    		}
	    	}
	    		// Black absorbs next, and every hit it takes calls explose, whether the pool
	    		// covers the rest of the damage or is emptied.
	    		if(getBlackhealth()!= 0 && damage >= 1){						// Schwarz Herz = 0??
		    		remaining = getBlackhealth() - damage;
		    		if (remaining >= 0){							// nein positive Zahl??
		    			this.setBlackhealth(remaining);
		    			this.setBlackmaxhealth(remaining);
		    			PacketDispatcher.sendTo(new SyncPlayerPropsMessage(this.player),(EntityPlayerMP)this.player);
		    			this.explose();
		    			return false;
		    		} else {
		    			this.setBlackhealth(0);
		    			this.setBlackmaxhealth(0);
		    			PacketDispatcher.sendTo(new SyncPlayerPropsMessage(this.player),(EntityPlayerMP)this.player);
		    			this.explose();
		    			damage = remaining*-1;
		    		}
	    
	    }
		    		if(getBluehealth()!= 0 && damage >= 1){						// blau Herz = 0??
			    		remaining = getBluehealth() - damage;
			    		if (remaining >= 0){							// nein positive Zahl??
			    			this.setBluehealth(remaining);
			    			this.setBluemaxhealth(remaining);
			    			PacketDispatcher.sendTo(new SyncPlayerPropsMessage(this.player),(EntityPlayerMP)this.player);
			    			return false;
			    		} else {
			    			this.setBluehealth(0);
			    			this.setBluemaxhealth(0);
			    			PacketDispatcher.sendTo(new SyncPlayerPropsMessage(this.player),(EntityPlayerMP)this.player);
			    			damage = remaining*-1;
			    		}
		    		}
		    		   // Red stores the new value only when at least 1 point would remain;
		    		   // otherwise it is left as it is, and onUpdate later copies vanilla health
		    		   // back into it. Both outcomes return true.
		    		   if(getRedhealth()!= 0 && damage >= 1){						// rot Herz = 0??
				    		remaining = getRedhealth() - damage;
				    		if (remaining >= 1){							//Irgendwie von den Roten Herzen bleibt übrig
				    			this.setRedhealth(remaining);
				    			PacketDispatcher.sendTo(new SyncPlayerPropsMessage(this.player),(EntityPlayerMP)this.player);
				    		}
				    		 PacketDispatcher.sendTo(new SyncPlayerPropsMessage(this.player),(EntityPlayerMP)this.player);
				    		return true;
		    	    } else {
		    	    	// Reached when red is empty or the carried damage is below 1.
		    	    	PacketDispatcher.sendTo(new SyncPlayerPropsMessage(this.player),(EntityPlayerMP)this.player);
		    	    	return true;
				 	    	}
				    	
	    		
	    	}
	    /**
	     * Without the entity config flag, deals 10 damage to every living entity except the player
	     * inside a box reaching 4 blocks each way from the truncated position. With the flag, it
	     * calls the world with strength 4 at the exact position and passes explosionbreakblock as
	     * the block-breaking flag.
	     */
	    private void explose(){
	    	if (!ConfigurationMoD.explosionbreakEntitys){
	    		int r  = 4;
	    		int x = (int) player.field_70165_t;
	    		int y = (int) player.field_70163_u;
	    		int z = (int) player.field_70161_v;
	    		
	    		List entities =	player.field_70170_p.func_72872_a(EntityLivingBase.class , AxisAlignedBB.func_72330_a(x-r, y-r, z-r, x+r, y+r, z+r));
	    		if (entities.size() != 0){
	    			// The index is 1-based, so get uses index-1 and the loop visits each list
	    			// entry once.
	    			int index = 1;
	    			while(entities.size()>=index)
	    			{
	    				EntityLivingBase entity = (EntityLivingBase)entities.get(index-1);
	    				if (entity != this.player){
	    				entity.func_70097_a(DamageSource.field_76377_j, 10);
	    				}
	    				index++;
	    				
	    			}
	    		}
	    	}else {
	    		
	    		player.field_70170_p.func_72876_a(player, player.field_70165_t, player.field_70163_u, player.field_70161_v, 4, ConfigurationMoD.explosionbreakblock);
	    		
	    		
	    	
	    	}
    	}
	         public void onUpdate() 
	         {
	       
	        	 // The timer advances on every call, client or server, but the checks run only on
	        	 // the non-remote side and only on every 20th call.
	        	 if ( this.updateTimer() && (!this.player.field_70170_p.field_72995_K) ){
	        		
	        		 // The inventory's armour total is compared with the stored value, so a sync
	        		 // is sent only when it changes.
	        		 if(this.getArmour() !=  this.player.field_71071_by.func_70430_l()) //Rechnet die Armourpunkte neu
	        		 {
	        			 this.setArmour(this.player.field_71071_by.func_70430_l());
	        			 
	        			 PacketDispatcher.sendTo(new SyncPlayerPropsMessage(this.player),(EntityPlayerMP)this.player);
	        		 } 
		        	
	        		 if(this.getWhitehealth() !=  0){
	        			 // Runs once per 20-call pass while any white points remain, so
	        			 // WHITEHEART_TIME counts passes, not calls; a value of 3 means 60 calls.
	        			 this.updatewhitestate();
	        			 PacketDispatcher.sendTo(new SyncPlayerPropsMessage(this.player),(EntityPlayerMP)this.player);
	        		 }
	        		 
	        		// Red health mirrors vanilla health on each pass, which also corrects the red
	        		// value that onhurtPlayer leaves untouched when less than 1 would remain.
	        		if(this.getRedhealth() !=  this.player.func_110143_aJ()) 
	        		// Bin ich Heil? //Vanillaweise updaten?
	        		{
	        			
	        			this.setRedhealth(this.player.func_110143_aJ());
	        			PacketDispatcher.sendTo(new SyncPlayerPropsMessage(this.player),(EntityPlayerMP)this.player);

	        		}	        		
	        		 
	         }
	        	
	        	 
	         }
	        
	           // Setzt den Maximalleben-Modifier anhand der roten Maximalherzen
	         
	         private void updateHearts ()
	         {
	        	 // Removing before applying keeps a single modifier under this fixed UUID, and its
	        	 // amount is the current red maximum.
	        	 IAttributeInstance healthAttribute = this.player.func_110148_a(SharedMonsterAttributes.field_111267_a);
	        	 AttributeModifier moras = (new AttributeModifier(UUID.fromString("B9766C51-9566-4402-BC1F-2EE2A276D836"), "Moras Health Boost", this.getRedmaxhealth(), 0)).func_111168_a(true);
	        	 healthAttribute.func_111124_b(moras);
	        	 healthAttribute.func_111121_a(moras);
			       PacketDispatcher.sendTo(new SyncPlayerPropsMessage(this.player),(EntityPlayerMP)this.player);
	         }
	         private void updatewhitestate (){
	        	 this.whitestate++;
	        	 // A single white point never converts, and the counter keeps rising until more
	        	 // white is added. Example: white 5 becomes red maximum +2 and white 3 after one
	        	 // conversion.
	        	 if (this.whitestate >= ConfigurationMoD.WHITEHEART_TIME && this.getWhitehealth() >= 2 )
	        	 {
	        		 this.setRedmaxhealth(this.getRedmaxhealth() + 2);
	        		 this.setWhitehealth(this.getWhitehealth()-2);
	        		 this.setWhitemaxhealth(this.getWhitemaxhealth()-2);
	        		 this.updateHearts();
	        		 PacketDispatcher.sendTo(new SyncPlayerPropsMessage(this.player),(EntityPlayerMP)this.player);
	        		 this.whitestate = 0;
	        	 }
	         }
	        
	         /**
	          * Returns true on calls 20, 40, 60 and so on, and false otherwise.
	          */
	         private boolean updateTimer(){
	        	 this.timer++;
	        	 
	        	if( this.timer >= 20) // Cooldown von 20 Ticks
	        	{
	        		this.timer = 0;
	        		
	        		return true;
	        		
	        	}
	        	else {
	        		
	        		return false;
	        	}
	        		
	        	
	        }
	         
			/**
			 * Types 1 to 6 add one or two points to the blue, black or white pool and to its
			 * maximum. Types 7 and 8 add one or two red points only while MAXHEARTS*2 exceeds the
			 * player's vanilla maximum health. Any other type changes nothing.
			 */
			public void addHeart (int type)
	         {
	        	 switch(type) {
	        	 case 1:
	        		 this.setBluemaxhealth(this.getBluemaxhealth()+ 1);
	        		 this.setBluehealth(this.getBluehealth()+ 1);
	        		 PacketDispatcher.sendTo(new SyncPlayerPropsMessage(this.player),(EntityPlayerMP)this.player);
	        		 break;
	        	 case 2:
	        		 this.setBluemaxhealth(this.getBluemaxhealth()+ 2);
	        		 this.setBluehealth(this.getBluehealth()+ 2);
	        		 PacketDispatcher.sendTo(new SyncPlayerPropsMessage(this.player),(EntityPlayerMP)this.player);
	        		 break;
	        	 case 3:
	           		 this.setBlackmaxhealth(this.getBlackmaxhealth()+ 1);
	        		 this.setBlackhealth(this.getBlackhealth()+ 1);
	        		 PacketDispatcher.sendTo(new SyncPlayerPropsMessage(this.player),(EntityPlayerMP)this.player);
	        		 break;
	        	 case 4:
	           		 this.setBlackmaxhealth(this.getBlackmaxhealth()+ 2);
	        		 this.setBlackhealth(this.getBlackhealth()+ 2);
	        		 PacketDispatcher.sendTo(new SyncPlayerPropsMessage(this.player),(EntityPlayerMP)this.player);
	        		 break;
	        	 case 5:
	           		 this.whitestate = 0;
	           		 this.setWhitemaxhealth(this.getWhitemaxhealth()+ 1);
	        		 this.setWhitehealth(this.getWhitehealth()+ 1);
	        		 PacketDispatcher.sendTo(new SyncPlayerPropsMessage(this.player),(EntityPlayerMP)this.player);
	        		 break;
	        	 case 6:
	           		 this.whitestate = 0;
	           		 this.setWhitemaxhealth(this.getWhitemaxhealth()+ 2);
	        		 this.setWhitehealth(this.getWhitehealth()+ 2);
	        		 PacketDispatcher.sendTo(new SyncPlayerPropsMessage(this.player),(EntityPlayerMP)this.player);
	        		 break;
	        	 // When the cap is reached no break runs, so control falls into case 8; its
	        	 // identical check also fails, so nothing changes.
	        	 case 7: 	if((ConfigurationMoD.MAXHEARTS*2.0) > this.player.func_110138_aP())
        		 			{
	        		 		this.setRedmaxhealth(this.getRedmaxhealth()+ 1);
        		 			this.setRedhealth(this.getRedhealth()+ 1);
        		 			this.updateHearts();
        		 			PacketDispatcher.sendTo(new SyncPlayerPropsMessage(this.player),(EntityPlayerMP)this.player);
	        		 		break;
        				}
	        		 	
	        	 case 8: 	if((ConfigurationMoD.MAXHEARTS*2.0) > this.player.func_110138_aP())
        		 			{
	        			 	this.setRedmaxhealth(this.getRedmaxhealth()+ 2);
    		 				this.setRedhealth(this.getRedhealth()+ 2);
    		 				this.updateHearts();
    		 				PacketDispatcher.sendTo(new SyncPlayerPropsMessage(this.player),(EntityPlayerMP)this.player);
	   		  			}
	        		 	break;
	        	

		       
	         }
	           
	           
	         }
	       
	         
	         
	
	
}
