/*
 * Holds a name and a count that are fixed at construction, with no status code.
 */
package com.sellatec.max.app.state;

public class CountNameState {

	private int count;
	
	private String name;
	
	/**
	 * Takes the name before the count, unlike NameCountState's constructor.
	 */
	public CountNameState(String name, int count) {
		this.count = count;
		this.name = name;
	}
	
	public int getCount() {
		return count;
	}
	
	public String getName() {
		return name;
	}
}
