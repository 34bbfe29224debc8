/*
 * Plain holder for one player's heart data: a current and a max value for each of red, blue, black
 * and white, a count of white points turned into red max, and an armour value. Setters store any
 * value without range checks, so RINPlayer keeps the caps and order.
 */
package de.garvador.korinrpg.Helper.NBT;

public class RINPlayerBase {

	private float redhealth;
	private float bluehealth;
	private float blackhealth;
	private float whitehealth;
	private float redmaxhealth;
	private float bluemaxhealth;
	private float blackmaxhealth;
	private float whitemaxhealth;
	/**
	 * Starts at 0. RINPlayer adds 2 per white-to-red conversion, and white gains stop once it
	 * reaches the red-white cap.
	 */
	private int takenWhite = 0;
	
	/**
	 * Whole number copied from the player's inventory in RINPlayer.onUpdate and saved as an int.
	 */
	private int armour;

	public int getTakenWhite() {
		return takenWhite;
	}

	public void setTakenWhite(int takenWhite) {
		this.takenWhite = takenWhite;
	}

	public int getArmour() {
		return armour;
	}

	public void setArmour(int armour) {
		this.armour = armour;
	}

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
