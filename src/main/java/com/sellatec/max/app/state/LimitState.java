/*
 * Holds one int limit, set at construction and read through its getter.
 */
package com.sellatec.max.app.state;

public class LimitState {

	private int limit;

	public LimitState(int limit) {
		this.limit = limit;
	}

	public int getLimit() {
		return limit;
	}

	
}
