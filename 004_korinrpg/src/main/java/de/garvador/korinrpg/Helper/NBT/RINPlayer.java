/*
 * Keeps four health pools per player as Forge extended entity properties, saves them in the
 * player's NBT and spreads incoming damage over them. register attaches one instance under
 * RIN_PROP_NAME and get casts it back out. onhurtPlayer takes damage from white, then black, blue
 * and red, and onUpdate periodically copies the entity's health into the red pool and lifts the
 * max-health attribute to the red maximum. Both send a SyncPlayerPropsMessage built from the
 * player, so the client's copy, which InterfaceGUI reads, follows the server's.
 */
package de.garvador.korinrpg.Helper.NBT;

import de.garvador.korinrpg.Helper.Network.PacketDispatcher;
import de.garvador.korinrpg.Helper.Network.SyncPlayerPropsMessage;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;

public class RINPlayer extends RINPlayerBase implements IExtendedEntityProperties {

    /**
     * The owning player; every sync message is built from it and sent to it.
     */
    private final EntityPlayer player;
    /**
     * Counts onUpdate calls so the periodic work runs on every 20th one.
     */
    private int timer;
    public static final String RIN_PROP_NAME = "RINPlayer";

    public RINPlayer(EntityPlayer player) {
        this.player = player;
    }

    public static final void register(EntityPlayer player) {
        // get casts whatever is stored under this name, so both must use RIN_PROP_NAME.
        player.registerExtendedProperties(RIN_PROP_NAME, new RINPlayer(player));
    }

    public static final RINPlayer get(EntityPlayer player) {
        return (RINPlayer) player.getExtendedProperties(RIN_PROP_NAME);
    }

    /**
     * All eight values go into one sub-compound under RIN_PROP_NAME, which loadNBTData reads back
     * with the same keys.
     */
    @Override
    public void saveNBTData(NBTTagCompound compound) {
        NBTTagCompound properties = new NBTTagCompound();

        properties.func_74776_a("Redhealth", this.getRedhealth());
        properties.func_74776_a("Redmaxhealth", this.getRedmaxhealth());

        properties.func_74776_a("Bluehealth", this.getBluehealth());
        properties.func_74776_a("Bluemaxhealth", this.getBluemaxhealth());

        properties.func_74776_a("Blackhealth", this.getBlackhealth());
        properties.func_74776_a("Blackmaxhealth", this.getBlackmaxhealth());

        properties.func_74776_a("Whitehealth", this.getWhitehealth());
        properties.func_74776_a("Whitemaxhealth", this.getWhitemaxhealth());

        compound.func_74782_a(RIN_PROP_NAME, properties);
    }

    @Override
    public void loadNBTData(NBTTagCompound compound) {
        NBTTagCompound properties = (NBTTagCompound) compound.func_74781_a(RIN_PROP_NAME);
        // no saved data yet (e.g. player saved before the mod was installed)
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
    }




    /**
     * Starts the player at 20 red points, ten hearts, and leaves the other pools at 0.
     */
    @Override
    public void init(Entity entity, World world) {
        this.setRedmaxhealth(20.0F);
        this.setRedhealth(20.0F);
    }

    /**
     * Returns false when white, black or blue absorbs the whole hit, and true once damage reaches
     * red or passes every pool. Each cast to EntityPlayerMP throws for any other player type, so
     * the player must be a server-side one. Example: white 0, black 4, blue 0, red 20 and damage 6
     * clears black, skips blue and leaves red at 18.
     */
    public boolean onhurtPlayer(float damage) {
        float remaining = 0;
        {
            if (this.getWhitehealth() != 0) {
                remaining = this.getWhitehealth() - damage;
                // A pool survives while it covers the hit. For example, white 3 with
                // damage 5 leaves -2: white is cleared and 2 carries on to black. A carry below 1
                // is left alone by the damage >= 1 checks of the later pools.
                if (remaining >= 0) {
                    this.setWhitehealth(remaining);
                    // The maximum follows the current value down, so spent white points are
                    // removed, not just emptied, and InterfaceGUI draws fewer heart slots.
                    this.setWhitemaxhealth(remaining);
                    PacketDispatcher.sendTo(new SyncPlayerPropsMessage(player), (EntityPlayerMP) player);
                    return false;
                } else {
                    this.setWhitehealth(0);
                    this.setWhitemaxhealth(0);
                    PacketDispatcher.sendTo(new SyncPlayerPropsMessage(player), (EntityPlayerMP) player);
                    damage = remaining * -1;
                }
            }
        }
        {
            // Black also calls func_72876_a on the player's world at the player's position with
            // 4.0F and false, both when it absorbs the hit and when it is used up.
            if (this.getBlackhealth() != 0 && damage >= 1) {
                remaining = this.getBlackhealth() - damage;
                if (remaining >= 0) {
                    this.setBlackhealth(remaining);
                    this.setBlackmaxhealth(remaining);
                    PacketDispatcher.sendTo(new SyncPlayerPropsMessage(player), (EntityPlayerMP) player);
                    player.field_70170_p.func_72876_a(player, player.field_70165_t, player.field_70163_u, player.field_70161_v, 4.0F, false);
                    return false;
                } else{
                    this.setBlackhealth(0);
                    this.setBlackmaxhealth(0);
                    PacketDispatcher.sendTo(new SyncPlayerPropsMessage(player), (EntityPlayerMP) player);
                    player.field_70170_p.func_72876_a(player, player.field_70165_t, player.field_70163_u, player.field_70161_v, 4.0F, false);
                    damage = remaining * -1;
                }
            }
        }
        {
            if (this.getBluehealth() != 0 && damage >= 1) {
                remaining = this.getBluehealth() - damage;
                if (remaining >= 0) {
                    this.setBluehealth(remaining);
                    this.setBluemaxhealth(remaining);
                    PacketDispatcher.sendTo(new SyncPlayerPropsMessage(player), (EntityPlayerMP) player);
                    return false;
                } else{
                    this.setBluehealth(0);
                    this.setBluemaxhealth(0);
                    PacketDispatcher.sendTo(new SyncPlayerPropsMessage(player), (EntityPlayerMP) player);
                    damage = remaining * -1;
                }
            }
        }
        if (this.getRedhealth() != 0 && damage >= 1) {
            remaining = this.getRedhealth() - damage;
            // Red is lowered only while at least 1 point would stay; a hit that would take it to 0
            // or below leaves red unchanged and still returns true.
            if(remaining >= 1){
                this.setRedhealth(remaining);
                PacketDispatcher.sendTo(new SyncPlayerPropsMessage(player), (EntityPlayerMP) player);
            }
            PacketDispatcher.sendTo(new SyncPlayerPropsMessage(player), (EntityPlayerMP) player);
            return true;

        }
        // Reached when no pool took the damage, for example with every pool at 0 or a carry below
        // 1; the client is still synced.
        PacketDispatcher.sendTo(new SyncPlayerPropsMessage(player), (EntityPlayerMP) player);
        return true;
    }

