/*
 * Holds a count and a name, both fixed at construction.
 */
package com.sellatec.max.app.state;

public class NameCountState {

	private int count;
	
	private String name;

	/**
	 * Takes the count before the name, the reverse of CountNameState.
	 */
	public NameCountState(int count, String name) {
		this.count = count;
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
	
	public int getCount() {
		return count;
	}
}
