/*
 * Holds one int position, set once and read through its getter.
 */
package com.sellatec.max.app.state;

public class PositionState  {

	private int position;

	public PositionState(int position) {
		this.position = position;
	}

	public int getPosition() {
		return position;
	}
	
}
