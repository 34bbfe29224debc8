/*
 * Holds a current value and a maximum for each of four health pools, red, blue, black and white,
 * as plain floats behind getters and setters. The setters store any value without bounds checks,
 * so a current value above its maximum, or a negative one, is kept as given. RINPlayer extends
 * this with saving, damage and syncing.
 */
package de.garvador.korinrpg.Helper.NBT;

public class RINPlayerBase {

    /**
     * Pool values count half hearts: InterfaceGUI draws two points as one heart and truncates
     * fractions.
     */
    private float redhealth;
    private float bluehealth;
    private float blackhealth;
    private float whitehealth;
    /**
     * Maxima stay 0 until set, for example by RINPlayer.init, loadNBTData or addHeart.
     */
    private float redmaxhealth;
    private float bluemaxhealth;
    private float blackmaxhealth;
    private float whitemaxhealth;

    public float getRedmaxhealth() {
        return redmaxhealth;
    }

    public void setRedmaxhealth(float redmaxhealth) {
        this.redmaxhealth = redmaxhealth;
    }

    public float getBluemaxhealth() {
        return bluemaxhealth;
    }

    public void setBluemaxhealth(float bluemaxhealth) {
        this.bluemaxhealth = bluemaxhealth;
    }

    public float getBlackmaxhealth() {
        return blackmaxhealth;
    }

    public void setBlackmaxhealth(float blackmaxhealth) {
        this.blackmaxhealth = blackmaxhealth;
    }

    public float getWhitemaxhealth() {
        return whitemaxhealth;
    }

    public void setWhitemaxhealth(float whitemaxhealth) {
        this.whitemaxhealth = whitemaxhealth;
    }

    public float getRedhealth() {
        return redhealth;
    }

    public void setRedhealth(float redhealth) {
        this.redhealth = redhealth;
    }

    public float getBluehealth() {
        return bluehealth;
    }

    public void setBluehealth(float bluehealth) {
        this.bluehealth = bluehealth;
    }

    public float getBlackhealth() {
        return blackhealth;
    }

    public void setBlackhealth(float blackhealth) {
        this.blackhealth = blackhealth;
    }

    public float getWhitehealth() {
        return whitehealth;
    }

    public void setWhitehealth(float whitehealth) {
        this.whitehealth = whitehealth;
    }
}
