/*
 * Holds a player's four heart pools, each as a current and a maximum float, plus an integer armour
 * value. Setters store any value as given, with no range checks, so keeping current within maximum
 * and both non-negative is up to callers such as RINPlayer. Values count halves, since
 * InterfaceGUI draws 2 units as one icon.
 */
package de.garvador.korinrpg.Helper.NBT;

public class RINPlayerBase 
{	   
	    
		/**
		 * redmaxhealth is the bonus above the base of 20 that InterfaceGUI adds and the amount
		 * RINPlayer gives its attribute modifier, while redhealth is overwritten from the player's
		 * actual health.
		 */
		private float redhealth;
	    private float bluehealth;
	    private float blackhealth;
	    private float whitehealth;
	    
	    private float redmaxhealth;
	    private float bluemaxhealth;
	    private float blackmaxhealth;
	    private float whitemaxhealth;
		
	    private int armour;
	    
	    
	    public int getArmour()
		{
			return this.armour;
		}

	    public void setArmour(int armour)
	    {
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