    /**
     * Prints red health and maximum on every call; the rest runs on every 20th call and only when
     * the world's field_72995_K is false.
     */
    public void onUpdate() {
        System.out.println(this.getRedhealth() + "  " + this.getRedmaxhealth());

        if (this.updateTimer()) {
            if (!player.field_70170_p.field_72995_K) {
                // The red current value follows the entity's func_110143_aJ value, so red health
                // set elsewhere, such as by addHeart, lasts only until the next timed pass.
                if (this.getRedhealth() != player.func_110143_aJ()) {
                    this.setRedhealth(player.func_110143_aJ());
                }
                // Only the red maximum flows into the entity, through the modifier below, and only
                // when it differs from func_110138_aP.
                if(this.getRedmaxhealth() != player.func_110138_aP()){
                    IAttributeInstance healthAttribute = player.func_110148_a(SharedMonsterAttributes.field_111267_a);
                    // The fixed UUID lets the modifier be removed and re-added on each pass
                    // instead of stacking a second copy. Its amount lifts the base value to the
                    // red maximum with operation 0.
                    AttributeModifier moras = new AttributeModifier(UUID.fromString("B9766C51-9566-4402-BC1F-2EE2A276D836"), "Moras Health Boost", this.getRedmaxhealth() - healthAttribute.func_111125_b(), 0).func_111168_a(true);
                    healthAttribute.func_111124_b(moras);
                    healthAttribute.func_111121_a(moras);
                }

                    // Sent on every timed pass, whether or not a value changed.
                    PacketDispatcher.sendTo(new SyncPlayerPropsMessage(player), (EntityPlayerMP) player);

            }

        }
    }

    /**
     * timer starts at 0, so the first true comes on the 20th call and then every 20 calls after
     * each reset.
     */
    private boolean updateTimer() {
        timer++;

        if (timer >= 20) {
            timer = 0;
            return true;
        }

        return false;
    }

    public void copy(RINPlayer props) {

    }

    /**
     * Types 1 to 8 add one point for odd and two for even values, in pairs for blue, black, white,
     * then red; maximum and current both rise, so new points arrive full. Any other type changes
     * nothing, and no sync message is sent here.
     */
    public void addHeart(int type){
        switch(type){
            case 1:{
                this.setBluemaxhealth(this.getBluemaxhealth() + 1);
                this.setBluehealth(this.getBluehealth() + 1);
                break;
            }
            case 2:{
                this.setBluemaxhealth(this.getBluemaxhealth() + 2);
                this.setBluehealth(this.getBluehealth() + 2);
                break;
            }
            case 3:{
                this.setBlackmaxhealth(this.getBlackmaxhealth() + 1);
                this.setBlackhealth(this.getBlackhealth() + 1);
                break;
            }
            case 4:{
                this.setBlackmaxhealth(this.getBlackmaxhealth() + 2);
                this.setBlackhealth(this.getBlackhealth() + 2);
                break;
            }
            case 5:{
                this.setWhitemaxhealth(this.getWhitemaxhealth() + 1);
                this.setWhitehealth(this.getWhitehealth() + 1);
                break;
            }
            case 6:{
                this.setWhitemaxhealth(this.getWhitemaxhealth() + 2);
                this.setWhitehealth(this.getWhitehealth() + 2);
                break;
            }case 7:{
                this.setRedmaxhealth(this.getRedmaxhealth() + 1);
                this.setRedhealth(this.getRedhealth() + 1);
                break;
            }
            case 8:{
                this.setRedmaxhealth(this.getRedmaxhealth() + 2);
                this.setRedhealth(this.getRedhealth() + 2);
                break;
            }
        }
    }
}
