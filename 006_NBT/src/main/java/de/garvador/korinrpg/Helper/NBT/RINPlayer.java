/*
 * Keeps per-player red, blue, black and white health values and their maxima, attached to an
 * EntityPlayer as Forge extended properties under RIN_PROP_NAME. register attaches a fresh
 * instance and get casts whatever is stored under that name, so register must have run for a
 * player before get is used on it. saveNBTData and loadNBTData store the eight values as one
 * nested compound. onhurtPlayer drains the white, black and blue layers before red, onUpdate
 * copies red values from the player on every twentieth call, and addHeart raises one layer. Those
 * first two methods send a SyncPlayerPropsMessage to the player, so there the player must be an
 * EntityPlayerMP.
 */
package de.garvador.korinrpg.Helper.NBT;

import de.garvador.korinrpg.Helper.Network.PacketDispatcher;
import de.garvador.korinrpg.Helper.Network.SyncPlayerPropsMessage;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;

public class RINPlayer extends RINPlayerBase implements IExtendedEntityProperties
{

    /**
     * This key is used both to register the properties on the player and to name the saved
     * compound, so renaming it leaves existing saves unread and loadNBTData returns early on them.
     */
    public final static String RIN_PROP_NAME = "RINPlayer";
    private final EntityPlayer player;

    /**
     * Counts calls to updateTimer from 0 up to 19. Because it starts at 0, the first firing is on
     * the 20th call.
     */
    private int timer;


    public RINPlayer(EntityPlayer player)
    {
        this.player = player;
    }

    // Registers these extended properties for the player
    public static final void register(EntityPlayer player)
    {
        player.registerExtendedProperties(RINPlayer.RIN_PROP_NAME, new RINPlayer(player));
    }

    // Returns RINPlayer properties for player
    public static final RINPlayer get(EntityPlayer player)
    {
        return (RINPlayer) player.getExtendedProperties(RIN_PROP_NAME);
    }

    public void copy(RINPlayer props)
    {
    }

