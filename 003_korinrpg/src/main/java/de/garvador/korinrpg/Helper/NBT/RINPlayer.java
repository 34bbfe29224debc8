/*
 * Keeps each player's extra heart pools as Forge extended properties under "RINPlayer" and saves
 * them as one nested NBT compound. It changes them on damage, heart pickups and a periodic tick.
 * Damage drains white, then black, then blue, then red. Red max health reaches the player as a
 * fixed-UUID attribute modifier. Nearly every change sends a SyncPlayerPropsMessage, and its
 * EntityPlayerMP cast means those calls need a server-side player.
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

	public final static String RIN_PROP_NAME = "RINPlayer";
	
	private final EntityPlayer player;
	/**
	 * Counts onUpdate calls. updateTimer clears it at 20, so the periodic work runs on every
	 * twentieth call.
	 */
	private int timer;
	/**
	 * Counts periodic checks while white health is above 0; reaching
	 * ConfigurationMoD.WHITEHEART_TIME converts two white points. Damage and white heart gains set
	 * it back to 0.
	 */
	private int whitestate;
	
	public RINPlayer(EntityPlayer player) {
		this.player = player;
	}
	
	/**
	 * get casts whatever is stored under RIN_PROP_NAME. It therefore yields null for a player that
	 * was never registered here.
	 */
	public final static void register(EntityPlayer player){
		player.registerExtendedProperties(RIN_PROP_NAME, new RINPlayer(player));
	}
	
	public static final RINPlayer get(EntityPlayer player)
	{
		return (RINPlayer) player.getExtendedProperties(RIN_PROP_NAME);
	}
	
	/**
	 * Takes over another instance's values, then reapplies the red max modifier. With
	 * losewhitehearts set, white points already turned into red max are taken back. For example,
	 * red max 10 with takenWhite 4 gives red max 6, and takenWhite is zeroed on both instances.
	 */
	public void copy(RINPlayer props)
	{
		if (ConfigurationMoD.losewhitehearts){
			setRedhealth(props.getRedhealth() - props.getTakenWhite());
			setRedmaxhealth(props.getRedmaxhealth() - props.getTakenWhite());
			setTakenWhite(0);
			props.setTakenWhite(0);
		} else{
			setRedhealth(props.getRedhealth());
			setRedmaxhealth(props.getRedmaxhealth());
			setTakenWhite(props.getTakenWhite());
		}
		setArmour(props.getArmour());
		setBlackhealth(props.getBlackhealth());
		setBlackmaxhealth(props.getBlackmaxhealth());
		setBluehealth(props.getBluehealth());
		setBluemaxhealth(props.getBluemaxhealth());
		setWhitehealth(props.getWhitehealth());
		setWhitemaxhealth(props.getWhitemaxhealth());
		whitestate = props.whitestate;
		timer = props.timer;
		updateHearts();
	}
	
	/**
	 * Pools are written as floats and armour and takenWhite as ints. whitestate and timer are not
	 * written, so they start from 0 after loading.
	 */
	@Override
	public void saveNBTData(NBTTagCompound compound) {
		NBTTagCompound properties = new NBTTagCompound();
		
		properties.func_74776_a("Redhealth", getRedhealth());
		properties.func_74776_a("Redmaxhealth", getRedmaxhealth());
		properties.func_74776_a("Bluehealth", getBluehealth());
		properties.func_74776_a("Bluemaxhealth", getBluemaxhealth());
		properties.func_74776_a("Blackhealth", getBlackhealth());
		properties.func_74776_a("Blackmaxhealth", getBlackmaxhealth());
		properties.func_74776_a("Whitehealth", getWhitehealth());
		properties.func_74776_a("Whitemaxhealth", getWhitemaxhealth());
		properties.func_74768_a("Armour", getArmour());
		properties.func_74768_a("takenWhite", getTakenWhite());
		
		compound.func_74782_a(RIN_PROP_NAME, properties);
	}

	@Override
	public void loadNBTData(NBTTagCompound compound) {
		NBTTagCompound properties = (NBTTagCompound) compound.func_74781_a(RIN_PROP_NAME);
		if (properties == null)
			return;

		setRedhealth(properties.func_74760_g("Redhealth"));
		setRedmaxhealth(properties.func_74760_g("Redmaxhealth"));
		setBluehealth(properties.func_74760_g("Bluehealth"));
		setBluemaxhealth(properties.func_74760_g("Bluemaxhealth"));
		setBlackhealth(properties.func_74760_g("Blackhealth"));
		setBlackmaxhealth(properties.func_74760_g("Blackmaxhealth"));
		setWhitehealth(properties.func_74760_g("Whitehealth"));
		setWhitemaxhealth(properties.func_74760_g("Whitemaxhealth"));
		setArmour(properties.func_74762_e("Armour"));
		setTakenWhite(properties.func_74762_e("takenWhite"));
	}

	@Override
	public void init(Entity entity, World world) {
		setRedmaxhealth(0);
		setRedhealth(0);
	}
	
	/**
	 * Spends damage in the order white, black, blue, red. Returns false when white, black or blue
	 * took all of it. Returns true when damage reached red or fell below 1 on the way. For
	 * example, white 3, black 0, blue 4 and damage 5: white drops to 0 with 2 left over, blue
	 * drops to 2, and the result is false.
	 */
	public boolean onhurtPlayer(float damage){
		float remaining=0;
		whitestate = 0;
		if (getWhitehealth() != 0){
			remaining = getWhitehealth() - damage;
			if (remaining >= 0){
				setWhitehealth(remaining);
				setWhitemaxhealth(remaining);
				PacketDispatcher.sendTo(new SyncPlayerPropsMessage(this.player), (EntityPlayerMP)this.player);
				return false;
			}
			else{
				setWhitehealth(0);
				setWhitemaxhealth(0);
				PacketDispatcher.sendTo(new SyncPlayerPropsMessage(this.player), (EntityPlayerMP)this.player);
				// Leftover damage, e.g. white 3 and damage 5 leaves 2. A leftover under 1 is
				// passed to no later pool, so true is returned.
				damage = remaining*-1;
			}
		}
		if (getBlackhealth() != 0 && damage >= 1){
			remaining = getBlackhealth() - damage;
			if (remaining >= 0){
				setBlackhealth(remaining);
				setBlackmaxhealth(remaining);
				PacketDispatcher.sendTo(new SyncPlayerPropsMessage(this.player), (EntityPlayerMP)this.player);
				// Any hit that reaches black health sets off explose, whether black absorbs it or
				// runs out.
				this.explose();
				return false;
			}else{
				setBlackhealth(0);
				setBlackmaxhealth(0);
				PacketDispatcher.sendTo(new SyncPlayerPropsMessage(this.player), (EntityPlayerMP)this.player);
				this.explose();
				damage = remaining*-1;
			}
		}
		if (getBluehealth() != 0 && damage >= 1){
			remaining = getBluehealth() - damage;
			if (remaining >= 0){
				setBluehealth(remaining);
				setBluemaxhealth(remaining);
				PacketDispatcher.sendTo(new SyncPlayerPropsMessage(this.player), (EntityPlayerMP)this.player);
				return false;
			}else{
				setBluehealth(0);
				setBluemaxhealth(0);
				PacketDispatcher.sendTo(new SyncPlayerPropsMessage(this.player), (EntityPlayerMP)this.player);
				damage = remaining*-1;
			}
		}
		if (getRedhealth() != 0 && damage >= 1){
			remaining = getRedhealth() - damage;
			// Red must keep at least 1. A result below 1 sets it to 0 and returns true at once,
			// and red max is never changed here.
			if (remaining >= 1){
				setRedhealth(remaining);
				PacketDispatcher.sendTo(new SyncPlayerPropsMessage(this.player), (EntityPlayerMP)this.player);
			}else{
				setRedhealth(0);
				PacketDispatcher.sendTo(new SyncPlayerPropsMessage(this.player), (EntityPlayerMP)this.player);
				return true;
			}
		}
		PacketDispatcher.sendTo(new SyncPlayerPropsMessage(this.player), (EntityPlayerMP)this.player);
		return true;
	}
	
	/**
	 * With explosionbreakEntitys off, deals 10 damage to every living entity except the player
	 * inside a cube 4 blocks each way from the player's truncated position. With it on, creates a
	 * strength 4 explosion at the player, and block breaking follows explosionbreakblock.
	 */
	private void explose() {
		if (!ConfigurationMoD.explosionbreakEntitys) {
			int r = 4;
			int x = (int) player.field_70165_t;
			int y = (int) player.field_70163_u;
			int z = (int) player.field_70161_v;

			List entities = this.player.field_70170_p.func_72872_a(
					EntityLivingBase.class,
					AxisAlignedBB.func_72330_a(x - r, y - r, z - r, x + r, y
							+ r, z + r));

			if (entities.size() != 0) {
				for (int index = 1; entities.size() >= index; index++) {
					EntityLivingBase entity = (EntityLivingBase) entities.get(index - 1);
					if (entity != this.player)
						entity.func_70097_a(DamageSource.field_76377_j, 10);
				}
			}

		} else
			this.player.field_70170_p.func_72876_a(this.player,
					this.player.field_70165_t, this.player.field_70163_u,
					this.player.field_70161_v, 4, ConfigurationMoD.explosionbreakblock);

	}
	
	public void onUpdate(){
		// Runs only on every twentieth call and only when the world's field_72995_K flag is false.
		// It copies armour from the inventory, advances the white conversion while white health
		// remains, and copies the player's current health into red health.
		if (updateTimer() && !this.player.field_70170_p.field_72995_K) {
			this.setArmour(this.player.field_71071_by.func_70430_l());
			PacketDispatcher.sendTo(new SyncPlayerPropsMessage(this.player), (EntityPlayerMP)this.player);
			if (this.getWhitehealth()!=0){
				updatewhitestate();
				PacketDispatcher.sendTo(new SyncPlayerPropsMessage(this.player), (EntityPlayerMP)this.player);
			}
			if (this.getRedhealth()!=this.player.func_110143_aJ()){
				setRedhealth(this.player.func_110143_aJ());
				PacketDispatcher.sendTo(new SyncPlayerPropsMessage(this.player), (EntityPlayerMP)this.player);
			}
		}
	}
	
	/**
	 * Applies red max health as an additive modifier (operation 0) on the max health attribute
	 * under one fixed UUID. A red max of 6 adds 6, and resetData's 0 removes the boost.
	 */
	private void updateHearts() {

		IAttributeInstance healthAttribute = this.player
				.func_110148_a(SharedMonsterAttributes.field_111267_a);
		AttributeModifier moras = new AttributeModifier(UUID
				.fromString("B9766C51-9566-4402-BC1F-2EE2A276D836"),
				"Moras Health Boost", getRedmaxhealth(), 0).func_111168_a(true);
		// The attribute refuses a second modifier with the same UUID, so the old one is removed
		// before the new amount goes on.
		healthAttribute.func_111124_b(moras);
		healthAttribute.func_111121_a(moras);
		
		PacketDispatcher.sendTo(new SyncPlayerPropsMessage(this.player), (EntityPlayerMP)this.player);
	}
	
	/**
	 * Runs once per periodic check while white health is non-zero. At WHITEHEART_TIME with at
	 * least 2 white points, two points move into red max and takenWhite. For example, white 4 with
	 * red max 0 becomes white 2, red max 2 and takenWhite 2. With 1 point left, the count keeps
	 * growing.
	 */
	private void updatewhitestate() {
		whitestate++;
		if (whitestate >= ConfigurationMoD.WHITEHEART_TIME && getWhitehealth() >= 2){
			setTakenWhite(getTakenWhite() + 2);
			setRedmaxhealth(getRedmaxhealth() + 2);
			setWhitehealth(getWhitehealth() - 2);
			setWhitemaxhealth(getWhitemaxhealth() - 2);
			updateHearts();
			whitestate = 0;
		}
	}
	
	private boolean updateTimer(){
		timer++;
		if (timer >= 20){
			timer = 0;
			return true;
		}
		return false;
	}
	
	/**
	 * Codes pair up by pool: 1-2 blue, 3-4 black, 5-6 white, 7-8 red. Odd codes add 1 to current
	 * and max, even codes add 2, and other codes do nothing.
	 */
	public void addHeart(int i){
		switch (i) {
		case 1:
			// The cap is checked before adding. With MAXHEARTSBLUE 5 (cap 10), a blue max of 9
			// still passes case 2 and ends at 11.
			if ((ConfigurationMoD.MAXHEARTSBLUE*2) > getBluemaxhealth()){
				setBluemaxhealth(getBluemaxhealth() + 1);
				setBluehealth(getBluehealth() + 1);
				PacketDispatcher.sendTo(new SyncPlayerPropsMessage(this.player), (EntityPlayerMP)this.player);
			}
			break;
		case 2:
			if ((ConfigurationMoD.MAXHEARTSBLUE*2) > getBluemaxhealth()){
				setBluemaxhealth(getBluemaxhealth() + 2);
				setBluehealth(getBluehealth() + 2);
				PacketDispatcher.sendTo(new SyncPlayerPropsMessage(this.player), (EntityPlayerMP)this.player);
			}
			break;
		case 3:
			if ((ConfigurationMoD.MAXHEARTSBLACK*2) > getBlackmaxhealth()){
				setBlackmaxhealth(getBlackmaxhealth() + 1);
				setBlackhealth(getBlackhealth() + 1);
				PacketDispatcher.sendTo(new SyncPlayerPropsMessage(this.player), (EntityPlayerMP)this.player);
			}
			break;
		case 4:
			if ((ConfigurationMoD.MAXHEARTSBLACK*2) > getBlackmaxhealth()){
				setBlackmaxhealth(getBlackmaxhealth() + 2);
				setBlackhealth(getBlackhealth() + 2);
				PacketDispatcher.sendTo(new SyncPlayerPropsMessage(this.player), (EntityPlayerMP)this.player);
			}
			break;
		case 5:
			if ((ConfigurationMoD.MAXHEARTSWHITE*2) > getWhitemaxhealth() && (ConfigurationMoD.MAXHEARTSREDWHITE * 2) > getTakenWhite()){
				// White gains also stop once takenWhite reaches the red-white cap, and each gain
				// restarts the conversion countdown.
				whitestate = 0;
				setWhitemaxhealth(getWhitemaxhealth() + 1);
				setWhitehealth(getWhitehealth() + 1);
				PacketDispatcher.sendTo(new SyncPlayerPropsMessage(this.player), (EntityPlayerMP)this.player);
			}
			break;
		case 6:
			if ((ConfigurationMoD.MAXHEARTSWHITE*2) > getWhitemaxhealth() && (ConfigurationMoD.MAXHEARTSREDWHITE * 2) > getTakenWhite()){
				whitestate = 0;
				setWhitemaxhealth(getWhitemaxhealth() + 2);
				setWhitehealth(getWhitehealth() + 2);
				PacketDispatcher.sendTo(new SyncPlayerPropsMessage(this.player), (EntityPlayerMP)this.player);
			}
			break;
		case 7:
			// Red is capped against the player's current max health value, not redmaxhealth.
			// updateHearts then pushes the new red max onto the attribute.
			if ((ConfigurationMoD.MAXHEARTS * 2) > this.player.func_110138_aP()){
				setRedmaxhealth(getRedmaxhealth() + 1);
				setRedhealth(getRedhealth() + 1);
				this.updateHearts();
				PacketDispatcher.sendTo(new SyncPlayerPropsMessage(this.player), (EntityPlayerMP)this.player);
			}
			break;
		case 8:
			if ((ConfigurationMoD.MAXHEARTS * 2) > this.player.func_110138_aP()){
				setRedmaxhealth(getRedmaxhealth() + 2);
				setRedhealth(getRedhealth() + 2);
				this.updateHearts();
				PacketDispatcher.sendTo(new SyncPlayerPropsMessage(this.player), (EntityPlayerMP)this.player);
			}
			break;
		default:
			return;
		}
	}
	
	/**
	 * Zeroes every pool, takenWhite and both counters, then reapplies the modifier with 0 to
	 * remove the red boost.
	 */
	public void resetData() {
		setTakenWhite(0);
		setRedhealth(0);
		setRedmaxhealth(0);
		setArmour(0);
		setBlackhealth(0);
		setBlackmaxhealth(0);
		setBluehealth(0);
		setBluemaxhealth(0);
		setWhitehealth(0);
		setWhitemaxhealth(0);
		whitestate = 0;
		timer = 0;
		updateHearts();
		PacketDispatcher.sendTo(new SyncPlayerPropsMessage(this.player), (EntityPlayerMP)this.player);
	}
}
