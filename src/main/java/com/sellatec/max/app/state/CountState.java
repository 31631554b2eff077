/*
 * Pairs a status code from CodeState with a count set once in the constructor.
 */
package com.sellatec.max.app.state;

public class CountState extends CodeState {

	private int count;
	
	public CountState(int code, int count) {
		super(code);
		this.count = count;
	}

	public int getCount() {
		return count;
	}

	
}