    @Override
    public void saveNBTData(NBTTagCompound compound)
    {
        // All eight values go into their own compound under RIN_PROP_NAME, and loadNBTData reads
        // them back with the same key strings, so a key renamed in one method must be renamed in
        // the other.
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
    public void loadNBTData(NBTTagCompound compound)
    {
        // When no compound is stored under RIN_PROP_NAME, the method returns and every current
        // value stays as it is, for example the red 20 and 20 set by init.
        NBTTagCompound properties = (NBTTagCompound) compound.func_74781_a(RIN_PROP_NAME);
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

    @Override
    public void init(Entity entity, World world)
    {
        // New properties start with 20 red health and 20 red maximum, and the other layers are
        // left at whatever RINPlayerBase holds.
        setRedmaxhealth(20);
        setRedhealth(20);
    }

    // Absorbs damage through white, black, blue and red hearts in that order;
    // returns true if the damage was not fully absorbed by the extra hearts
    public boolean onhurtPlayer(float damage)
    {
        // Each extra layer follows the same pattern: it either absorbs the damage and returns
        // false, or it is emptied and the overflow becomes the new damage for the next layer.
        float remaining = 0;

        if(this.getWhitehealth()!=0)
        {
            remaining= this.getWhitehealth()-damage;
            // A remainder below 0 empties the layer. With white 3 and damage 3.5, white drops to 0
            // and the leftover of 0.5 fails every later check, so the method returns true.
            if (remaining >= 0) {
                this.setWhitehealth(remaining);
                // The maximum is lowered along with the current value, so a damaged extra layer
                // keeps no empty capacity.
                this.setWhitemaxhealth(remaining);
                // The cast throws a ClassCastException unless the player is an EntityPlayerMP, so
                // this method has to run where players are of that type.
                PacketDispatcher.sendTo(new SyncPlayerPropsMessage(player), (EntityPlayerMP) player);
                return false;
            } else {
                this.setWhitehealth(0);
                this.setWhitemaxhealth(0);
                PacketDispatcher.sendTo(new SyncPlayerPropsMessage(player), (EntityPlayerMP) player);
                damage = remaining*-1;
            }
        }

        // Black absorbs damage only when at least 1 is left to take. With black 2 and damage 3,
        // black becomes 0 and the damage becomes 1, so blue is checked next.
        if(this.getBlackhealth()!=0 && damage>=1)
        {
            remaining= this.getBlackhealth()-damage;
            if (remaining >= 0) {
                this.setBlackhealth(remaining);
                this.setBlackmaxhealth(remaining);
                PacketDispatcher.sendTo(new SyncPlayerPropsMessage(player), (EntityPlayerMP) player);
                // Whenever black health takes damage, whether or not it runs out, func_72876_a is
                // called on the player's field_70170_p with the player's field_70165_t,
                // field_70163_u and field_70161_v fields and 4.0F.
                player.field_70170_p.func_72876_a(player, player.field_70165_t, player.field_70163_u, player.field_70161_v, 4.0F, false);
                return false;
            } else {
                this.setBlackhealth(0);
                this.setBlackmaxhealth(0);
                PacketDispatcher.sendTo(new SyncPlayerPropsMessage(player), (EntityPlayerMP) player);
                player.field_70170_p.func_72876_a(player, player.field_70165_t, player.field_70163_u, player.field_70161_v, 4.0F, false);
                damage = remaining*-1;
            }
        }

        if(this.getBluehealth()!=0 && damage>=1)
        {
            remaining= this.getBluehealth()-damage;
            if (remaining >= 0) {
                this.setBluehealth(remaining);
                this.setBluemaxhealth(remaining);
                PacketDispatcher.sendTo(new SyncPlayerPropsMessage(player), (EntityPlayerMP) player);
                return false;
            } else {
                this.setBluehealth(0);
                this.setBluemaxhealth(0);
                PacketDispatcher.sendTo(new SyncPlayerPropsMessage(player), (EntityPlayerMP) player);
                damage = remaining*-1;
            }
        }

        if(this.getRedhealth()!=0 && damage>=1)
        {

            remaining= this.getRedhealth()-damage;
            // Red health is lowered only if at least 1 would remain, and its maximum is not
            // touched. Otherwise red is left unchanged and true is returned at once.
            if (remaining >= 1) {
                this.setRedhealth(remaining);
                PacketDispatcher.sendTo(new SyncPlayerPropsMessage(player), (EntityPlayerMP) player);
            } else {
                PacketDispatcher.sendTo(new SyncPlayerPropsMessage(player), (EntityPlayerMP) player);
                return true;
            }
        }

        // This is reached when red absorbs the hit or when every layer was skipped. With red 20
        // and damage 5, red becomes 15 and the method still returns true.
        PacketDispatcher.sendTo(new SyncPlayerPropsMessage(player), (EntityPlayerMP) player);
        return true;
    }

    public void onUpdate()
    {
        // updateTimer is the first operand, so it runs and counts on every call, even when
        // field_72995_K on the player's field_70170_p is true and the method returns anyway.
        if (!updateTimer() || player.field_70170_p.field_72995_K)
        {
            return;
        }

        // Red health and red maximum are copied from the player's func_110143_aJ and
        // func_110138_aP, so the player's own values override any red change made since the last
        // firing.
        if (this.getRedhealth()!=player.func_110143_aJ())
        {
            this.setRedhealth(player.func_110143_aJ());
        }

        if (this.getRedmaxhealth()!=player.func_110138_aP())
        {
            this.setRedmaxhealth(player.func_110138_aP());
        }
        PacketDispatcher.sendTo(new SyncPlayerPropsMessage(player), (EntityPlayerMP) player);
    }

    // Returns true once every 20 calls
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

    public void addHeart(int heartType)
    {
        // Types 1 and 2 add one or two blue, 3 and 4 add black, 5 and 6 add white, and 7 and 8 add
        // red, raising the maximum and the current value by the same amount. Any other number
        // changes nothing.
        switch (heartType){
            case 1:
                this.setBluemaxhealth(this.getBluemaxhealth()+1);
                this.setBluehealth(this.getBluehealth()+1);
                break;
            case 2:
                this.setBluemaxhealth(this.getBluemaxhealth()+2);
                this.setBluehealth(this.getBluehealth()+2);
                break;
            case 3:
                this.setBlackmaxhealth(this.getBlackmaxhealth()+1);
                this.setBlackhealth(this.getBlackhealth()+1);
                break;
            case 4:
                this.setBlackmaxhealth(this.getBlackmaxhealth()+2);
                this.setBlackhealth(this.getBlackhealth()+2);
                break;
            case 5:
                this.setWhitemaxhealth(this.getWhitemaxhealth()+1);
                this.setWhitehealth(this.getWhitehealth()+1);
                break;
            case 6:
                this.setWhitemaxhealth(this.getWhitemaxhealth()+2);
                this.setWhitehealth(this.getWhitehealth()+2);
                break;
            case 7:
                this.setRedmaxhealth(this.getRedmaxhealth()+1);
                this.setRedhealth(this.getRedhealth()+1);
                break;
            case 8:
                this.setRedmaxhealth(this.getRedmaxhealth()+2);
                this.setRedhealth(this.getRedhealth()+2);
                break;
            default: break;
        }

    }
}
