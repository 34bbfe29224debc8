/*
 * Keeps one player's extra heart pools as Forge extended properties, saves and loads them, and
 * spends them when the player is hurt. register attaches an instance under RIN_PROP_NAME and get
 * looks it up. onhurtPlayer drains white, black, blue, then red. onUpdate, gated to every 20th
 * call, mirrors armour and red health and slowly turns white units into red maximum health, which
 * reaches the health attribute through the modifier rebuilt by updateHearts. Nearly every change
 * is followed by a SyncPlayerPropsMessage, which casts the player to EntityPlayerMP.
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

	public static final String RIN_PROP_NAME = "RINPlayer";
	private final EntityPlayer player;
	/**
	 * Counts onUpdate calls; updateTimer resets it so the update body runs once per 20 calls.
	 */
	private int timer;
	/**
	 * Counts gated updates since the last white-to-red conversion; it is reset by each hit, by
	 * each white heart added, and after each conversion.
	 */
	private int whitestate;

	public RINPlayer(EntityPlayer player) {
		this.player = player;
		
	}

	public static final void register(EntityPlayer player) {
		player.registerExtendedProperties(RINPlayer.RIN_PROP_NAME,
				new RINPlayer(player));
	}

	public static final RINPlayer get(EntityPlayer player) {
		return (RINPlayer) player.getExtendedProperties(RIN_PROP_NAME);
	}

	/**
	 * After copying every pool, armour, whitestate and timer, the red modifier is rebuilt so the
	 * copied red maximum takes effect on this player's health attribute.
	 */
	public void copy(RINPlayer props) {
		
		this.setArmour(props.getArmour());
		
		this.setBlackhealth	(props.getBlackhealth());
		this.setBlackmaxhealth(props.getBlackmaxhealth());
		
		this.setBluehealth(props.getBluehealth());
		this.setBluemaxhealth(props.getBluemaxhealth());
		
		this.setRedhealth(props.getRedhealth());
		this.setRedmaxhealth(props.getRedmaxhealth());
		
		this.setWhitehealth(props.getWhitehealth());
		this.setWhitemaxhealth(props.getWhitemaxhealth());
		
		this.whitestate=props.whitestate;
		
		this.timer = props.timer;
		this.updateHearts();
	}

	@Override
	public void saveNBTData(NBTTagCompound compound) {
		// Values go into a nested compound under RIN_PROP_NAME; whitestate and timer are not
		// written, so a freshly loaded instance starts them at 0.
		NBTTagCompound properties = new NBTTagCompound();	
		
		properties.func_74776_a("Redhealth",this.getRedhealth());
		properties.func_74776_a("Redmaxhealth",this.getRedmaxhealth());
		
		properties.func_74776_a("Bluehealth",this.getBluehealth());
		properties.func_74776_a("Bluemaxhealth",this.getBluemaxhealth());
		
		properties.func_74776_a("Blackhealth",this.getBlackhealth());
		properties.func_74776_a("Blackmaxhealth",this.getBlackmaxhealth());
		
		properties.func_74776_a("Whitehealth",this.getWhitehealth());
		properties.func_74776_a("Whitemaxhealth",this.getWhitemaxhealth());
		
		
		properties.func_74768_a( "Armour", this.getArmour() );
		compound.func_74782_a(RIN_PROP_NAME, properties);
	}

	@Override
	public void loadNBTData(NBTTagCompound compound) {
		NBTTagCompound properties = (NBTTagCompound) compound
				.func_74781_a(RIN_PROP_NAME);
		// players saved without this mod's data have no tag yet
		if (properties == null) {
			return;
		}
		
		this.setRedhealth(properties.func_74760_g("Redhealth"));
		this.setRedmaxhealth(properties.func_74760_g("Redmaxhealth"));
		
		this.setBluehealth(properties.func_74760_g("Bluehealth"));
		this.setBluemaxhealth(properties.func_74760_g("Bluemaxhealth"));
		
		this.setBlackhealth(properties.func_74760_g("Blackhealth"));
		this.setBlackmaxhealth(properties.func_74760_g("Blackmaxhealth"));
		
		this.setWhitehealth(properties.func_74760_g("Whitehealth"));
		this.setWhitemaxhealth(properties.func_74760_g("Whitemaxhealth"));

		
		this.setArmour( properties.func_74762_e("Armour") );
	}

	public void init(Entity entity, World world) {
		setRedmaxhealth(0);
		setRedhealth(0);
	}

	/**
	 * Returns false when a white, black or blue pool absorbed the whole hit, and true otherwise.
	 * Example: with white 3, black 4 and damage 5, remaining is -2, so white and its maximum drop
	 * to 0 and damage 2 carries on. Black then keeps 4-2 = 2, the explosion fires and false is
	 * returned. Each maximum is set to what is left, so spent bonus hearts shrink rather than wait
	 * to refill.
	 */
	public boolean onhurtPlayer(float damage) {
		float remaining = 0;
		// Any hit restarts the white conversion countdown, even one that another pool absorbs.
		whitestate=0;
		if(this.getWhitehealth()!=0){
			
			remaining = this.getWhitehealth()-damage;
	
			
			// A pool is kept while it covers the hit. Later pools take a carried
			// remainder only if it is at least 1, so a smaller remainder ends the cascade.
			if(remaining>=0){
				this.setWhitehealth(remaining);
				this.setWhitemaxhealth(remaining);
				PacketDispatcher.sendTo(new SyncPlayerPropsMessage(player), (EntityPlayerMP) player);
				return false;
			} else {
				this.setWhitehealth(0);
				this.setWhitemaxhealth(0);
				PacketDispatcher.sendTo(new SyncPlayerPropsMessage(player), (EntityPlayerMP) player);
				
				damage=remaining*-1;
				
			}
			
		} 
		if(this.getBlackhealth()!=0 && damage>=1){
			remaining = this.getBlackhealth()-damage;
			if(remaining>=0){
				this.setBlackhealth(remaining);
				this.setBlackmaxhealth(remaining);
				PacketDispatcher.sendTo(new SyncPlayerPropsMessage(player), (EntityPlayerMP) player);
				// Black hearts trigger the explosion whenever they take damage, whether or not
				// they are used up.
				this.explose();
				return false;
			} else {
				this.setBlackhealth(0);
				this.setBlackmaxhealth(0);
				PacketDispatcher.sendTo(new SyncPlayerPropsMessage(player), (EntityPlayerMP) player);
				this.explose();
				damage=remaining*-1;	
			}
		} 
		if(this.getBluehealth()!=0 && damage>=1){
			remaining = this.getBluehealth()-damage;
			if(remaining>=0){
				this.setBluehealth(remaining);
				this.setBluemaxhealth(remaining);
				PacketDispatcher.sendTo(new SyncPlayerPropsMessage(player), (EntityPlayerMP) player);
				
				return false;
			} else {
				this.setBluehealth(0);
				this.setBluemaxhealth(0);
				PacketDispatcher.sendTo(new SyncPlayerPropsMessage(player), (EntityPlayerMP) player);
				
				damage=remaining*-1;	
			}
		} 
		// Red health is written only when at least 1 would remain; this path returns true either
		// way, as does the final path where no pool took the damage.
		if(this.getRedhealth()!=0 && damage>=1){
			remaining =this.getRedhealth()-damage;
			if(remaining>=1){
				this.setRedhealth(remaining);
				
				PacketDispatcher.sendTo(new SyncPlayerPropsMessage(player), (EntityPlayerMP) player);
			} 
			PacketDispatcher.sendTo(new SyncPlayerPropsMessage(player), (EntityPlayerMP) player);
			return true;
		} 
		PacketDispatcher.sendTo(new SyncPlayerPropsMessage(player), (EntityPlayerMP) player);
		return true;
	}

	/**
	 * With explosionbreakEntitys false, every living entity other than the player in a box
	 * reaching 4 blocks each way from the player's truncated position takes 10 damage from
	 * DamageSource.field_76377_j. With it true, the world's func_72876_a is called instead with
	 * 4.0F and explosionbreakblock.
	 */
	private void explose() {
		if(!ConfigurationMoD.explosionbreakEntitys){
	    	  int r =4;
	    	  int x =(int)this.player.field_70165_t;
	    	  int y =(int)this.player.field_70163_u;
	    	  int z =(int)this.player.field_70161_v;
	    	  
	    	  List entities =this.player.field_70170_p.func_72872_a(EntityLivingBase.class, AxisAlignedBB.func_72330_a(x-r,y-r,z-r,x+r,y+r,z+r));
	    	  if(entities.size()!=0){
	 		    // The index is 1-based, so the list is read at index - 1.
	 		    for(int index = 1;entities.size()>=index;index++ ){
	 		    	EntityLivingBase entity=((EntityLivingBase)entities.get(index-1));
	 		    	if(entity!=this.player){
	 		    		entity.func_70097_a(DamageSource.field_76377_j, 10.0F);
	 		    	}
	 		    	
	 		    }
	 	   }
	    } else {
	    	this.player.field_70170_p.func_72876_a(this.player, this.player.field_70165_t,this.player.field_70163_u,this.player.field_70161_v, 4.0F, ConfigurationMoD.explosionbreakblock);
	    }
	}

	@SuppressWarnings("static-access")
	public void onUpdate() {
		// Both the 20-call gate and the world flag check must pass, and the timer advances even
		// where the flag check fails.
		if(this.updateTimer()){
		if( !player.field_70170_p.field_72995_K ) {
			 //render armor update

			
			if (this.getArmour() != this.player.field_71071_by.func_70430_l())
			{
			
				this.setArmour( this.player.field_71071_by.func_70430_l() );
				PacketDispatcher.sendTo(new SyncPlayerPropsMessage(player), (EntityPlayerMP) player);
			}
		
			// While any white remains, each gated pass advances the conversion counter and syncs.
			if(this.getWhitehealth()!=0){
				updatewhitestate();
				PacketDispatcher.sendTo(new SyncPlayerPropsMessage(player), (EntityPlayerMP) player);
				
			}
			// Red health is copied from the player's func_110143_aJ value whenever the two differ.
			if(this.getRedhealth()!=this.player.func_110143_aJ()){
				this.setRedhealth(this.player.func_110143_aJ());
				PacketDispatcher.sendTo(new SyncPlayerPropsMessage(player), (EntityPlayerMP) player);
			}
			
		}
		}
	}
	
	/**
	 * The modifier is identified by a fixed UUID, so removing it before applying it replaces the
	 * earlier bonus with one sized to the current red maximum rather than adding a second.
	 */
	private void updateHearts() {
		IAttributeInstance healthAttribute = this.player.func_110148_a(SharedMonsterAttributes.field_111267_a);	
		AttributeModifier moras = new AttributeModifier( UUID.fromString("B9766C51-9566-4402-BC1F-2EE2A276D836"), "Moras Health Boost", this.getRedmaxhealth(), 0 ).func_111168_a( true );
		healthAttribute.func_111124_b(moras);
		healthAttribute.func_111121_a(moras);
		PacketDispatcher.sendTo(new SyncPlayerPropsMessage(player), (EntityPlayerMP) player);
	}
	
	/**
	 * When the counter reaches WHITEHEART_TIME and at least 2 white units are left, 2 move from
	 * white, both current and maximum, to red maximum and the modifier is rebuilt. With a single
	 * white unit left, the counter keeps rising but no conversion happens.
	 */
	private void updatewhitestate() {
		this.whitestate+=1;
		if(this.whitestate>=ConfigurationMoD.WHITEHEART_TIME && this.getWhitehealth()>=2)
		{
			this.setRedmaxhealth(this.getRedmaxhealth()+2);
			this.setWhitehealth(this.getWhitehealth()-2);
			this.setWhitemaxhealth(this.getWhitemaxhealth()-2);
			updateHearts();
			whitestate=0;
		}
		
	}
	
	/**
	 * Returns true on calls 20, 40, 60 and so on, resetting the count each time.
	 */
	private boolean updateTimer()
	{
		timer++;						

		if (timer >= 20)
		{
			timer = 0;

			return true;
		}

		return false;
	}
	
	/**
	 * typ 1 to 8 map in pairs to blue, black, white and red, with the odd value adding 1 unit and
	 * the even value 2 to both current and maximum; 0 and other values do nothing. The cap is
	 * tested before adding, so with a cap of 10 a maximum of 9 still accepts +2 and ends at 11.
	 */
	public void addHeart(int typ){
		
		switch (typ){
		case 0:
			break;
		case 1:
			if(ConfigurationMoD.MAXHEARTSBLUE*2.0>this.getBluemaxhealth()){
				this.setBluemaxhealth(this.getBluemaxhealth()+1);
				this.setBluehealth(this.getBluehealth()+1);
				PacketDispatcher.sendTo(new SyncPlayerPropsMessage(player), (EntityPlayerMP) player);	
			} 
			break;
		case 2:
			if(ConfigurationMoD.MAXHEARTSBLUE*2.0>this.getBluemaxhealth()){
				this.setBluemaxhealth(this.getBluemaxhealth()+2);
				this.setBluehealth(this.getBluehealth()+2);
				PacketDispatcher.sendTo(new SyncPlayerPropsMessage(player), (EntityPlayerMP) player);	
			} 
			break;
		
		case 3:
			if(ConfigurationMoD.MAXHEARTSBLACK*2.0>this.getBlackmaxhealth()){
				this.setBlackmaxhealth(this.getBlackmaxhealth()+1);
				this.setBlackhealth(this.getBlackhealth()+1);
				PacketDispatcher.sendTo(new SyncPlayerPropsMessage(player), (EntityPlayerMP) player);	
			} 
			break;
		case 4:
			if(ConfigurationMoD.MAXHEARTSBLACK*2.0>this.getBlackmaxhealth()){
				this.setBlackmaxhealth(this.getBlackmaxhealth()+2);
				this.setBlackhealth(this.getBlackhealth()+2);
				PacketDispatcher.sendTo(new SyncPlayerPropsMessage(player), (EntityPlayerMP) player);	
			} 
			break;
		case 5:
			if(ConfigurationMoD.MAXHEARTSWHITE*2.0>this.getWhitemaxhealth()){
				// Adding white restarts the conversion countdown.
				this.whitestate=0;
				this.setWhitemaxhealth(this.getWhitemaxhealth()+1);
				this.setWhitehealth(this.getWhitehealth()+1);
				
				PacketDispatcher.sendTo(new SyncPlayerPropsMessage(player), (EntityPlayerMP) player);	
			} 
			break;
		case 6:
			if(ConfigurationMoD.MAXHEARTSWHITE*2.0>this.getWhitemaxhealth()){
				this.whitestate=0;
				this.setWhitemaxhealth(this.getWhitemaxhealth()+2);
				this.setWhitehealth(this.getWhitehealth()+2);
				PacketDispatcher.sendTo(new SyncPlayerPropsMessage(player), (EntityPlayerMP) player);	
			}
			break;
		case 7:
			// Red is capped against the player's func_110138_aP value rather than redmaxhealth,
			// and the modifier is rebuilt after the increase.
			if(ConfigurationMoD.MAXHEARTS*2.0>this.player.func_110138_aP()){
				this.setRedmaxhealth(this.getRedmaxhealth()+1);
				this.setRedhealth(this.getRedhealth()+1);
				updateHearts();
				PacketDispatcher.sendTo(new SyncPlayerPropsMessage(player), (EntityPlayerMP) player);	
			} 
			break;
		case 8:
			if(ConfigurationMoD.MAXHEARTS*2.0>this.player.func_110138_aP()){
				this.setRedmaxhealth(this.getRedmaxhealth()+2);
				this.setRedhealth(this.getRedhealth()+2);
				updateHearts();
				PacketDispatcher.sendTo(new SyncPlayerPropsMessage(player), (EntityPlayerMP) player);	
			} 
			break;
		}
		
	}



}
